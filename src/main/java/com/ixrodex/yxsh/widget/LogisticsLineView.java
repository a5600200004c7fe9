/*
 * Draws one cell of a vertical logistics timeline: a line through the horizontal center and, at
 * the center, either a chosen icon or a small grey dot. setLineState picks which part of the line
 * is drawn and setIcon picks the marker; both request a redraw with postInvalidate. Sizes are kept
 * in dp and converted to pixels with SizeUtils on every draw.
 */
package com.ixrodex.yxsh.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.ixrodex.cloudcity.R;

public class LogisticsLineView extends View {

    private Context context;

    private Paint paint;

    private boolean isFirst;

    private boolean isLast;

    private final int strokeWidth = 1;
    private final int dotSize = 5;
    private final int iconSize = 26;

    private final int lineColor = 0xffdddddd;
    private final int dotColor = 0xffc6c6c6;

    private Bitmap icon;
    private Rect srcRect, dstRect;

    public LogisticsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        srcRect = new Rect();
        dstRect = new Rect();
    }

    /**
     * With isFirst the line runs from the top to the center, with isLast from the center to the
     * bottom, and otherwise across the full height. When both are true, isFirst decides.
     */
    public void setLineState(boolean isFirst, boolean isLast) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        postInvalidate();
    }

    /**
     * Values 0 to 3 decode one of four mipmap icons; any other value leaves the current icon as it
     * is.
     */
    public void setIcon(int i) {
        switch (i) {
            case 0:
                //收件
                setIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_sign_address));
                break;
            case 1:
                //签收
                setIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logistics_sign));
                break;
            case 2:
                //派件
                setIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_express_man));
                break;
            case 3:
                //运输
                setIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logistics_car));
                break;
            default:
                break;
        }
    }

    /**
     * srcRect covers the whole bitmap, so it is scaled into dstRect in full. Passing null keeps
     * the old srcRect but makes onDraw fall back to the dot.
     */
    public void setIcon(final Bitmap bitmap) {
        this.icon = bitmap;
        if (icon != null) {
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = icon.getWidth();
            srcRect.bottom = icon.getHeight();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        //line
        paint.setColor(lineColor);
        paint.setStrokeWidth(SizeUtils.dp2px(strokeWidth));
        if (isFirst) {
            canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, viewHeight / 2, paint);
        } else if (isLast) {
            canvas.drawLine(viewWidth / 2, viewHeight / 2, viewWidth / 2, viewHeight, paint);
        } else {
            canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, viewHeight, paint);
        }
        //dot
        if (icon != null) {
            // The icon is drawn over the line in a centered square of iconSize dp. At density 2 on
            // a 60 by 80 pixel view, it is 52 pixels wide, with its top-left corner at (4, 14).
            int bitmapSize = SizeUtils.dp2px(iconSize);
            dstRect.left = (viewWidth - bitmapSize) / 2;
            dstRect.top = (viewHeight - bitmapSize) / 2;
            dstRect.right = dstRect.left + bitmapSize;
            dstRect.bottom = dstRect.top + bitmapSize;
            canvas.drawBitmap(icon, srcRect, dstRect, paint);
        } else {
            paint.setColor(dotColor);
            // The dot's radius is half its pixel size after integer division; at density 2 that is
            // 10 / 2 = 5 pixels.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, SizeUtils.dp2px(dotSize) / 2, paint);
        }
    }
}
