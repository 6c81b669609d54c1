/*
 * Runs a multi-step pairing flow in one content container. Step 1 collects a Wifi name and
 * password, and step 2 picks the device's network, which the activity then joins. When an RxBus
 * event reports a connected SSID containing ONE_POINT_NAME, the activity sends those credentials
 * and the logged-in user id to the device over a local TCP socket. Fragments report back through
 * the Step callbacks and the Action2 call, and each transition replaces the fragment in
 * R.id.content. mWifiName and mPassworld must be set by call before bandingPridaRixKey runs,
 * because both are formatted into the payload.
 */
package com.pridarix.client.business.point.banding;

import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.pridarix.client.R;
import com.pridarix.client.databinding.ActivityOpBadndingBinding;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.one.point.WifiConnectStateWifi;
import com.pridarix.client.business.point.WifiReceiver;
import com.pridarix.client.login.LoginManager;
import android.support.design.widget.Snackbar;
import com.pridarix.client.photo.RxBus;
import com.pridarix.client.photo.WifiConnector;
import com.trello.rxlifecycle.android.ActivityEvent;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 这是指绑定新的多洗一点
 */

public class BandingOPActivity extends BaseActivity implements Show1_3ResultFragment.Show1_3ResultCall, Step2_3Fragment.Step2Call, Step4Fragment.Step4Call, Action2<String, String> {
    private ActivityOpBadndingBinding mBinding;

    /**
     * Substring searched for anywhere in a connected SSID, so an SSID such as duoxikey01 also
     * counts as the device's network.
     */
    public final String ONE_POINT_NAME = "duoxikey";

    private WifiReceiver receiver;
    private IntentFilter intentFilter;
    private String mWifiName;//当前所选的Wifi
    private String mPassworld;//当前所选Wifi的密码,向多洗一点发送的时候需要加上密码和用户ID等字段
    /**
     * Set to true by connectionWifi when it registers the receiver, and cleared when the matching
     * RxBus event unregisters it; onDestroy reads it to decide whether an unregister is still
     * needed.
     */
    private boolean isRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_op_badnding);
        this.initDefaultToolbar(true, R.mipmap.icon_point_left);
        setTitle("多洗一点");

        switchIndex(1);
        initWifiReceiver();

        // The subscription is bound to the activity lifecycle. On a matching SSID, pairing starts
        // first and the receiver is then unregistered, with the flag cleared before the unregister
        // call.
        RxBus.getInstance().observe(WifiConnectStateWifi.class).compose(bindToLifecycle()).subscribe(wifiStateDetail -> {
            String ssid = wifiStateDetail.getSSID();
            if (!TextUtils.isEmpty(ssid) && ssid.indexOf(ONE_POINT_NAME) >= 0) {
                bandingPridaRixKey();
                isRegister = false;
                unregisterReceiver(receiver);
            }
        }, throwable -> {
            System.out.println(throwable.toString());
        });
    }

    @Override
    public void call(String cWifiName, String mPassworld) {//这个是指在第一步wifi输入密码 或者是第一步直接点的下一步
        this.mWifiName = cWifiName;
        this.mPassworld = mPassworld;
        switchIndex(2);
    }

    @Override
    public void onStep2Success(ScanResult Wifi) {
        connectionWifi(Wifi);
    }

    @Override
    public void onStep2Failed(String msg) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content,
                Show1_3ResultFragment.create(this, false, msg)).commit();
    }

    @Override
    public void switchIndex(int index) {
        index = index < 1 && index > 4 ? 1 : index;
        mBinding.setIndex(index);

        if (1 == index) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, Step1Fragment.create(this)).commit();
        } else if (2 == index) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, Step2_3Fragment.create(this)).commit();
        }
    }


    //连接到指定的wifi上开始绑定多洗一点的程序
    public void connectionWifi(ScanResult Wifi) {
        // Builds a config from the ScanResult with a null second argument. Success only registers
        // the receiver, because pairing waits for the RxBus event; failure shows a retry-later
        // result.
        WifiConnector wifiConnect = new WifiConnector(this);
        if (wifiConnect.connect(wifiConnect.createConfig(Wifi, null))) {
            isRegister = true;
            registerReceiver(receiver, intentFilter);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    Show1_3ResultFragment.create(this, false, "稍后重试")).commit();
        }
    }

    //如果连接Wifi成功,则开始绑定多洗一点,然后再显示结果
    public void bandingPridaRixKey() {
        //相应的格式为wifi名称和密码,用户ID
        String bandingString = String.format("$$%s$%s$%s$", mWifiName.replace("\"", ""), mPassworld, LoginManager.getLoginDetail(EsApplication.getAppContext()).getId());
        // Example payload: mWifiName "\"Home\"", password abc and user id 42 give $$Home$abc$42$.
        // On the io scheduler, the code listens on port 5001 and waits for the device to connect.
        // It reads the device's first chunk, replies with the payload in US-ASCII, and emits what
        // it read.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            subscriber.onStart();
            ServerSocket server = null;
            Socket socket = null;
            InputStream is = null;
            OutputStream os = null;
            try {
                //实例化serverSocket对象,指定客户端连接的端口号
                server = new ServerSocket(5001);
                // Closing the server when the subscription ends, for example on DESTROY through
                // bindUntilEvent, makes the blocking accept throw, so the io thread is freed.
                final ServerSocket bound = server;
                subscriber.add(Subscriptions.create(() -> {
                    try {
                        bound.close();
                    } catch (IOException e) {
                    }
                }));

                //在指定的端口上等待客户端的请求,监听并建立连接
                socket = server.accept();
                if (socket.isConnected()) {
                    //接受客户端发过来的消息,建立数据通道.
                    is = socket.getInputStream();

                    // Polls available() until the device has sent something. The buffer is sized
                    // to the bytes present at that moment, so read takes only that first chunk.
                    long countByte = 0;
                    while (countByte <= 0) {
                        countByte += is.available();
                    }
                    byte[] bytes = new byte[(int) countByte];
                    is.read(bytes);

                    // The reply goes out only after the device's first message has been read.
                    os = socket.getOutputStream();
                    //发送数据给客户端
                    os.write(bandingString.getBytes("US-ASCII"));
                    os.flush();
                    // Decodes the received bytes with the platform default charset.
                    subscriber.onNext(new String(bytes));
                    subscriber.onCompleted();
                } else {
                    throw new RuntimeException("请更换一个新的多洗一点,然后再试");
                }
            } catch (IOException e) {
                // IOExceptions, including the one raised by closing the server on unsubscribe,
                // reach onError.
                e.printStackTrace();
                subscriber.onError(e);
            } finally {
                // Each close has its own try block, so an exception from one close, even on a null
                // reference, does not skip the others.
                try {
                    is.close();
                } catch (Exception e) {
                }
                try {
                    os.close();
                } catch (Exception e) {
                }
                try {
                    socket.close();
                } catch (Exception e) {
                }
                try {
                    server.close();
                } catch (Exception e) {
                }
            }
        }).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // Every $ is stripped, then the text before the first dash is shown as the Mac
            // address; for example, $AA:BB-7$ becomes AA:BB-7 and then AA:BB.
            s = s.replace("$", "");
            String[] split = s.split("-");
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    Show1_3ResultFragment.create(this, true, String.format("最终显示绿灯绑定完成,\n否则请检查网络是否畅通\n(WiFi密码是否正确)\nMac地址: %s", split[0]))).commit();
        }, throwable -> {
            // Any error shows the failure screen with the throwable's message.
            System.out.println(throwable);
            getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    Show1_3ResultFragment.create(this, false, throwable.getMessage())).commit();
        });
    }


    @Override
    public void onShowResultCall(Boolean isSuccess) {
        // A null result counts as success: the flow moves to step 4 and adds Step4Fragment. False
        // goes back to step 2 to choose a device again.
        if (null == isSuccess || isSuccess) {
            switchIndex(4);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, Step4Fragment.create(this)).commit();
        } else {
            switchIndex(2);
        }
    }

    /**
     * Built once in onCreate and reused for every registration; it listens for signal strength,
     * connection state and Wifi on/off changes.
     */
    private void initWifiReceiver() {
        receiver = new WifiReceiver();
        intentFilter = new IntentFilter();
        //信号强度值发生变化
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        //网络连接状态发生变化
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        //WIFI状态发生变化，例如：由开到关，或，由关到开
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
    }

    private void tSnackbar(String msg) {
        Snackbar.make(mBinding.getRoot(), msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by the flag, because unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        if (isRegister) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void step4Call() {
        // Finishing step 4 closes the whole pairing flow.
        finish();
    }

    public interface HttpInterface {
        /**
         * Retrofit GET that sends the user id as the userid query parameter and returns a
         * RootResponse wrapping LoginDetail.
         */
        @GET("v1/order/interface/auth/laidian/bind")
        Observable<RootResponse<LoginDetail>> obtainOPBandingInfo(@Query("userid") String userid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to every non-null fragment before the base handling, so a fragment
        // that started a request for a result receives its answer.
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (null != fragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
