/*
 * Picasso transformation that rounds an image's corners with the given radius in pixels.
 */
package com.dalneria.gyapp.resource.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundTransform implements Transformation {

    /**
     * The radius is in bitmap pixels, not dp, and serves as both the x and the y radius of every
     * corner.
     */
    private final int radius;

    public RoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The result keeps the source's full size. Because ARGB_8888 has an alpha channel, the
        // cut-off corners are transparent.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // Picasso expects the input to be recycled when a different bitmap is returned, so source
        // must not be used after this line.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso caches by key, so the radius is part of it. For example, RoundTransform(12)
        // gives "round12" and never shares a cached image with "round8".
        return "round" + radius;
    }
}
