/*
 * Stand-in for the IoT-platform SDK's IconView: a view that draws its icon type (a warning mark or
 * a tick) in the given colour; getIconType and getColor tell a run what it shows.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IconView extends View {

    public enum IconType {
        WARN, TICK
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IconType iconType;
    private int color;

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setData(IconType iconType, int color) {
        this.iconType = iconType;
        this.color = color;
        invalidate();
    }

    public IconType getIconType() {
        return iconType;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconType == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        paint.setColor(color);
        paint.setStrokeWidth(Math.max(2f, w / 8));
        if (iconType == IconType.TICK) {
            canvas.drawLine(w * 0.15f, h * 0.5f, w * 0.4f, h * 0.75f, paint);
            canvas.drawLine(w * 0.4f, h * 0.75f, w * 0.85f, h * 0.25f, paint);
        } else {
            canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2 - paint.getStrokeWidth(), paint);
            canvas.drawLine(w / 2, h * 0.25f, w / 2, h * 0.6f, paint);
            canvas.drawPoint(w / 2, h * 0.75f, paint);
        }
    }
}
