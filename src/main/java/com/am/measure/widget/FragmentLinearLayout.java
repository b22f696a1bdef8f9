/*
 * Linear layout used as a fragment container. It paints white when no background is set and
 * handles its own clicks with an empty listener, so taps do not fall through to views beneath it.
 */
package com.am.measure.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class FragmentLinearLayout extends LinearLayout {
    public FragmentLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickHandler();
    }

    private void initClickHandler() {
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        // Setting a listener makes the view clickable, so it consumes taps that would otherwise
        // reach views below.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consume this click
            }
        });
    }
}
