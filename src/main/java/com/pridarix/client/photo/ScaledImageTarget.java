package com.pridarix.client.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.g.a.d;
import com.bumptech.glide.g.b.b_2;

/**
 * 缩放的图片
 */
public class ScaledImageTarget extends b_2 {

    public ScaledImageTarget(ImageView imageView) {
        super(imageView);
    }
    /**
     * A non-null bitmap switches the scale type to FIT_XY before delegating; a null bitmap leaves
     * it unchanged.
     */
    @Override
    public void a(Bitmap bitmap, d transition) {
        if(null != bitmap) {
            // The scale type is set only when it differs, avoiding a redundant call.
            if (a.getScaleType() != ImageView.ScaleType.FIT_XY) {
                a.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        super.a(bitmap, transition);
    }

    @Override
    protected void a(Bitmap resource) {
        super.a(resource);
    }

    /**
     * Error drawables are shown with CENTER_CROP; a null drawable changes nothing.
     */
    @Override
    public void a(Exception e, Drawable errorDrawable) {
        if(errorDrawable != null) {
            if (a != null && a.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                a.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.a(e, errorDrawable);
    }

    /**
     * Both placeholder hooks follow the same CENTER_CROP rule as the error case.
     */
    @Override
    public void c(Drawable placeholder) {
        if(placeholder != null) {
            if (placeholder != null && a != null && a.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                a.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.c(placeholder);
    }

    @Override
    public void b(Drawable placeholder) {
        if(placeholder != null) {
            if (placeholder != null && a != null && a.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                a.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.b(placeholder);
    }
}
