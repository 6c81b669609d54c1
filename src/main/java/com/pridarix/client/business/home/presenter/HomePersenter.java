/*
 * Drives the home screen: for a chosen city it loads the goods class list and the home detail
 * (cooperation brands, slider and banner) and hands them to the HomeUi. Class lists are cached in
 * a file as a timestamped, city-tagged object. A cache entry younger than a day for the same city
 * is shown instead of calling the server, and a miss or read error falls back to the network,
 * which rewrites the file. Requests are bound to the UI lifecycle and pass through the shared
 * default transformer. The presenter also keeps a city list seeded with a default entry and opens
 * order or brand screens on click.
 */
package com.pridarix.client.business.home.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.BasePresenter;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.home.HomeDetail;
import com.pridarix.client.business.home.model.HttpHome;
import com.pridarix.client.business.home.ui.BrandActivity;
import com.pridarix.client.business.home.ui.HeiKeStoreCreateOrderActivity;
import com.pridarix.client.business.home.ui.HomeUi;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;
import com.pridarix.client.photo.AppFiles;
import com.pridarix.client.photo.FileUtils;
import com.pridarix.client.photo.TimedData;

import java.util.ArrayList;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 首页Persenter
 */
public class HomePersenter implements View.OnClickListener, BasePresenter {

    /**
     * Every load and click path dereferences this, and destroy sets it to null, so none of them
     * should run after destroy.
     */
    HomeUi mUi;


    /**
     * Retrofit service built once in the constructor and also cleared by destroy.
     */
    private HttpHome http;

    public HomePersenter(HomeUi ui) {
        this.mUi = ui;
        http = RetrofitClient.createService("https://mapi.shop.example:8091/mapi/v1/", HttpHome.class);

    }

    /**
     * Only asks the UI for its current city and ignores the result; nothing is loaded until
     * switchTheCity is called.
     */
    public void init(Bundle savedInstanceState) {
        mUi.getCurrentCity();
    }

    /**
     * Both loads start independently for the same city id: the class list, cache first, and the
     * home detail.
     */
    public void switchTheCity(City city) {
        loadClass(city.getId_city());
        loadBannerCooperation(city.getId_city());
    }

    /**
     * Loads the home detail for a city; brand and slider go together to the cooperation area, and
     * the banner goes to the banner view.
     */
    private void loadBannerCooperation(String cityId) {
        http.home(cityId)
                .compose(mUi.<RootResponse<HomeDetail>>bindToLifecycleRxJava())
                .compose(RequestTransformers.<RootResponse<HomeDetail>>defaultTransformer())
                .subscribe(new ResponseSubscriber<HomeDetail>() {
                    @Override
                    public void onSuccess(HomeDetail result) {
                        mUi.resetCooperationData(result.getBrand(), result.getSlider());
                       mUi.bindingBannerData(result.getBanner());
                    }

                    // closeRefresh runs on both terminal events, so the refresh indicator stops
                    // whether the request fails or completes.
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mUi.closeRefresh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mUi.closeRefresh();
                    }
                });

    }


    /**
     * Shows the class list for cityId from the cache file when the entry is fresh and tagged for
     * that city, otherwise from the server.
     */
    private void loadClass(final String cityId) {

        // The file name uses the UI's current city id, for example "SKU.home.pridarix.110100". The
        // stored tag is compared with cityId below, so an entry saved for another city is ignored.
        final String availablePath = AppFiles.getFilePath(mUi.obtainContext(), String.format("SKU.home.pridarix.%s", mUi.getCurrentCity().getId_city()));
        // Without a cache file the server is asked directly.
        if (FileUtils.fileExists(availablePath)) {
            Observable.create(new Observable.OnSubscribe<TimedData<ArrayList<GoodsType>>>() {
                @Override
                public void call(Subscriber<? super TimedData<ArrayList<GoodsType>>> subscriber) {
                    subscriber.onStart();
                    // The stored object is read and cast on an io thread; a read or cast failure
                    // reaches onError below.
                    subscriber.onNext((TimedData<ArrayList<GoodsType>>) FileUtils.readObject(availablePath));
                    subscriber.onCompleted();

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<TimedData<ArrayList<GoodsType>>, ArrayList<GoodsType>>() {
                        @Override
                        public ArrayList<GoodsType> call(TimedData<ArrayList<GoodsType>> arrayListTimedData) {

                            // An entry counts as fresh when it is at most 24 * 60 * 60 * 1000 =
                            // 86,400,000 ms old and tagged with cityId; anything else maps to
                            // null. A file written 25 hours ago gives 90,000,000 ms, so null is
                            // emitted and the list is fetched again.
                            long between = System.currentTimeMillis() - arrayListTimedData.getTime();
                            return !(between <= 24 * 60 * 60 * 1000) || !cityId.equals(arrayListTimedData.getTag()) ? null : arrayListTimedData.getData();
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .compose(mUi.<ArrayList<GoodsType>>bindToLifecycleRxJava())
                    .subscribe(new Subscriber<ArrayList<GoodsType>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            // A failed read is treated like a cache miss and goes to the server.
                            loadHttpClass(cityId, availablePath);

                        }

                        @Override
                        public void onNext(ArrayList<GoodsType> list) {
                            // Null is the stale or wrong-city signal from the map above.
                            if (list == null) {
                                loadHttpClass(cityId, availablePath);
                            } else {
                                mUi.resetClassSelctData(list);
                            }
                        }
                    });
        } else {
            loadHttpClass(cityId, availablePath);
        }
    }

    /**
     * Fetches the class list and shows it at once, then saves it on an io thread to availablePath
     * with the current time and cityId as tag, so a later loadClass for that city within a day can
     * skip the request.
     */
    final void loadHttpClass(final String cityId, final String availablePath) {

        http.obtainClass(cityId)
                .compose(mUi.<RootResponse<ArrayList<GoodsType>>>bindToLifecycleRxJava())
                .compose(RequestTransformers.<RootResponse<ArrayList<GoodsType>>>defaultTransformer())
                .subscribe(new ResponseSubscriber<ArrayList<GoodsType>>() {
                    @Override
                    public void onSuccess(final ArrayList<GoodsType> result) {
                        mUi.resetClassSelctData(result);
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                subscriber.onStart();
                                TimedData<ArrayList<GoodsType>> data = new TimedData<ArrayList<GoodsType>>();
                                data.setData(result);
                                data.setTime(System.currentTimeMillis());
                                data.setTag(cityId);
                                subscriber.onNext(FileUtils.writeObject(data, availablePath));
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io()).subscribe();

                    }
                });
    }


    @Override
    public void destroy() {
        mUi = null;
        http = null;
    }

    Call<RootResponse<ArrayList<City>>> cityCall;

    /**
     * Fills mCitys once. While it is null or empty, a single default city is added immediately,
     * and the server list replaces it only if it arrives non-empty, so a failed or empty reply
     * leaves the default in place. A call made after the list is filled does nothing.
     */
    public void initCity() {
        if (mCitys == null || mCitys.size() == 0) {
            mCitys = new ArrayList<>();
            //默认的
            mCitys.add(new City("110100", "北京市"));

            http.obtainCity()
                    .compose(mUi.<RootResponse<ArrayList<City>>>bindToLifecycleRxJava())
                    .compose(RequestTransformers.<RootResponse<ArrayList<City>>>defaultTransformer())
                    .subscribe(new ResponseSubscriber<ArrayList<City>>() {
                        @Override
                        public void onSuccess(ArrayList<City> cities) {

                            if (cities != null && cities.size() > 0) {
                                mCitys = cities;
                            }
                        }
                    });
        }

    }

    ArrayList<City> mCitys;

    /**
     * Each known layout opens its screen with an explicit Intent on the UI's context; other view
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {
        Intent creatIntent = new Intent();
        switch (v.getId()) {
            case R.id.topLayout:
                creatIntent.setClass(mUi.obtainContext(), OrderCreateActivity.class);
                mUi.obtainContext().startActivity(creatIntent);
                break;

            case R.id.bottomLayout:
                //品牌合作
                creatIntent.setClass(mUi.obtainContext(), BrandActivity.class);
                mUi.obtainContext().startActivity(creatIntent);
                break;

            case R.id.actionLayout:
                creatIntent.setClass(mUi.obtainContext(), HeiKeStoreCreateOrderActivity.class);
                mUi.obtainContext().startActivity(creatIntent);


                break;
        }
    }


}
