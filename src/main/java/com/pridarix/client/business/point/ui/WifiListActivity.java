/*
 * Lists nearby Wi-Fi networks and connects the phone to the one the user picks. Tapping a row
 * opens a WifiDialog whose callback is call(ssid, password). That method adds and enables a
 * network configuration, then registers WifiReceiver for Wi-Fi broadcasts. WifiConnectStateWifi
 * events arriving over RxBus are compared with the quoted target SSID. On a match the activity
 * opens PointMatchActivity with the SSID and password, then finishes. The isRegister flag tracks
 * the receiver's registration across call, the event handler, finish and onDestroy.
 */
package com.pridarix.client.business.point.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.databinding.WifiItemBinding;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.one.point.WifiConnectStateWifi;
import com.pridarix.client.business.point.WifiReceiver;
import com.pridarix.client.dialog.ProgressDialogs;
import android.support.design.widget.Snackbar;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.photo.WifiHelper;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

/**
 * 删除这个页面
 */
@Deprecated
public class WifiListActivity extends BaseActivity implements Action2<String, String> {
    private RecyclerView recyclerView;

    WifiHelper mWifiAdmin;
    ProgressDialog progress;

    WifiReceiver receiver;

    private IntentFilter intentFilter;

    /**
     * This holds the SSID wrapped in double quotes, because that form is compared with the event's
     * getSSID().
     */
    String targetSSID;
    String targetSSIDPWD;

    /**
     * This is true only while the receiver is registered, so each registration is unregistered at
     * most once.
     */
    boolean isRegister = false;
    /**
     * Counts RxBus events since the last connect attempt; call resets it to 0.
     */
    int errorCount = 0;

    /**
     * Cleared once a matching network has launched the next screen, so the password hint is no
     * longer shown.
     */
    boolean isShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_wifi);
        recyclerView = findViewById(R.id.PonitWifi_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initDefaultToolbar(true);
        setTitle("链接Wi-Fi");
        receiver = new WifiReceiver();

        mWifiAdmin = new WifiHelper(this);

        // The adapter's first data is whatever getScanResults returns right after this scan;
        // startDelay refreshes it later.
        mWifiAdmin.enableWifi();
        mWifiAdmin.scan();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's ScanResult is read from the view's tag, and its SSID goes to
                // the dialog as "name".
                ScanResult res = (ScanResult) v.getTag();
                WifiDialog dialog = new WifiDialog();
                Bundle bundle = new Bundle();
                dialog.setArguments(bundle);
                dialog.setAction(WifiListActivity.this);
                bundle.putString("name", res.SSID);
                dialog.show(getSupportFragmentManager(), res.SSID);
            }
        };
        final ObjectAdapter<ScanResult, BindingViewHolder> adpter = new ObjectAdapter<ScanResult, BindingViewHolder>(mWifiAdmin.getScanResults(), new com.mainli.adapterlib.recycler.BindingViewHolderFactory(), R.layout.item_wifi) {
            @Override
            public void onBindObject2View(BindingViewHolder holder, ScanResult item, int pos) {
                WifiItemBinding binding = (WifiItemBinding) holder.getBinding();
                binding.setText(item.SSID);
                binding.setScanResult(item);
                binding.setClickListener(listener);
                int res;
                // The level is a negative dBm value, so a larger absolute value means a weaker
                // signal. For example, -75 has an absolute value of 75, which is above 70, so it
                // gets signal3. A level of -45 gets signal1, and -105 gets signal4.
                if (Math.abs(item.level) > 100) {
                    res = R.mipmap.icon_wifi_signal4;
                } else if (Math.abs(item.level) > 80) {
                    res = R.mipmap.icon_wifi_signal3;
                } else if (Math.abs(item.level) > 70) {
                    res = R.mipmap.icon_wifi_signal3;
                } else if (Math.abs(item.level) > 60) {
                    res = R.mipmap.icon_wifi_signal3;
                } else if (Math.abs(item.level) > 50) {
                    res = R.mipmap.icon_wifi_signal1;
                } else {
                    res = R.mipmap.icon_wifi_signal1;
                }
                binding.setImageRes(res);
                binding.executePendingBindings();
            }
        };
        recyclerView.setAdapter(adpter);

        // The filter covers signal, network state and Wi-Fi state changes, but it is registered
        // only after enableNetwork succeeds.
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        startDelay(adpter);// 一开始搜取wifi。

        // The subscription is bound to the lifecycle, so events stop reaching this handler once
        // the binding ends it.
        RxBus.getInstance().observe(WifiConnectStateWifi.class).compose(bindToLifecycle()).subscribe(new Action1<WifiConnectStateWifi>() {
            @Override
            public void call(WifiConnectStateWifi wifi) {
                String cmpSSID = wifi.getSSID();
                // Matching works because targetSSID was stored with quotes; for example, a tapped
                // Office is compared as "\"Office\"".
                if (null != cmpSSID && cmpSSID.equals(targetSSID)) {
                    isShow = false;
                    startActivity(new Intent(WifiListActivity.this, PointMatchActivity.class).putExtra("SSID", cmpSSID).putExtra("wifiPassworld", targetSSIDPWD));
                    if (progress != null) progress.dismiss();
                    finish();
                }
                // The check runs before the increment, so it triggers on the third event after a
                // reset: the first two events raise the count from 0 to 2.
                if (errorCount == 2) {
                    if (progress != null) progress.dismiss();
                    if (isShow) tSnackbar("请检查WiFi密码!!!");
                    if (isRegister) unregisterReceiver(receiver);
                    isRegister = false;
                }

                errorCount++;
            }
        });
    }


    /**
     * Scans on the io scheduler and emits the results after a 3-second delay, then handles them on
     * the main thread. A null or empty list calls this method again, so scanning repeats about
     * every three seconds until a non-empty list arrives or the lifecycle ends the chain.
     */
    final void startDelay(final ObjectAdapter<ScanResult, BindingViewHolder> adapter) {
        Observable.create(new Observable.OnSubscribe<List<ScanResult>>() {
            @Override
            public void call(Subscriber<? super List<ScanResult>> subscriber) {
                mWifiAdmin.scan();
                subscriber.onNext(mWifiAdmin.getScanResults());
            }
        }).delay(3, TimeUnit.SECONDS)
                .unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<ScanResult>>() {
            @Override
            public void call(List<ScanResult> scanResults) {
                if (scanResults != null && scanResults.size() > 0) {
                    adapter.resetData(scanResults);
                } else {
                    startDelay(adapter);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only logged; no new scan is scheduled after one.
                Log.e("WifiListActivity", throwable.toString());
            }
        });
    }

    final void tSnackbar(String msg) {
        Snackbar.make(recyclerView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void call(String ssid, String password) {
        targetSSID = "\"" + ssid + "\"";
        targetSSIDPWD = password;

        // With an empty password only a hint is shown, and no network is added or enabled.
        if (TextUtils.isEmpty(password)) {
            tSnackbar("请输入WiFi-" + ssid + "的密码!!!");
        } else {
            WifiConfiguration wcg = mWifiAdmin.createConfiguration(ssid, targetSSIDPWD, 3);

            // 无论WiFi设置过没设置过都要连。
            int netID = mWifiAdmin.addNetwork(wcg);
            // A new attempt starts counting connection events from zero again.
            errorCount = 0;
            progress = ProgressDialogs.createProgressDialog(WifiListActivity.this, "请稍后正在链接" + ssid + "...", true);
            progress.show();
            // If enabling the network fails, the receiver is not registered; the progress dialog
            // closes and a wrong-password message is shown.
            if (mWifiAdmin.enableNetwork(netID)) {
                if (!isRegister) {
                    registerReceiver(receiver, intentFilter);
                    isRegister = true;
                }
            } else {
                progress.dismiss();
                tSnackbar(ssid + "密码错误,请检查密码!!!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // finish already unregisters and clears the flag, so this only unregisters when
        // destruction happens without finish.
        if (isRegister) unregisterReceiver(receiver);
        isRegister = false;
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (isRegister) unregisterReceiver(receiver);
        isRegister = false;
        super.finish();
    }
}
