/*
 * A Glide target that changes the ImageView's scale type with load state: a loaded bitmap is
 * stretched with FIT_XY, while placeholder and error drawables use CENTER_CROP. Each override then
 * hands off to BitmapImageViewTarget, which does the actual display.
 */
package com.pridarix.client.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 缩放的图片
 */
public class ScaledImageTarget extends BitmapImageViewTarget {

    public ScaledImageTarget(ImageView imageView) {
        super(imageView);
    }
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        if(null != bitmap) {
            // Set before super displays the bitmap, so the image is stretched from its first
            // frame; a null bitmap leaves the scale type unchanged.
            if (view.getScaleType() != ImageView.ScaleType.FIT_XY) {
                view.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        super.onResourceReady(bitmap, transition);
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if(errorDrawable != null) {
            // The scale type stays on the view, so when the same view loads again, this hook and
            // the two below reset it from FIT_XY to CENTER_CROP.
            if (view != null && view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if(placeholder != null) {
            if (view != null && view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        if(placeholder != null) {
            if (view != null && view.getScaleType() != ImageView.ScaleType.CENTER_CROP) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        super.onLoadCleared(placeholder);
    }
}
