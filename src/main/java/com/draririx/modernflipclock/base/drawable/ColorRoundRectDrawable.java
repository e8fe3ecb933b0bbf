/*
 * Draws a filled rounded rectangle with anti-aliasing, in a colour that ColorUtils looks up by
 * index. The drawn rect follows setBounds, pulled in by one pixel on each side. setColorIndex
 * changes the colour and asks for a redraw.
 */
package com.draririx.modernflipclock.base.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.draririx.modernflipclock.base.util.ColorUtils;
import com.draririx.modernflipclock.base.util.Utils;

public class ColorRoundRectDrawable extends Drawable {

    private final Paint framePaint = new Paint();
    private final RectF frameBounds;
    private final float roundRectRadius;
    private final float antiAliasingBorderSize;

    public ColorRoundRectDrawable(Context context, int colorIndexStyle) {

        this.framePaint.setColor( ColorUtils.getColorForIndex(context, colorIndexStyle ));
        this.framePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.framePaint.setAntiAlias(true);
        this.framePaint.setDither(true);
        this.framePaint.setFilterBitmap(true);

        this.frameBounds = new RectF();

        // The corner radius comes from Utils.getPixelsF for 5, and draw uses it for both the x and
        // the y radius.
        roundRectRadius = Utils.getPixelsF(context, 5);
        antiAliasingBorderSize = 1f;
    }

    public void setColorIndex(Context context, int colorIndex) {

        framePaint.setColor(ColorUtils.getColorForIndex(context, colorIndex));

        invalidateSelf();
    }

    public void setBounds(int left, int top, int right, int bottom) {

        super.setBounds(left, top, right, bottom);

        this.frameBounds.set(left, top, right, bottom);
        // Insets by one pixel on each side, so bounds 0,0,100,40 give 1,1,99,39 and the smoothed
        // edge stays inside the bounds.
        this.frameBounds.inset(antiAliasingBorderSize, antiAliasingBorderSize);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(frameBounds, roundRectRadius, roundRectRadius, this.framePaint);
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave pixels uncovered, so the drawable can't report itself as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
