/*
 * Static helpers that fill an ImageView: two of them load a path or URL as a bitmap through Glide
 * and show a placeholder drawable while it loads, and the third sets a drawable resource directly.
 */
package com.pridarix.client.photo;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridarix.client.R;

public class ImageLoader {
     /**
      * Hands the bitmap to a ScaledImageTarget instead of to the view itself.
      */
     public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())//上下文
                .load(url)//真实图片的路径
                .asBitmap()
                .placeholder(R.drawable.image_placeholder)
                .into(new ScaledImageTarget(imageView));
    }

    public static void loadImageDirect(ImageView imageView, String url) {
        Glide.with(imageView.getContext())//上下文
                .load(url)//真实图片的路径
                .asBitmap()
                .placeholder(R.drawable.image_placeholder)
                .into(imageView);
    }

    public static void setImageRes(ImageView imageView, int resId) {
        imageView.setImageResource(resId);

    }

}
