/*
 * Hosts the goods pages and a basket bar, keeping the basket as a map from item id to ShopCarItem
 * plus its item count and money total. onCreate loads the incoming basket, posts the sticky page
 * type and lets GoodsPresenter fill the pager through setViewPager. Pages reach the live map
 * through getShopCar and report new totals through addToCartAnimation. Submitting hands the basket
 * to OrderCreatePayActivity, whose result replaces it. Every finish returns the basket to the
 * caller, and a paid-order event empties the basket first.
 */
package com.pridarix.client.business.shoppingcart.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.pay.OrderPayFinish;
import com.pridarix.client.bean.shoppingcar.AnimationDetail;
import com.pridarix.client.bean.shoppingcar.RxVoGoodsType;
import com.pridarix.client.business.pay.ui.impl.OrderCreatePayActivity;
import com.pridarix.client.business.shoppingcart.presenter.GoodsPresenter;
import com.pridarix.client.business.shoppingcart.ui.GoodsUi;
import com.pridarix.client.business.shoppingcart.ui.ShopCarPopupwindow;
import com.pridarix.client.photo.DisplayUtils;
import com.pridarix.client.photo.RxBus;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 选择商品: one page per goods type, the basket bar below it. The basket comes in with the extras
 * "shopCarCount", "shopCarMoney" and "shopCar" and goes back with them; "index" picks the first
 * page, and "type" TYPE_PRICE_LIST shows the goods as a price list without the basket.
 */
public class GoodsActivity extends BaseActivity implements GoodsUi, View.OnClickListener {
    private static final int PAY_ORDER = 1;
    private ViewPager mViewPager;
    private TextView mMoney;
    private TextView mCount;
    private View mSubmit;
    private GoodsPresenter mPresenter;
    ShopCarPopupwindow shopCarPopupwindow;
    /**
     * A LinkedHashMap, so the popup and the submitted list keep the order in which items were
     * added.
     */
    private Map<Integer, ShopCarItem> shopCar = new LinkedHashMap<>();
    private int shopCarCount = 0;
    private int shopCarMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods);
        initDefaultToolbar(true);
        setTitle("选择商品");
        Intent intent = getIntent();
        boolean priceList = RxVoGoodsType.TYPE_PRICE_LIST.equals(intent.getStringExtra("type"));
        // sticky, so the goods fragments read it when they register
        EventBus.getDefault().postSticky(new RxVoGoodsType(priceList));
        // These views must be found before resetShopCar runs, because it writes the totals into
        // them.
        mViewPager = findView(R.id.goods_content);
        mMoney = findView(R.id.goods_money);
        mCount = findView(R.id.goods_xiyilan_indicator);
        mSubmit = findViewById(R.id.goods_submit);
        mSubmit.setOnClickListener(this);
        findViewById(R.id.goods_xiyilan).setOnClickListener(this);
        findViewById(R.id.shopCarDetail).setVisibility(priceList ? View.GONE : View.VISIBLE);
        // The saved list is read only when the passed count is positive; otherwise the basket
        // starts empty.
        resetShopCar(intent.getIntExtra("shopCarCount", 0) > 0 ? intent.<ShopCarItem>getParcelableArrayListExtra("shopCar") : null);
        mPresenter = new GoodsPresenter(this, this);
        mPresenter.init(savedInstanceState);
        // a paid order closes the goods screen too (OrderPayFinish.goodsDetail): its basket is ordered
        RxBus.getInstance().observe(OrderPayFinish.class).compose(this.<OrderPayFinish>bindToLifecycle()).subscribe(finish -> {
            // Clearing before finish makes finish report an empty basket with zero count and
            // money.
            if (finish.isGoodsDetail()) {
                resetShopCar(null);
                finish();
            }
        });
    }

    /**
     * Rebuilds the map and totals from a list, and null gives an empty basket. Example: one item
     * with count 2 at price 150 and one with count 1 at price 80 give count 3 and money 380.
     */
    private void resetShopCar(ArrayList<ShopCarItem> items) {
        shopCar.clear();
        int count = 0;
        int money = 0;
        if (items != null) {
            for (ShopCarItem item : items) {
                shopCar.put(item.getId(), item);
                count += item.getCount();
                money += item.getCount() * item.getPrice();
            }
        }
        reSetCountAndMoney(count, money);
    }

    /**
     * Stores the totals that submit and finish read, then refreshes the bar. The badge hides at
     * zero and submit is disabled, so an empty basket can't be ordered.
     */
    public void reSetCountAndMoney(int count, int money) {
        shopCarCount = count;
        shopCarMoney = money;
        mCount.setText(String.valueOf(count));
        mCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mMoney.setText("¥" + DisplayUtils.formatPrice(money));
        mSubmit.setEnabled(count > 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_xiyilan:
                if (shopCar.isEmpty()) {
                    return;
                }
                // The popup is made once, on the first click after layout, so the tab and pager
                // heights are measured. Later clicks only hand it the current map.
                if (shopCarPopupwindow == null) {
                    View top = findViewById(R.id.goods_tablayout);
                    shopCarPopupwindow = new ShopCarPopupwindow(this, shopCar, top.getHeight() + mViewPager.getHeight());
                } else {
                    shopCarPopupwindow.resetData(shopCar);
                }
                shopCarPopupwindow.showAsDropDown(findViewById(R.id.toolbar));
                break;
            case R.id.goods_submit:
                Intent intent = new Intent(this, OrderCreatePayActivity.class);
                intent.putExtra("shopCarCount", shopCarCount);
                // A fresh ArrayList of the values, in insertion order, since the extra takes a
                // list rather than the map.
                intent.putExtra("shopCar", new ArrayList<>(shopCar.values()));
                startActivityForResult(intent, PAY_ORDER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the order screen hands the basket back when the user goes back to change it
        if (requestCode == PAY_ORDER && resultCode == RESULT_OK && data != null) {
            // Replaces the whole basket with the returned list and recomputes the totals from it.
            resetShopCar(data.<ShopCarItem>getParcelableArrayListExtra("shopCar"));
        }
    }

    @Override
    public void setViewPager(PagerAdapter pagerAdapter, int pageCount) {
        // Keeps every page alive off screen, so switching tabs does not rebuild the goods pages.
        mViewPager.setOffscreenPageLimit(pageCount);
        mViewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.goods_tablayout)).setupWithViewPager(mViewPager);
        // Applied after the adapter is set, so the "index" extra selects a page that exists.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    @Override
    public void resetTitle(CharSequence cs) {
        setTitle(cs);
    }

    @Override
    public void addToCartAnimation(AnimationDetail ad, int count, int money) {
        reSetCountAndMoney(count, money);
    }

    @Override
    public Map<Integer, ShopCarItem> getShopCar() {
        // Returns the live map, not a copy: pages that change it change the basket directly.
        return shopCar;
    }

    @Override
    public FragmentManager obtainSupportFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("shopCarCount", shopCarCount);
        // Money goes back as a String while count stays an int, so callers must read them with
        // different getters.
        data.putExtra("shopCarMoney", String.valueOf(shopCarMoney));
        data.putExtra("shopCar", new ArrayList<>(shopCar.values()));
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        // Drops the sticky page type so a later goods screen or subscriber does not get this
        // screen's mode.
        EventBus.getDefault().removeStickyEvent(RxVoGoodsType.class);
        super.onDestroy();
    }
}
