/*
 * Half-dial protractor whose centre sits on the view's left edge, halfway down. Ticks every 2
 * degrees cover the right half, and a needle follows the user's touch. Touch events only store a
 * point; onDraw turns that point into a needle end just past the ticks, draws it, and posts the
 * needle's angle from straight up to the listener on the main thread. Ticks are built on the first
 * draw and kept, so a later size change does not rebuild them.
 */
package com.am.measure.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.am.measure.R;
import com.am.measure.helper.ThreadUtils;

public class ProtractorView extends View {
    private float shortTickLength;
    private float longTickLength;
    private float labelOffset;

    /**
     * Cached tick segments, four floats per line in the order drawLines expects.
     */
    private float[] tickLines; //刻度集合
    private float[] touchPoint; //触摸点
    /**
     * Holds only the needle's far end; the needle always starts at the dial centre.
     */
    private float[] needleLine = null;

    /**
     * Set once a move arrives in the current gesture, so the release does not overwrite the
     * dragged point.
     */
    private boolean touchActive;
    private AngleChangeListener angleListener;
    private Paint arcPaint;
    private Paint tickPaint;
    private Paint ringPaint;
    private Paint needlePaint;

    public interface AngleChangeListener {
        void onAngleChanged(double angle);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtractorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int color = Color.parseColor("#80ffffff");
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(color);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(color);
        ringPaint.setStyle(Paint.Style.STROKE);

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(0xff000000);

        Resources res = getResources();
        needlePaint = new Paint();
        needlePaint.setAntiAlias(true);
        needlePaint.setColor(Color.parseColor("#4BB0E3"));

        needlePaint.setStrokeWidth(res.getDimension(R.dimen.y2));

        shortTickLength = res.getDimension(R.dimen.x9);
        longTickLength = res.getDimension(R.dimen.x12);
        labelOffset = res.getDimension(R.dimen.y15);
    }

    private float[] buildTicks(float radius, float centerX, float centerY) {
        float longEnd = radius - longTickLength;
        float shortEnd = radius - shortTickLength;
        // Step of 2 degrees. Angles are offset by -PI/2 so 0 points up on screen, where y grows
        // downward; the 90 ticks run from 2 degrees past the top to straight down.
        double radian = Math.PI / 90; //弧度
        float[] tickLines = new float[180 * 2];
        for (int i = 0; i < 90; i++) {
            // 从正上方顺时针到正下方的右半圆
            double angle = (i + 1) * radian - Math.PI / 2;
            float sinValue = (float) Math.sin(angle);
            float cosValue = (float) Math.cos(angle);
            // The outer end lies on the circle, and the inner end is pulled inward by the tick
            // length.
            tickLines[4 * i] = centerX + cosValue * radius;
            tickLines[4 * i + 1] = centerY + sinValue * radius;
            // Every fifth tick, one per 10 degrees, is long; for example, i = 4 is the tick at 10
            // degrees.
            if ((i + 1) % 5 == 0) {
                tickLines[4 * i + 2] = centerX + cosValue * longEnd;
                tickLines[4 * i + 3] = centerY + sinValue * longEnd;
            } else {
                tickLines[4 * i + 2] = centerX + cosValue * shortEnd;
                tickLines[4 * i + 3] = centerY + sinValue * shortEnd;
            }
        }
        return tickLines;
    }

    /**
     * 根据圆心和触摸点计算指针末端坐标
     *
     * @param x1         圆心坐标X
     * @param y1         圆心坐标Y
     * @param r          圆的半径
     * @param length     指针超出半径的长度
     * @param x2         触摸点坐标X
     * @param y2         触摸点坐标Y
     * @param needleLine 指针末端坐标
     */
    private void updateNeedle(double x1, double y1, double r, float length, double x2,
                              double y2, float[] needleLine) {
        // Slope of the line from the centre to the touch; a touch straight above or below the
        // centre gives an infinite slope.
        double k = (y2 - y1) / (x2 - x1);
        double r1 = r + length;
        // The two points on that line at distance r1 from the centre are plus or minus (x, y),
        // with x = r1 / sqrt(1 + k squared). For example, r1 = 100 and k = 1 give x = y ≈ 70.7.
        double x = Math.sqrt((r1 * r1) / (1 + k * k));
        // On a vertical line x is 0 and k * x would be NaN, so y takes the full r1 with the sign
        // of the slope.
        double y = Double.isInfinite(k) ? Math.copySign(r1, k) : k * x;
        float nx1 = (float) (x + x1);//圆心加上偏移量为圆上的一点
        float ny1 = (float) (y + y1);
        float nx2 = (float) (-x + x1);
        float ny2 = (float) (-y + y1);

        // The right-hand of the two points is kept, since only the right half of the dial is
        // shown; a vertical needle keeps the point on the touch's side.
        if (nx1 >= x1) {
            needleLine[0] = nx1;
            needleLine[1] = ny1;
        } else {
            needleLine[0] = nx2;
            needleLine[1] = ny2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dial radius is half the height minus labelOffset, leaving that margin at the top and
        // bottom.
        float radius = getMeasuredHeight() / 2f - labelOffset;

        float centerX = 0f;
        float centerY = getMeasuredHeight() / 2f;
        // Filled hub with 2/9 of the radius.
        canvas.drawCircle(centerX, centerY, radius * 2f / 9f, arcPaint);

        float ringWidth = radius / 3;    //刻度盘宽度
        ringPaint.setStrokeWidth(ringWidth);
        // The band is a stroke one third of the radius wide, centred at radius minus half its
        // width, so it spans 2/3 of the radius to the full radius. With radius 300 it runs from
        // 200 to 300.
        canvas.drawCircle(centerX, centerY, radius - ringWidth + ringWidth / 2, ringPaint);

        if (tickLines == null) {
            this.tickLines = buildTicks(radius, centerX, centerY);
        }

        canvas.drawLines(tickLines, tickPaint);

        if (touchPoint == null) {
            this.touchPoint = new float[2];
            this.touchPoint[0] = centerX + radius + longTickLength;
            this.touchPoint[1] = centerY;
        }

        // On the first draw the needle points straight right, ending longTickLength past the
        // radius; after that, each draw recomputes it from touchPoint.
        if (needleLine == null) {
            this.needleLine = new float[2];
            this.needleLine[0] = centerX + radius + longTickLength;
            this.needleLine[1] = centerY;
        } else {
            updateNeedle(centerX, centerY, radius, longTickLength, touchPoint[0],
                    touchPoint[1], needleLine);
        }

        canvas.drawLine(centerX, centerY, needleLine[0], needleLine[1], needlePaint);

        // The needle direction is turned into degrees from straight up: 0 at the top, 90
        // horizontal, 180 at the bottom.
        double angle = 90 + Math.toDegrees(Math.atan2(needleLine[1] - centerY, needleLine[0] - centerX));

        // The listener hears the angle on every draw, whether or not it changed, through a post to
        // the main thread.
        if (angleListener != null) {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    angleListener.onAngleChanged(angle);
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float pointX = event.getX();
        float pointY = event.getY();

        switch (action) {
            // A drag moves the target point and redraws each time.
            case MotionEvent.ACTION_MOVE:
                touchPoint[0] = pointX;
                touchPoint[1] = pointY;
                invalidate();
                touchActive = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without a move sets the point on release; after a drag, the last move
                // point stays.
                if (!touchActive) {
                    touchPoint[0] = pointX;
                    touchPoint[1] = pointY;
                    invalidate();

                }
                touchActive = false;
                break;
        }

        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }

    public void setAngleChangedListener(AngleChangeListener angleListener) {
        this.angleListener = angleListener;
    }
}
