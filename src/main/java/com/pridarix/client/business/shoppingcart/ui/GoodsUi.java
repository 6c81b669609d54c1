/*
 * Contract for a goods screen that shows pages and a title, plays an add-to-cart animation with a
 * count and money amount, and exposes its cart map, keyed by integer, and a support
 * FragmentManager.
 */
package com.pridarix.client.business.shoppingcart.ui;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;

import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.shoppingcar.AnimationDetail;

import java.util.Map;

public interface GoodsUi {
	public void setViewPager(PagerAdapter pagerAdapter, int currentItem);

	/**
	 * 设置标题
	 */
	public void resetTitle(CharSequence cs);

	public void addToCartAnimation(AnimationDetail ad, int count, int money);

	public Map<Integer, ShopCarItem> getShopCar();

	public FragmentManager obtainSupportFragmentManager();
}
