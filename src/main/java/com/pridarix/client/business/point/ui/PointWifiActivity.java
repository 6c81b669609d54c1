/*
 * Lists nearby Wi-Fi networks, asks for a password in a WifiDialog, joins the chosen network and,
 * when a Wi-Fi event reports that network, opens PointMatchActivity with its SSID and password. On
 * create it turns Wi-Fi on and scans, then rescans once and swaps in fresh results. The dialog
 * hands back its choice through call(ssid, password). The receiver is registered only while a join
 * is pending, and WifiConnectStateWifi events arrive sticky from EventBus.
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
import android.view.View;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.one.point.WifiConnectStateWifi;
import com.pridarix.client.business.point.WifiReceiver;
import com.pridarix.client.databinding.WifiItemBinding;
import com.pridarix.client.photo.WifiHelper;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.BindingViewHolderFactory;
import com.mainli.adapterlib.recycler.ObjectAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

/**
 * Implements Action2 so WifiDialog can pass back the chosen SSID and the typed password.
 */
public class PointWifiActivity extends BaseActivity implements Action2<String, String> {

    WifiHelper mWifiAdmin;
    private RecyclerView recyclerView;
    private String targetSSID;
    private String targetSSIDPWD;
    private WifiReceiver receiver;
    private IntentFilter intentFilter;
    /**
     * Keeps registration and unregistration to one each; checked in call, onWifiState, onDestroy
     * and finish.
     */
    private boolean isRegister = false;

    private ProgressDialog progress;
    /**
     * Reset to 0 in call; each type-0 event adds one, and the third event after the reset sees 2
     * and abandons the attempt.
     */
    private int errorCount = 0;

    private boolean isShow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.point_fragment);

        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        initDefaultToolbar(true);
        setTitle("链接Wi-Fi");

        receiver = new WifiReceiver(0);
        mWifiAdmin = new WifiHelper(this);
        mWifiAdmin.enableWifi();
        mWifiAdmin.scan();

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on the clicked view's tag being that row's ScanResult.
                ScanResult scanResult = (ScanResult) v.getTag();
                WifiDialog wifiDialog = new WifiDialog();
                Bundle bundle = new Bundle();
                wifiDialog.setArguments(bundle);
                wifiDialog.setAction(PointWifiActivity.this);
                bundle.putString("name", scanResult.SSID);
                wifiDialog.show(getSupportFragmentManager(), scanResult.SSID);
            }
        };


        final ObjectAdapter<ScanResult, BindingViewHolder> adapter
                = new ObjectAdapter<ScanResult, BindingViewHolder>(mWifiAdmin.getScanResults(), new BindingViewHolderFactory(), R.layout.item_wifi) {
            @Override
            public void onBindObject2View(final BindingViewHolder holder, ScanResult scanResult, int index) {
                WifiItemBinding mWifiItemBinding = (WifiItemBinding) holder.getBinding();

                mWifiItemBinding.setText(scanResult.SSID);
                mWifiItemBinding.setScanResult(scanResult);
                mWifiItemBinding.setClickListener(onClickListener);
                // level is RSSI in dBm and negative, so a larger absolute value means a weaker
                // signal: -105 gives signal4, -85 signal3, -45 signal1.
                int level = scanResult.level;

                // signal icon by strength
                if (Math.abs(level) > 100) {
                    mWifiItemBinding.setImageRes(R.mipmap.icon_wifi_signal4);
                } else if (Math.abs(level) > 80) {
                    mWifiItemBinding.setImageRes(R.mipmap.icon_wifi_signal3);
                } else if (Math.abs(level) > 70) {
                    mWifiItemBinding.setImageRes(R.mipmap.icon_wifi_signal3);
                } else if (Math.abs(level) > 60) {
                    mWifiItemBinding.setImageRes(R.mipmap.icon_wifi_signal3);
                } else if (Math.abs(level) > 50) {
                    mWifiItemBinding.setImageRes(R.mipmap.icon_wifi_signal1);
                } else {
                    mWifiItemBinding.setImageRes(R.mipmap.icon_wifi_signal1);
                }

                mWifiItemBinding.executePendingBindings();
            }
        };

        recyclerView.setAdapter(adapter);

        EventBus.getDefault().register(this);
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        startDelay(adapter);
    }

    private void startDelay(final ObjectAdapter<ScanResult, BindingViewHolder> adapter) {

        Observable.create(new Observable.OnSubscribe<List<ScanResult>>() {
            @Override
            public void call(Subscriber<? super List<ScanResult>> subscriber) {
                mWifiAdmin.scan();
                subscriber.onNext(mWifiAdmin.getScanResults());
            }
        })
                .delay(5, TimeUnit.SECONDS)
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ScanResult>>() {
                    @Override
                    public void call(List<ScanResult> scanResults) {
                        adapter.resetData(scanResults);
                    }
                });

    }

    /**
     * Sticky, so the last WifiConnectStateWifi posted is delivered as soon as this activity
     * registers, as well as later ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onWifiState(WifiConnectStateWifi event) {
        if (event.getType() == 0) {
            String name = event.getSSID();
            // targetSSID carries quotes, so it matches only an event SSID in quoted form.
            if (name != null && name.equals(targetSSID)) {

                isShow = false;
                // Hands on the quoted name; PointMatchActivity strips the quotes before sending
                // it.
                startActivity(new Intent(this, PointMatchActivity.class).putExtra("SSID", name).putExtra("wifiPassworld", targetSSIDPWD));
                if (progress != null) {
                    progress.dismiss();
                }
                finish();
            }
            // Also reached right after a match, where isShow, already cleared, suppresses the
            // password toast.
            if (errorCount == 2) {

                if (progress != null) {
                    progress.dismiss();
                }
                if (isShow) {
                    CustomToast.makeToast(this, "请检查WiFi密码!!!", Toast.LENGTH_SHORT).show();
                }
                if (isRegister) {
                    unregisterReceiver(receiver);
                }
                isRegister = false;

            }
            errorCount++;
        }
    }

    @Override
    public void call(String ssid, String password) {
        // Stored with quotes to match the event SSID in onWifiState; e.g. Home becomes "\"Home\"".
        targetSSID = "\"" + ssid + "\"";
        targetSSIDPWD = password;

        // An empty password only shows a toast; no join is attempted.
        if (TextUtils.isEmpty(password)) {
            CustomToast.makeToast(this, "请输入WiFi-" + ssid + "的密码!!!", Toast.LENGTH_SHORT).show();
        } else {
            WifiConfiguration configuration = mWifiAdmin.createConfiguration(ssid, password, 3);
            int netId = mWifiAdmin.addNetwork(configuration);

            errorCount = 0;

            progress = ProgressDialogs.createProgressDialog(this, "请稍后正在链接" + ssid + "...", true);

            progress.show();

            // If enabling the saved network fails, the dialog is dismissed and a wrong-password
            // toast shown; otherwise the receiver is registered once for the result.
            if (mWifiAdmin.enableNetwork(netId)) {

                if (!isRegister) {
                    registerReceiver(receiver, intentFilter);
                    isRegister = true;
                }
            } else {
                progress.dismiss();
                CustomToast.makeToast(this, ssid + "密码错误,请检查密码!!!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (isRegister) {
            unregisterReceiver(receiver);
        }
        isRegister = false;
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (isRegister) {
            unregisterReceiver(receiver);
        }
        isRegister = false;
        super.finish();
    }
}
