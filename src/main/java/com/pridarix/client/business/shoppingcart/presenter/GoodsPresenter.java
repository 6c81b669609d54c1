/*
 * Loads the goods categories for the current city and shows each as a tab page, then keeps the
 * cart totals current whenever an add-to-cart event arrives. init must run first: it registers on
 * EventBus, builds the HTTP service and starts loading. Loading reads a per-city cache file on an
 * IO thread and uses it if it is under a day old; otherwise it fetches from the server, shows the
 * result and writes a fresh cache in the background. Both paths end in initData, which builds one
 * fragment per category and hands the UI an adapter over mFragments; destroy clears that list and
 * unregisters.
 */
package com.pridarix.client.business.shoppingcart.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.pridarix.client.base.presenter.BasePresenter;
import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.good.GoodsInfo;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.shoppingcar.AnimationDetail;
import com.pridarix.client.bean.shoppingcar.HttpGoodsData;
import com.pridarix.client.business.shoppingcart.ui.GoodsUi;
import com.pridarix.client.business.shoppingcart.ui.fragments.GoodTypeShowFragment;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;
import com.pridarix.client.photo.TimedData;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePresenter {
    public final static String GOODS_DATA = "GoodsData";
    /**
     * One page per category, in list order; built by initData and read live by the adapter, so it
     * must be filled before the pager asks for items.
     */
    List<GoodTypeShowFragment> mFragments;
    private GoodsUi mGoodsUi;
    /**
     * Created in init; obtainDataFromHttp dereferences it, so no loading may start before init.
     */
    private HttpGoodsData httpGoodsData;


    public GoodsPresenter( LifecycleProvider<ActivityEvent>
            lifecycleProvider, GoodsUi goodsUi) {
        super(lifecycleProvider);
        this.mGoodsUi = goodsUi;
    }


    /**
     * defaultData is not read; the order of register, service creation and load matters because
     * loading can reach the network path immediately.
     */
    public void init(Bundle defaultData) {
        EventBus.getDefault().register(this);
        httpGoodsData = RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", HttpGoodsData.class);
        loodingData();

    }

    private void loodingData() {
        // The UI is cast to Activity here and to Context below, so GoodsUi must be implemented by
        // an Activity.
        final ProgressDialog dialog = ProgressDialogs.createProgressDialog((Activity) mGoodsUi, "正在加载商品列表,请稍后...", false);
        dialog.show();
        String id_city = CurrentCity.getCurrentCity().getId_city();
        // The city id is part of the file name, so each city keeps its own cache and switching
        // city never reuses another city's goods.
        final String availablePath = AppFiles.getFilePath((Context) mGoodsUi, "SKU.pridarix." + id_city);

        if (FileUtils.fileExists(availablePath)) {

            Observable.create(new Observable.OnSubscribe<TimedData<ArrayList<GoodsType>>>() {
                @Override
                public void call(Subscriber<? super TimedData<ArrayList<GoodsType>>> subscriber) {
                    subscriber.onStart();
                    // The file is read inside the IO-scheduled source, so the disk access stays
                    // off the main thread.
                    TimedData<ArrayList<GoodsType>> timedData = (TimedData<ArrayList<GoodsType>>) FileUtils.readObject(availablePath);
                    subscriber.onNext(timedData);
                    subscriber.onCompleted();
                }
            })
                    .map(new Func1<TimedData<ArrayList<GoodsType>>, ArrayList<GoodsType>>() {
                        @Override
                        public ArrayList<GoodsType> call(TimedData<ArrayList<GoodsType>> data) {
                            // Returning null marks the cache as unusable, which the subscriber
                            // below turns into a network request.
                            ArrayList<GoodsType> goodsTypes = null;
                            if (data != null) {
                                // A cache written 2 hours ago gives 7,200,000 ms and is used; 25
                                // hours gives 90,000,000, over the 86,400,000 limit, so it is
                                // refetched; a negative gap from a clock set back also fails and
                                // refetches.
                                long time = System.currentTimeMillis() - data.getTime();
                                // 小于一天
                                if (time > 0 && time <= 24 * 3600 * 1000L) {
                                    goodsTypes = data.getData();
                                }
                            }
                            return goodsTypes;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<ArrayList<GoodsType>>bindToLifecycle())
                    .subscribe(new Action1<ArrayList<GoodsType>>() {
                        @Override
                        public void call(ArrayList<GoodsType> goodsTypes) {
                            // A stale, missing or unreadable-as-null cache falls through to the
                            // server with the same dialog still showing.
                            if (goodsTypes == null) {
                                obtainDataFromHttp(availablePath, dialog);
                            } else {
                                initData(goodsTypes, dialog);
                            }
                        }
                    });


        } else {

            // No cache file yet, so go straight to the server.
            obtainDataFromHttp(availablePath, dialog);
        }


    }

    /**
     * The dialog passed in is closed by initData on success or by onError on failure, so it never
     * stays open.
     */
    final void obtainDataFromHttp(final String availablePath, final ProgressDialog dialog) {

        httpGoodsData.obtainSKU(CurrentCity.getCurrentCity().getId_city())
                .compose(RequestTransformers.defaultTransformer())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ArrayList<GoodsType>>() {
                    @Override
                    public void onSuccess(final ArrayList<GoodsType> list) {
                        // The pages are shown first and the cache written afterwards, so the user
                        // does not wait on the disk write.
                        initData(list, dialog);
                        //子线程写入 缓存, 不影响运行
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                subscriber.onStart();
                                TimedData<ArrayList<GoodsType>> timedData = new TimedData<ArrayList<GoodsType>>();
                                timedData.setData(list);
                                // This timestamp is what the one-day freshness check in
                                // loodingData measures against.
                                timedData.setTime(System.currentTimeMillis());
                                boolean writeObject = FileUtils.writeObject(timedData, availablePath);
                                subscriber.onNext(writeObject);
                                subscriber.onCompleted();
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .subscribe();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs first, then the loading dialog is closed.
                        super.onError(throwable);
                        dialog.dismiss();

                    }
                });
    }

    final void initData(ArrayList<GoodsType> list, final ProgressDialog dialog) {
        // An empty or null list closes the dialog and returns without touching the pager, so the
        // UI keeps whatever it showed before.
        if (list == null || list.size() <= 0) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        mFragments = new ArrayList<GoodTypeShowFragment>(list.size());
        for (int i = 0; i < list.size(); i++) {
            Bundle bundle = new Bundle();
            // Each fragment carries its category under GOODS_DATA; getPageTitle reads it back from
            // the same key.
            bundle.putParcelable(GOODS_DATA, list.get(i));
            mFragments.add(GoodTypeShowFragment.newInstance(bundle));
        }

        // The page count is passed alongside the adapter so the UI can size its tabs.
        mGoodsUi.setViewPager(getAdapter(), list.size());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The adapter reads mFragments at call time rather than holding a copy, so replacing the list
     * changes what it returns.
     */
    private FragmentPagerAdapter getAdapter() {
        FragmentPagerAdapter adpater = new FragmentPagerAdapter(mGoodsUi.obtainSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                GoodTypeShowFragment fragment = mFragments.get(position);
                Bundle arguments = fragment.getArguments();
                GoodsType goodsType = arguments.getParcelable(GOODS_DATA);
                return String.valueOf(goodsType.getTitle());
            }
        };
        return adpater;
    }

    /**
     * Delivered on the main thread because it mutates the UI's cart map and starts an animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnimationExecuse(AnimationDetail detail) {
        // The map is owned by the UI and changed in place, keyed by goods id.
        Map<Integer, ShopCarItem> carItemMap = mGoodsUi.getShopCar();
        GoodsInfo goodsInfo = detail.getGoodsInfo();
        // First add creates an entry with count 1 at the pre-price; later adds only increment the
        // count.
        if (!carItemMap.containsKey(goodsInfo.getId())) {
            carItemMap.put(goodsInfo.getId(), new ShopCarItem(goodsInfo.getId(), goodsInfo.getTitle(), goodsInfo.getPrePrice(), 1, goodsInfo.getItemcode()));
        } else {
            ShopCarItem carItem = carItemMap.get(goodsInfo.getId());
            carItem.setCount(carItem.getCount() + 1);
        }
        // Totals are recomputed over the whole cart: items priced 5 with count 2 and priced 3 with
        // count 1 give count 3 and money 13.
        int count = 0;
        int money = 0;
        for (ShopCarItem shopCarItem : carItemMap.values()) {
            int count1 = shopCarItem.getCount();
            int price = shopCarItem.getPrice();
            money += count1 * price;
            count += count1;
        }
        mGoodsUi.addToCartAnimation(detail, count, money);
    }

    @Override
    public void destroy() {
        // Unregisters so EventBus stops delivering cart events to this presenter.
        mFragments = null;
        EventBus.getDefault().unregister(this);
    }

}
