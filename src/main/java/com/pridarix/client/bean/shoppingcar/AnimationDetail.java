package com.pridarix.client.bean.shoppingcar;

import android.graphics.drawable.Drawable;

import com.pridarix.client.bean.good.GoodsInfo;

/**
 * Event posted when a goods item is added to the cart: the goods, and the on-screen position,
 * size and picture of its thumbnail, from where the add-to-cart animation starts.
 */
public class AnimationDetail {
    private int x;
    private int y;
    private Drawable drawable;
    private int width;
    private int height;
    private GoodsInfo goodsInfo;

    public AnimationDetail(int x, int y, Drawable drawable, int width, int height, GoodsInfo goodsInfo) {
        this.x = x;
        this.y = y;
        this.drawable = drawable;
        this.width = width;
        this.height = height;
        this.goodsInfo = goodsInfo;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }
}
