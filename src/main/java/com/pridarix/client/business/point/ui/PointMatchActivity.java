/*
 * Runs the device setup step: one tap scans for a Wi-Fi access point whose SSID is exactly
 * ONE_POINT_NAME, a second tap joins it, and once joined the activity listens on TCP port 5001 for
 * the device and sends it the home network SSID, password and logged-in user id. The SSID and
 * password arrive as Intent extras from the screen that launched it. Scanning and the socket
 * exchange run on RxJava io threads and report to the main thread, where the binding's status and
 * icon change. Join progress comes back as WifiConnectStateWifi events on EventBus. targetResult
 * links the steps: the scan sets it, and connectionWifi reads it, so joining relies on a scan that
 * found the device.
 */
package com.pridarix.client.business.point.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.one.point.PointDeclare;
import com.pridarix.client.bean.one.point.WifiConnectStateWifi;
import com.pridarix.client.business.point.WifiReceiver;
import com.pridarix.client.databinding.ActivityMatchPointBinding;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.photo.WifiConnector;
import com.pridarix.client.photo.WifiHelper;
import com.pridarix.client.dialog.CustomToast;
import com.pridarix.client.dialog.ProgressDialogs;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class PointMatchActivity extends BaseActivity implements View.OnClickListener {

    ActivityMatchPointBinding mActivityMatchPointBinding;
    WifiHelper mWifiAdmin;
    ProgressDialog progress;
    String ssid;
    String wifiPassworld;
    private IntentFilter intentFilter;
    private WifiReceiver receiver;
    /**
     * Counts type-0 Wi-Fi events that did not name the device; once it is 5, the next event with
     * an empty SSID ends the attempt and resets it to 0.
     */
    private int errorCount = 0;
    /**
     * Cleared once the device network is joined, so the retry toast in onWifiState is no longer
     * shown after that.
     */
    private boolean isShow = true;
    /**
     * Tracks whether receiver is registered; registerReceiver() flips it and onDestroy reads it,
     * because unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean isRegister = false;
    View findPoint;

    private final String ONE_POINT_NAME = "duoxikey";
    /**
     * Written by the scan subscriber on the main thread, read by the scan loop on an io thread as
     * its stop condition, and read by connectionWifi.
     */
    ScanResult targetResult = null;
    private final String TAG = "POINT_MATCH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mActivityMatchPointBinding = DataBindingUtil.setContentView(this, R.layout.activity_match_point);
        mActivityMatchPointBinding.setClickListener(this);

        // Only created here; connectionWifi replaces it with a new dialog before showing one.
        progress = ProgressDialogs.createProgressDialog(this, "正在链接设置wifi请稍后...", true);

        Intent intent = getIntent();
        ssid = intent.getStringExtra("SSID");
        wifiPassworld = intent.getStringExtra("wifiPassworld");

        mWifiAdmin = new WifiHelper(this);
        mWifiAdmin.scan();

        // The receiver stays unregistered until connectionWifi succeeds; the filter covers signal
        // strength, network state and Wi-Fi radio state changes.
        receiver = new WifiReceiver(0);
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);


        // Status 1 with the search icon is also the state a failed scan returns to; the scan sets
        // 2 while running and 3 once the device is found.
        mActivityMatchPointBinding.setStatus(1);
        mActivityMatchPointBinding.setIconRes(R.mipmap.point_search);
        mActivityMatchPointBinding.setPointDeclare(new PointDeclare());
        mActivityMatchPointBinding.executePendingBindings();
        findPoint = findViewById(R.id.find_point);

        // Needed for onWifiState to receive events; balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.find_point:

                // Cleared so the scan loop runs again and a device found earlier is not reused.
                targetResult = null;
                mActivityMatchPointBinding.setStatus(2);

                Observable.create(new Observable.OnSubscribe<List<ScanResult>>() {
                    @Override
                    public void call(Subscriber<? super List<ScanResult>> subscriber) {
                        // Up to 10 rounds 500 ms apart, about 5 seconds in all; the loop stops
                        // early once onNext has set targetResult between rounds.
                        for (int i = 0; i < 10 && targetResult == null; i++) {
                            mWifiAdmin.scan();
                            subscriber.onNext(mWifiAdmin.getScanResults());
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        subscriber.onCompleted();
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ScanResult>>() {

                            @Override
                            public void onCompleted() {
                                // Runs after the loop ends: no match puts the screen back to
                                // status 1 with a toast, a match moves it to status 3.
                                if (targetResult == null) {
                                    mActivityMatchPointBinding.setStatus(1);
                                    mActivityMatchPointBinding.setIconRes(R.mipmap.point_search);
                                    mActivityMatchPointBinding.executePendingBindings();
                                    CustomToast.makeToast(EsApplication.getAppContext(), "未找到任何设备,请确认设备进入设置模式!!!", Toast.LENGTH_SHORT).show();
                                } else {
                                    mActivityMatchPointBinding.setStatus(3);
                                    mActivityMatchPointBinding.setIconRes(R.mipmap.point_found);
                                    mActivityMatchPointBinding.executePendingBindings();
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }

                            @Override
                            public void onNext(List<ScanResult> scanResults) {
                                // Uses exact, case-sensitive SSID equality; the first match wins
                                // and later batches are ignored once targetResult is set.
                                if (targetResult == null) {
                                    for (int i = 0; i < scanResults.size(); i++) {
                                        ScanResult scanResult = scanResults.get(i);
                                        if (scanResult.SSID.equals(ONE_POINT_NAME)) {
                                            targetResult = scanResult;
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                break;
            case R.id.connection:
                connectionWifi();
                break;
        }

    }

    public void connectionWifi() {
        // Starts a fresh count for this join attempt.
        errorCount = 0;

        WifiConnector connector = new WifiConnector(this);
        Log.d(TAG, "targetResult: " + targetResult.SSID);

        // Joins targetResult with an empty password string; on success the receiver is turned on
        // and a dialog stays up until onWifiState or the socket flow dismisses it.
        if (connector.connect(connector.createConfig(targetResult, ""))) {

            registerReceiver();
            progress = ProgressDialogs.createProgressDialog(this, "请稍后正在链接" + ONE_POINT_NAME + "...", true);
            progress.show();
        } else {

            if (progress != null) {
                progress.dismiss();
            }
            CustomToast.makeToast(this, "链接一点失败!!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Toggles rather than registers: called when unregistered it registers and sets isRegister,
     * otherwise it unregisters and clears it. connectionWifi uses it to turn the receiver on,
     * onWifiState to turn it off.
     */
    private void registerReceiver() {
        if (!isRegister) {
            registerReceiver(receiver, intentFilter);
            isRegister = true;
        } else {

            unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    /**
     * Delivered on the main thread; only events with type 0 are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiState(WifiConnectStateWifi event) {
        if (event.getType() == 0) {
            progress.dismiss();
            String name = event.getSSID();
            // Containment rather than equality, so the quoted form of the name also matches, e.g.
            // "\"duoxikey\"" contains ONE_POINT_NAME.
            if (!TextUtils.isEmpty(name) && name.indexOf(ONE_POINT_NAME) >= 0) {

                isShow = false;
                if (progress != null) {
                    progress.dismiss();
                }
                // Turns off the receiver that connectionWifi turned on, so later network changes
                // no longer reach this branch.
                registerReceiver();
                errorCount = 0;

                //开始发送数据
                connection();
            } else if (TextUtils.isEmpty(name) && errorCount == 5) {
                if (progress != null) {
                    progress.dismiss();
                }
                if (isShow) {
                    CustomToast.makeToast(this, "请点击重试!!!", Toast.LENGTH_SHORT).show();
                }
                registerReceiver();
                errorCount = 0;

            } else {
                // Counts every other event, including those naming another network, toward the
                // limit of 5.
                errorCount++;
            }
        }
    }

    public void connection() {

        // Builds the payload by stripping the quotes PointWifiActivity adds to the SSID; e.g. SSID
        // "\"Home\"", password abc, user id 42 give $$Home$abc$42$.
        final String data = String.format("$$%s$%s$%s$", ssid.replace("\"", ""), wifiPassworld, String.valueOf(LoginManager.getLoginDetail(this).getId()));
        Log.d(TAG, "data length: " + data.length());

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ServerSocket serverSocker = null;
                Socket socket = null;
                OutputStream outputStream = null;
                InputStream inputStream = null;
                subscriber.onStart();

                try {
                    // The device connects to the phone on port 5001; accept() blocks this io
                    // thread until it does.
                    serverSocker = new ServerSocket(5001);
                    final ServerSocket bound = serverSocker;
                    // Closing the server socket on unsubscribe makes a blocked accept() throw, so
                    // destroying the activity frees this thread.
                    subscriber.add(Subscriptions.create(() -> {
                        try {
                            bound.close();
                        } catch (IOException e) {
                            //no op
                        }
                    }));
                    socket = serverSocker.accept();
                    subscriber.onNext("一点绑定服务开启...");
                    boolean waiting = true;
                    if (socket.isConnected()) {
                        //拿到socket连接时真正的输入输出流
                        inputStream = socket.getInputStream();
                        //应该不阻塞,所以不用管
                        while (waiting) {
                            int avaiable = inputStream.available();
                            if (avaiable > 0) {
                                subscriber.onNext("开始收取信息...");
                                byte[] bytes = new byte[avaiable];
                                inputStream.read(bytes);
                                Log.d(TAG, "多洗一点版本号:" + new String(bytes));
                                outputStream = socket.getOutputStream();
                                outputStream.write(data.getBytes("US-ASCII"));
                                outputStream.flush();
                                Log.d(TAG, "开始刷入数据");
                                // Flips waiting to false so the loop ends after this one exchange.
                                waiting = !waiting;
                            }
                        }
                        // Takes whatever bytes are already available, possibly none, without
                        // waiting or checking them, then emits the success message that onNext
                        // matches.
                        int avaiable = inputStream.available();
                        byte[] bytes = new byte[avaiable];
                        inputStream.read(bytes);
                        Log.d(TAG, "配置完成 - end");
                        subscriber.onNext("来点配置成功");
                        subscriber.onCompleted();

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // I/O failures, including the close done on unsubscribe, go to onError, which
                    // shows the failure toast.
                    subscriber.onError(e);
                } finally {
                    // Nested so each close runs even if an earlier one throws; a stream or socket
                    // never opened is still null, and the throw from its close is swallowed too.
                    try {
                        try {
                            try {
                                try {
                                    inputStream.close();
                                } catch (Exception e) {
                                    //no op
                                }
                                outputStream.close();
                            } catch (Exception e) {
                                //no op
                            }
                            socket.close();
                        } catch (Exception e) {
                            //no op
                        }
                        serverSocker.close();
                    } catch (Exception e) {
                        //no op
                    }
                }
                subscriber.onCompleted();
            }
        })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (progress != null) {
                            progress.dismiss();
                        }
                        CustomToast.makeToast(PointMatchActivity.this, "链接一点失败!!!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String s) {

                        // Must equal the string emitted in call() exactly; each other progress
                        // message is shown as a toast instead.
                        if ("来点配置成功".equals(s)) {

                            // An indefinite snackbar anchored to the find button; its OK action
                            // closes the activity.
                            Snackbar.make(findPoint, "恭喜,一点配置成功", Snackbar.LENGTH_INDEFINITE).setAction("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }).show();
                        } else {
                            CustomToast.makeToast(PointMatchActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Only unregisters when registered, because after a successful join onWifiState has
        // already turned the receiver off.
        if (isRegister) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
