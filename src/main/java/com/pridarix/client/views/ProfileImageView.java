/*
 * An ImageView that draws its image clipped to a circle centred in the view, with a radius of half
 * the smaller side.
 */
package com.pridarix.client.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ProfileImageView extends ImageView {

    private Path clipPath = new Path();

    public ProfileImageView(Context context) {
        this(context, null);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A software layer makes canvas.clipPath take effect, because hardware-accelerated
        // canvases on older API levels do not support path clipping.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int midX = getMeasuredWidth() / 2, midY = getMeasuredHeight() / 2;
        // For example, a 200×120 view gives centre (100, 60) and radius 60, so the circle touches
        // the top and bottom edges.
        float radius = midX < midY ? midX : midY;
        // The path is reset on each draw, so size changes are picked up without allocating a new
        // Path.
        clipPath.reset();
        clipPath.addCircle(midX, midY, radius, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
