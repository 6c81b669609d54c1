/*
 * Lists nearby Wifi networks and returns the tapped ScanResult to the caller as the RESULT extra
 * with RESULT_OK. On create, it enables Wifi, requests a scan and fills the adapter with whatever
 * results exist already. startDelay then keeps rescanning until a non-empty list arrives, which
 * replaces the adapter data. Each row binds the SSID, the ScanResult, one shared click listener
 * and a signal icon chosen from the absolute level.
 */
package com.pridarix.client.business.point.banding;

import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.databinding.WifiItemBinding;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.photo.WifiHelper;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OPWifiListActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Shared by onCreate and the background scans in startDelay.
     */
    WifiHelper mWifiAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_wifi);
        recyclerView = findViewById(R.id.PonitWifi_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.initDefaultToolbar(true, R.mipmap.icon_point_left);
        setTitle("多洗一点");

        mWifiAdmin = new WifiHelper(this);
        mWifiAdmin.enableWifi();
        //开始扫描网络
        mWifiAdmin.scan();

        // One listener serves every row and expects the clicked view's tag to hold that row's
        // ScanResult; ScanResult is Parcelable, so it fits in the result Intent.
        View.OnClickListener listener = v -> {
            ScanResult data = (ScanResult) v.getTag();
            setResult(Activity.RESULT_OK, new Intent().putExtra("RESULT", data));
            finish();
        };

        ObjectAdapter<ScanResult, BindingViewHolder> adapter =
                new ObjectAdapter<ScanResult, BindingViewHolder>(mWifiAdmin.getScanResults(),
                        new com.mainli.adapterlib.recycler.BindingViewHolderFactory(), R.layout.item_wifi) {

                    @Override
                    public void onBindObject2View(BindingViewHolder holder, ScanResult object, int position) {
                        WifiItemBinding dataBinding = (WifiItemBinding) holder.getBinding();
                        dataBinding.setText(object.SSID);
                        dataBinding.setScanResult(object);
                        dataBinding.setClickListener(listener);
                        // Icon buckets by absolute level: above 100 gives signal4, 61 to 100 gives
                        // signal3, and 60 or less gives signal1. For example, level -75 gives 75
                        // and signal3, while -45 gives signal1.
                        if (Math.abs(object.level) > 100) {
                            dataBinding.setImageRes(R.mipmap.icon_wifi_signal4);
                        } else if (Math.abs(object.level) > 80) {
                            dataBinding.setImageRes(R.mipmap.icon_wifi_signal3);
                        } else if (Math.abs(object.level) > 70) {
                            dataBinding.setImageRes(R.mipmap.icon_wifi_signal3);

                        } else if (Math.abs(object.level) > 60) {
                            dataBinding.setImageRes(R.mipmap.icon_wifi_signal3);
                        } else if (Math.abs(object.level) > 50) {
                            dataBinding.setImageRes(R.mipmap.icon_wifi_signal1);
                        } else {
                            dataBinding.setImageRes(R.mipmap.icon_wifi_signal1);
                        }
                        // Applies the bound values immediately, so a recycled row does not show
                        // the previous item's data.
                        dataBinding.executePendingBindings();
                    }
                };
        recyclerView.setAdapter(adapter);
        startDelay(adapter);
    }

    //延时3秒后重新扫描Wifi,列表为空时继续重试
    final void startDelay(ObjectAdapter<ScanResult, BindingViewHolder> adapter) {
        // The list is read right after the scan request on the io thread; only its delivery to the
        // main thread waits 3 seconds.
        Observable.create((Observable.OnSubscribe<List<ScanResult>>) subscriber -> {
            mWifiAdmin.scan();
            subscriber.onNext(mWifiAdmin.getScanResults());
        }).delay(3L, TimeUnit.SECONDS).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // A non-empty list replaces the adapter data and stops the polling. An empty or null
            // list recurses, so each new subscription, ended by bindToLifecycle, polls again.
            if (null != list && list.size() > 0) {
                adapter.resetData(list);
            } else {
                startDelay(adapter);
            }
        }, throwable -> Log.e("WifiListActivity", throwable.toString()));
    }


}
