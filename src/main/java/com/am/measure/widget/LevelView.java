/*
 * Draws a two-axis bubble level: a track bar across the top, a track bar down the left side, and a
 * ringed dial with a centre bubble. onMeasure must run before onDraw, because it derives the
 * radius, centre, ring widths and clamp limit from the width and creates the three bubble rects.
 * setTilt turns two angles into clamped pixel offsets and invalidates the view. onDraw places the
 * track bubbles and centre bubble by those offsets and paints red marks where an axis is level.
 */
package com.am.measure.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.am.measure.DimenUtils;
import com.am.measure.R;

public class LevelView extends View {
    /**
     * 背景气泡大小
     */
    private int bubbleSize;
    /**
     * Thickness of both track bars and size of each track bubble; bubbleRadius is half of it.
     */
    private int bubbleHalfSize;
    private int bubbleRadius;
    private RectF bubbleRect = new RectF();

    private Bitmap bubbleBitmap;
    private Rect bitmapSrcRect;
    /**
     * Destinations for the bubble bitmap, created in onMeasure. onDraw moves only the axis that
     * changes: left/right for the top-track rect, top/bottom for the left-track rect, all four
     * edges for the centre rect.
     */
    private RectF xBubbleRect;
    private RectF yBubbleRect;
    private RectF centerBubbleRect;

    /**
     * 实际旋转角度值对应的偏移量
     */
    private float offsetX;
    /**
     * Pixel displacement of the bubbles from the dial centre, kept within plus or minus maxOffset
     * by setTilt.
     */
    private float offsetY;

    /**
     * 角度盘半径
     */
    private float radius;

    /**
     * Stroke widths of the four dial bands, set in onMeasure as fractions of the free ring space.
     */
    private float ringWidth;
    private float ringGap;
    private float innerRingWidth;
    private float innerRingGap;
    /**
     * The default applies only until onMeasure sets it to radius minus crossHalfSize.
     */
    private float maxOffset = DimenUtils.defaultMaxOffset();
    /**
     * 中心坐标
     */
    private float centerX;
    private float centerY;

    private int strokeWidth;

    private Paint bubblePaint; //画中心小红点

    private Paint ringPaint; // 画背景
    private Paint outerRingPaint; //画水平仪外圈线
    private Paint midRingPaint;//画水平仪中圈线
    private Paint innerRingPaint;//画水平仪偏移内圈线
    private Paint innermostRingPaint;//画水平仪最内圈线
    private Paint blackPaint;//上下左右黑线

    private Paint crossLinePaint;  // 十字准星
    private Paint centerDotPaint;  // 中间绿点

    private Paint greenPaint;

    private int centerDotRadius;

    /**
     * 中心气泡的大小
     */
    private int crossSize;
    private int crossHalfSize;

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources resources = getResources();

        bubbleSize = resources.getDimensionPixelSize(R.dimen.bubbleHalfSize);
        bubbleHalfSize = resources.getDimensionPixelSize(R.dimen.bubbleHalfSize);

        // Halving by shift; a 30 px size gives a 15 px corner and bubble radius.
        bubbleRadius = bubbleHalfSize >> 1;

        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setColor(Color.argb(96, 255, 255, 255));
        //水平仪中心黑点、四周线大小
        strokeWidth = resources.getDimensionPixelSize(R.dimen.y2);

        outerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerRingPaint.setColor(Color.argb(96, 255, 255, 255));
        outerRingPaint.setStyle(Paint.Style.STROKE);

        midRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midRingPaint.setColor(Color.rgb(131, 177, 128));
        midRingPaint.setStyle(Paint.Style.STROKE);

        crossSize = resources.getDimensionPixelSize(R.dimen.crossSize);
        crossHalfSize = crossSize >> 1;

        innerRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerRingPaint.setColor(Color.parseColor("#5A8E67"));
        innerRingPaint.setStyle(Paint.Style.STROKE);

        innermostRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innermostRingPaint.setColor(Color.parseColor("#497253"));
        innermostRingPaint.setStyle(Paint.Style.STROKE);

        //画水平仪中心点
        centerDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerDotPaint.setColor(Color.parseColor("#405F49"));
        centerDotPaint.setStrokeWidth(strokeWidth);
        centerDotPaint.setStyle(Paint.Style.FILL);

        // 十字准星
        crossLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossLinePaint.setColor(Color.WHITE);
        crossLinePaint.setStrokeWidth(strokeWidth);

        //中间小红点
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(0xffff0000);
        bubblePaint.setStyle(Paint.Style.FILL);
        centerDotRadius = resources.getDimensionPixelSize(R.dimen.centerDotRadius);

        bubbleBitmap = BitmapFactory.decodeResource(resources, R.drawable.bubble);
        bitmapSrcRect = new Rect(0, 0, bubbleBitmap.getWidth(), bubbleBitmap.getHeight());

        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(0xff000000);
        blackPaint.setStrokeWidth(strokeWidth);

        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint.setColor(Color.parseColor("#87CD82"));
        greenPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 传入当前旋转角度
     *
     * @param xAngle 决定垂直方向偏移的角度
     * @param yAngle 决定水平方向偏移的角度
     */
    public void setTilt(float xAngle, float yAngle) {
        // Before the first measure the radius is 0, so the tilt is dropped and nothing redraws.
        if (radius <= 0) {
            return;
        }
        // Maps 90 degrees to the full radius. With radius 300, scale is about 3.33 px per degree,
        // so 15 degrees gives 50 px.
        float scale = radius / 90f;
        float absX = Math.abs(xAngle);
        float absY = Math.abs(yAngle);
        // Angles past 90 are folded back toward 0: 120 becomes 60 and -150 becomes -30.
        if (absX >= 90) {
            xAngle = xAngle > 0 ? 180 - absX : -180 + absX;
        }

        if (absY >= 90) {
            yAngle = yAngle > 0 ? 180 - absY : -180 + absY;
        }

        // The axes are crossed: yAngle moves the bubble horizontally and xAngle moves it
        // vertically.
        offsetX = yAngle * scale;

        offsetY = xAngle * scale;

        // Each offset is clamped to the range minus maxOffset to maxOffset; with maxOffset 260, an
        // offset of -300 becomes -260.
        if (offsetX >= 0) {
            offsetX = offsetX > maxOffset ? maxOffset : offsetX;
        } else {
            offsetX = -offsetX > maxOffset ? -maxOffset : offsetX;
        }

        if (offsetY >= 0) {
            offsetY = offsetY > maxOffset ? maxOffset : offsetY;
        } else {
            offsetY = -offsetY > maxOffset ? -maxOffset : offsetY;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        //水平仪上下线----左右的大圆盘-----画上下小长方形
        float verticalLeft = centerX - radius;
        float verticalTop = paddingTop;
        float verticalRight = centerX + radius;
        float verticalBottom = verticalTop + bubbleHalfSize;

        // Top track: a rounded bar as wide as the dial diameter and bubbleHalfSize tall, sitting
        // at the top padding.
        bubbleRect.left = verticalLeft;
        bubbleRect.top = verticalTop;
        bubbleRect.right = verticalRight;
        bubbleRect.bottom = verticalBottom;

        canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, ringPaint);

        // A green band 2 * centerDotRadius wide at the middle of the track marks the level zone,
        // edged by two black lines.
        float greenVLeft = centerX - centerDotRadius;
        float greenVRight = centerX + centerDotRadius;

        canvas.drawRect(greenVLeft, verticalTop, greenVRight, verticalBottom, greenPaint);

        canvas.drawLine(greenVLeft, verticalTop, greenVLeft, verticalBottom, blackPaint);
        canvas.drawLine(greenVRight, verticalTop, greenVRight, verticalBottom, blackPaint);

        //水平仪左右线----上下的大圆盘------画左右小长方形
        float horizontalLeft = paddingLeft;
        float horizontalTop = centerY - radius;
        float horizontalRight = horizontalLeft + bubbleHalfSize;
        float horizontalBottom = centerY + radius;

        // Left track: the same layout turned upright, spanning the dial's height at the left
        // padding.
        bubbleRect.left = horizontalLeft;
        bubbleRect.top = horizontalTop;
        bubbleRect.right = horizontalRight;
        bubbleRect.bottom = horizontalBottom;

        canvas.drawRoundRect(bubbleRect, bubbleRadius, bubbleRadius, ringPaint);

        float greenHTop = centerY - centerDotRadius;
        float greenHBottom = centerY + centerDotRadius;

        canvas.drawRect(horizontalLeft, greenHTop, horizontalRight, greenHBottom, greenPaint);

        canvas.drawLine(horizontalLeft, greenHTop, horizontalRight, greenHTop, blackPaint);
        canvas.drawLine(horizontalLeft, greenHBottom, horizontalRight, greenHBottom, blackPaint);

        // Bands are drawn from the outside in. Each circle's radius is the middle of its band,
        // because a stroke is centred on its path, so the outer band's edge sits exactly at
        // radius.
        canvas.drawCircle(centerX, centerY, radius - ringWidth / 2, outerRingPaint);

        canvas.drawCircle(centerX, centerY, radius - ringWidth - ringGap / 2, midRingPaint);

        // A strokeWidth gap separates the mid band from the inner band, and another separates the
        // inner band from the innermost band.
        canvas.drawCircle(centerX, centerY, radius - ringWidth - ringGap - strokeWidth - innerRingWidth / 2, innerRingPaint);

        canvas.drawCircle(centerX, centerY, radius - ringWidth - ringGap - strokeWidth - innerRingWidth - strokeWidth - innerRingGap / 2, innermostRingPaint);

        // 画中心点
        canvas.drawCircle(centerX, centerY, centerDotRadius, centerDotPaint);

        // 画中心气泡
        float centerBubbleX = centerX + offsetX;
        float centerBubbleY = centerY + offsetY;

        // The centre bubble sits at the dial centre moved by both clamped offsets.
        float centerBubbleLeft = centerBubbleX - crossHalfSize;
        float centerBubbleTop = centerBubbleY - crossHalfSize;
        centerBubbleRect.left = centerBubbleLeft;
        centerBubbleRect.top = centerBubbleTop;
        centerBubbleRect.right = centerBubbleLeft + crossSize;
        centerBubbleRect.bottom = centerBubbleTop + crossSize;

        // The top-track bubble slides only horizontally with offsetX, and the left-track bubble
        // only vertically with offsetY; their other edges keep the values set in onMeasure.
        xBubbleRect.left = centerBubbleX - bubbleRadius;
        xBubbleRect.right = xBubbleRect.left + bubbleHalfSize;
        yBubbleRect.top = centerBubbleY - bubbleRadius;
        yBubbleRect.bottom = yBubbleRect.top + bubbleHalfSize;

        // 两个方向都接近水平时才在中心画红点
        boolean xLevel = false;
        boolean yLevel = false;
        // An axis counts as level when its offset is under strokeWidth pixels. A red dot is then
        // drawn in the track, and the bubble bitmap is drawn over it.
        if (Math.abs(offsetX) < strokeWidth) {
            canvas.drawCircle(centerBubbleX, verticalTop + bubbleRadius, bubbleRadius, bubblePaint);
            xLevel = true;
        }
        //x---->
        canvas.drawBitmap(bubbleBitmap, bitmapSrcRect, xBubbleRect, bubblePaint);


        if (Math.abs(offsetY) < strokeWidth) {
            canvas.drawCircle(horizontalLeft + bubbleRadius, centerBubbleY, bubbleRadius, bubblePaint);
            yLevel = true;
        }
        //y |
        canvas.drawBitmap(bubbleBitmap, bitmapSrcRect, yBubbleRect, bubblePaint);

        // Only when both axes are level does a red disc of radius crossHalfSize fill the centre
        // bubble's spot.
        if (xLevel && yLevel) {
            canvas.drawCircle(centerBubbleX, centerBubbleY, crossHalfSize, bubblePaint);
        }

        // The centre bitmap covers any red disc, and the white cross lines drawn next sit over
        // everything, spanning the dial diameter on both axes.
        canvas.drawBitmap(bubbleBitmap, bitmapSrcRect, centerBubbleRect, bubblePaint);

        // 十字准星
        // 画竖直线
        canvas.drawLine(centerX, horizontalTop, centerX, horizontalBottom, crossLinePaint);
        // 画水平线
        canvas.drawLine(verticalLeft, centerY, verticalRight, centerY, crossLinePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int paddingHorizontal = paddingLeft + paddingRight;
        int paddingVertical = paddingTop + paddingBottom;

        // Only the width sets the size: the dial's diameter is what is left after padding,
        // bubbleSize and bubbleHalfSize.
        float measuredWidth = parentWidth - paddingHorizontal - bubbleSize - bubbleHalfSize;
        // Example: width 700, no padding, both sizes 30. That leaves 640, so the radius is 320; a
        // negative remainder gives radius 0.
        this.radius = (int) Math.max(0, measuredWidth) >> 1;

        // The centre clears the left track plus a bubbleSize gap, and centerY likewise clears the
        // top track.
        centerX = paddingLeft + bubbleHalfSize + bubbleSize + radius;
        centerY = paddingTop + bubbleHalfSize + bubbleSize + radius;

        // The four bands take 0.2 + 0.3 + 0.25 + 0.25 = 1.0 of this space, plus two strokeWidth
        // gaps. The innermost band's inner edge therefore lands at centerDotRadius + strokeWidth,
        // one stroke clear of the centre dot.
        float maxRingSpaceWidth = radius - centerDotRadius - 3 * strokeWidth;
        ringWidth = 0.2f * maxRingSpaceWidth;
        ringGap = 0.3f * maxRingSpaceWidth;

        innerRingWidth = 0.25f * maxRingSpaceWidth;
        innerRingGap = 0.25f * maxRingSpaceWidth;

        outerRingPaint.setStrokeWidth(ringWidth);
        midRingPaint.setStrokeWidth(ringGap);

        innerRingPaint.setStrokeWidth(innerRingWidth);
        innermostRingPaint.setStrokeWidth(innerRingGap);

        // With radius 320 and crossSize 40, maxOffset is 300, so the centre bubble's edge stops at
        // the dial's outer edge.
        maxOffset = radius - crossHalfSize;

        // The rects are built only on the first pass, so their fixed edges keep the first pass's
        // padding and centre.
        if (centerBubbleRect == null) {
            float centerBubbleLeft = centerX - crossHalfSize;
            float centerBubbleTop = centerY - crossHalfSize;
            centerBubbleRect = new RectF(centerBubbleLeft, centerBubbleTop, centerBubbleLeft + crossSize, centerBubbleTop + crossSize);
        }

        if (xBubbleRect == null) {
            float xLeft = centerX - bubbleRadius;
            xBubbleRect = new RectF(xLeft, paddingTop, xLeft + bubbleHalfSize, paddingTop + bubbleHalfSize);

        }
        if (yBubbleRect == null) {
            float yTop = centerY - bubbleRadius;
            yBubbleRect = new RectF(paddingLeft, yTop, paddingLeft + bubbleHalfSize, yTop + bubbleHalfSize);
        }

        // Height fits the top track, the gap and the full dial: with the numbers above, 0 + 30 +
        // 30 + 640 = 700. The exact spec forces this height, while the width follows the parent's
        // spec.
        int height = (int) (paddingVertical + bubbleHalfSize + bubbleSize + radius * 2);
        int exactHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), exactHeightSpec));
    }

}
