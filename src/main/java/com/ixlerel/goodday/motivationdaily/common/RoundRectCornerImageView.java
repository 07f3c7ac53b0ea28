/*
 * An ImageView that clips its drawing to a rounded rectangle. Every constructor creates the
 * reusable Path, and each onDraw rebuilds it from the current size before ImageView draws inside
 * the clip.
 */
package com.ixlerel.goodday.motivationdaily.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundRectCornerImageView extends ImageView {
    /**
     * Fixed radius in canvas pixels; no setter changes it.
     */
    private float cornerRadius = 12.0F;
    private RectF rect;
    private Path path;

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundRectCornerImageView(Context context) {
        super(context);
        initPath();
    }

    private void initPath() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw, so the clip follows any size change after layout.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the image is drawn with square corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
