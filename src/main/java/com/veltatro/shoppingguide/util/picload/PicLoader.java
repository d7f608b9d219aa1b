/*
 * Loads a URL with Glide and draws the decoded bitmap through a shader onto a bitmap of the same
 * size as a rounded rectangle, leaving the corners and the margin transparent.
 */
package com.veltatro.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.veltatro.shoppingguide.util.picload.glide.PicLoadConfig;

/**
 * Loads pictures into ImageViews with Glide.
 */
public class PicLoader {

    /**
     * Loads url into view with every corner rounded by radiusPx, the picture inset by margin px.
     */
    public static void loadRoundImage(Context context, int radiusPx, int margin, PicLoadConfig.CornerMode mode, String url, ImageView view) {
        Glide.with(context).load(url).transform(new RoundCornerTransformation(context, radiusPx, margin)).into(view);
    }

    private static class RoundCornerTransformation extends BitmapTransformation {
        private final int radius;
        private final int margin;

        RoundCornerTransformation(Context context, int radius, int margin) {
            super(context);
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The result has the source bitmap's size, whatever size Glide asked for.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // get() hands back a cleared bitmap, or null when the pool has none of this size
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP repeats the edge pixels if the shape reaches past the bitmap; with a
            // non-negative margin it stays inside.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Example: a 200x200 bitmap with margin 4 and radius 10 is drawn into (4,4)-(196,196)
            // with 10px corners, and everything outside stays transparent.
            RectF rect = new RectF(margin, margin, width - margin, height - margin);
            canvas.drawRoundRect(rect, radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Forms part of Glide's cache key, so loads with the same radius and margin share
            // cached results and different ones do not.
            return "RoundCornerTransformation(radius=" + radius + ", margin=" + margin + ")";
        }
    }
}
