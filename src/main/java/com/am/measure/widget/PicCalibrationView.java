/*
 * Draws a red tick mark near the top-right corner: one horizontal and one vertical stroke, each
 * tickLength long. The whole mark turns by the angle from setDegrees about a point tickInset in
 * from the padded right and top edges.
 */
package com.am.measure.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.am.measure.R;

public class PicCalibrationView extends View {
    private Paint linePaint;
    private float degrees;
    private float tickInset;
    private float tickLength;
    public PicCalibrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(resources.getDimension(R.dimen.x3));
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        tickInset = resources.getDimension(R.dimen.y15);
        tickLength = resources.getDimension(R.dimen.y5);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        int realWidth = getMeasuredWidth();
        int realHeight = getMeasuredHeight();

        //绘制右上角的十字标记
        float right = realWidth - paddingRight;
        // Pivot of the rotation; the horizontal stroke lies on its row and the vertical stroke on
        // its column.
        float startX = right - tickInset;
        float startY = paddingTop + tickInset;

        // Canvas.rotate takes degrees with positive values clockwise, and the turn applies to both
        // strokes drawn after it.
        canvas.rotate(degrees, startX, startY);

        // Runs tickLength leftward from the padded right edge, never starting left of x 0.
        canvas.drawLine(Math.max(0,right - tickLength), startY, right, startY, linePaint);

        // Runs tickLength down from the padded top, never past the view's height.
        canvas.drawLine(startX, paddingTop, startX, Math.min(realHeight, paddingTop + tickLength), linePaint);

    }

    /**
     * Stores the angle and redraws at once.
     */
    public void setDegrees(float degrees) {
        this.degrees = degrees;
        invalidate();
    }
}
