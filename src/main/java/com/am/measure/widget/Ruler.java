/*
 * Draws a vertical two-sided ruler. Millimetre ticks run down from the top along the right edge,
 * with centimetre numbers. Eighth-inch ticks run up from the bottom along the left edge, with inch
 * numbers. White strips edgeWidth wide are painted at both sides before the ticks. Numbers are
 * drawn in a canvas rotated about the view centre, so they read along the ruler.
 */
package com.am.measure.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.am.measure.DimenUtils;
import com.am.measure.R;

public class Ruler extends View {
    private final Paint tickPaint;
    private final Paint backgroundPaint;

    /**
     * Tick lengths measured in from the edge each tick belongs to.
     */
    private final int shortTickLength, midTickLength, longTickLength;

    /**
     * 每一毫米逻辑间距
     */
    private final float majorStep = DimenUtils.mmToPx(1);
    /**
     * 每八分之一英寸逻辑间距
     */
    private final float minorStep = DimenUtils.inchToPx(0.125f);

    /**
     * 侧面文字偏移量
     */
    private final int labelOffset;

    /**
     * 最左边和最右边空白块的宽度
     */
    private final int edgeWidth;

    public Ruler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Ruler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        int bottomTextWidthOffset = res.getDimensionPixelSize(R.dimen.y7);

        shortTickLength = res.getDimensionPixelSize(R.dimen.x9);
        midTickLength = res.getDimensionPixelSize(R.dimen.x12);
        longTickLength = res.getDimensionPixelSize(R.dimen.x14);

        edgeWidth = res.getDimensionPixelSize(R.dimen.y8);

        //字体大小
        int scaleTextSize = res.getDimensionPixelSize(R.dimen.tabTextSize);

        // Distance from the edge to a label's baseline: the long tick, a gap, and one text height,
        // so the glyphs end a bottomTextWidthOffset gap short of the long ticks.
        labelOffset = longTickLength + bottomTextWidthOffset + scaleTextSize;

        tickPaint = new Paint();
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(0xff000000);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setTextSize(scaleTextSize);
        tickPaint.setStrokeWidth(res.getDimensionPixelSize(R.dimen.y2));

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float finalWidth = getMeasuredWidth();
        float finalHeight = getMeasuredHeight();

        canvas.drawRect(0, 0, edgeWidth, finalHeight, backgroundPaint);
        canvas.drawRect(finalWidth - edgeWidth, 0, finalWidth, finalHeight, backgroundPaint);

        float middleX = finalWidth / 2f;  //刻度尺中心点
        float middleY = finalHeight / 2f;

        // Right-side ticks start this far in from the right edge and run out to it; left-side
        // ticks run from x 0 inward.
        float shortTickStartX = finalWidth - shortTickLength; //短
        float longTickStartX = finalWidth - longTickLength; //长
        float midTickStartX = finalWidth - midTickLength; //中

        //从顶部向下，每格1毫米
        int i = 0;

        // Steps down by one millimetre while i counts the ticks, so tick i sits i millimetres from
        // the top.
        for (float y = 0; y < finalHeight; y += majorStep) {
            // The zero tick is short and has no number.
            if (i == 0) {
                canvas.drawLine(shortTickStartX, y, finalWidth, y, tickPaint);
            } else {
                // Every 10th tick is long and numbered in centimetres (i = 30 shows 3); every
                // other 5th tick is mid-length.
                if ((i % 10) == 0) {
                    //刻度数字
                    String textStr = i / 10 + "";
                    //数字居中
                    float titleTextCenterX = tickPaint.measureText(textStr) / 2.0f;

                    canvas.drawLine(longTickStartX, y, finalWidth, y, tickPaint);
                    canvas.save();
                    //顺时针旋转坐标系，以中心点为基准
                    canvas.rotate(90, middleX, middleY);
                    // In the frame turned 90 degrees clockwise about the centre, these coordinates
                    // put the baseline at screen x = width - labelOffset and centre the text on
                    // screen y.
                    canvas.drawText(textStr, middleX - middleY + y - titleTextCenterX, middleY - middleX + labelOffset, tickPaint);
                    canvas.restore();
                } else if (i % 5 == 0) {
                    canvas.drawLine(midTickStartX, y, finalWidth, y, tickPaint);
                } else {
                    canvas.drawLine(shortTickStartX, y, finalWidth, y, tickPaint);
                }
            }
            i++;
        }

        // Steps up from the bottom by an eighth inch while innerPosition counts the ticks. Every
        // 8th tick is a whole inch (position 16 shows 2), and every other 4th, each half inch, is
        // mid-length.
        int innerPosition = 0;

        //从底部向上绘制
        for (float y = finalHeight; y > 0; y -= minorStep) {  //每8格标注一个数字
            if (innerPosition == 0) {
                canvas.drawLine(0, y, shortTickLength, y, tickPaint);
            } else {
                if ((innerPosition % 8) == 0) {
                    canvas.drawLine(0, y, longTickLength, y, tickPaint);
                    //刻度数字
                    String textStr = innerPosition / 8 + "";
                    //数字居中
                    float titleTextCenterX = tickPaint.measureText(textStr) / 2.0f;

                    canvas.save();
                    //逆时针旋转
                    canvas.rotate(-90, middleX, middleY);
                    // Mirror of the top loop: turned -90 degrees, the baseline lands at screen x =
                    // labelOffset, and the text is centred on y, reading upward.
                    canvas.drawText(textStr, middleX - middleY + finalHeight - y - titleTextCenterX, middleY - middleX + labelOffset, tickPaint);
                    canvas.restore();
                } else if (innerPosition % 4 == 0) {
                    canvas.drawLine(0, y, midTickLength, y, tickPaint);
                } else {
                    canvas.drawLine(0, y, shortTickLength, y, tickPaint);
                }
            }
            innerPosition++;
        }
    }
}
