/*
 * Turns each touch on the ruler into two horizontal positions and their gap for one listener. A
 * press fixes the first x, and that press and every later event report it with their own x and the
 * absolute difference.
 */
package com.am.measure.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Ruler that reports touches: the press sets the first position, a drag or the lift the second.
 */
public class RulerStandard2 extends Ruler {
    private DistanceChangedListener distanceChangedListener;
    private float firstTouchX;

    public interface DistanceChangedListener {
        void onDistanceChanged(float firstTouchX, float secondTouchX, float distance);
    }

    public RulerStandard2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDistanceChangedListener(DistanceChangedListener listener) {
        this.distanceChangedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            firstTouchX = x;
        }
        if (distanceChangedListener != null) {
            distanceChangedListener.onDistanceChanged(firstTouchX, x, Math.abs(x - firstTouchX));
        }
        // Consuming the press is what lets the later moves and the lift reach this view.
        return true;
    }
}
