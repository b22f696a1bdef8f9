/*
 * Shows text turned 90 degrees clockwise. onMeasure swaps the width and height specs, so the text
 * is measured against the parent's height. On the first measure pass it rotates the view about its
 * top-left corner and shifts it sideways, so the turned box lands back in its slot.
 */
package com.am.measure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class AngleTextView extends AppCompatTextView {
    /**
     * Set on the first measure pass, so pivot, rotation and shift are applied once; later passes
     * only measure again.
     */
    private boolean rotated;

    public AngleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //交换宽高测量，旋转后宽高互换
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        //旋转角度
        if (!rotated) {
            rotated = true;
            //设置围绕左上角旋转
            setPivotX(0f);
            setPivotY(0f);
            //顺时针旋转90度
            setRotation(90f);
            //根据gravity调整水平平移
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp =
                        (FrameLayout.LayoutParams) params;
                // Resolving to absolute gravity turns start/end into left/right by layout
                // direction, so end gravity in a right-to-left layout counts as right.
                int gravity = Gravity.getAbsoluteGravity(lp.gravity, getLayoutDirection());
                // A clockwise turn about the top-left corner swings the content to the left of the
                // view's left edge. The shift moves it back right: by the measured width for right
                // gravity, and by the measured height otherwise. Parents that are not FrameLayout
                // get no shift.
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    setTranslationX(getMeasuredWidth());
                } else {
                    setTranslationX(getMeasuredHeight());
                }
            }
            requestLayout();
        }
    }
}
