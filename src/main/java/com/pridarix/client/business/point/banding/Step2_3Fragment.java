/*
 * Runs the device search step: a tap moves the flow to step 3, shows a loading view with
 * instructions, and looks for a network named ONE_POINT_NAME. Scans run on an io thread for up to
 * four attempts. The first match goes to onStep2Success and ends the search. Four misses, or an
 * error other than NullPointerException, go to onStep2Failed.
 */
package com.pridarix.client.business.point.banding;

import android.databinding.DataBindingUtil;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.FragmentOpStep23Binding;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.photo.SpannableBuilder;
import com.pridarix.client.photo.WifiHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observer;

public class Step2_3Fragment extends BaseFragment {

    /**
     * Set only through create; the loading and result paths all call into it.
     */
    Step2Call mCall;
    private FragmentOpStep23Binding mBinding;

    public static Step2_3Fragment create(Step2Call call) {
        Step2_3Fragment fragment = new Step2_3Fragment();
        fragment.mCall = call;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_op_step_2_3, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setClickListener(v -> {
            showLoading();
            seachPridaRixKey(new WifiHelper(view.getContext()));
        });
    }


    /**
     * The hint gets size 15 and its colour over 0 to its own length. The body is appended after it
     * and coloured from the hint's length to the sum of both lengths.
     */
    public void showLoading() {
        mCall.switchIndex(3);
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mBinding.bandingTextView.setText(
                SpannableBuilder.of(bandingTextHint)
                        .setColor(0, bandingTextHint.length(), R.color.back002639, true)
                        .setSize(0, bandingTextHint.length(), 15, true)
                        .append(bandingText)
                        .setColor(bandingTextHint.length(), bandingTextHint.length() + bandingText.length(), R.color.back75797c, true)
                        .getSpannable()
        );
    }

    public void seachPridaRixKey(WifiHelper wifiAdmin) {
        // range emits four values, and delay shifts them all by one second rather than spacing
        // them out. The attempts therefore run back to back, each a scan followed by a 500 ms
        // wait.
        Observable.range(0, 4)
                .delay(1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .concatMap((i) -> Observable.just(wifiAdmin))
                .concatMap(admin -> {
                    // A failed scan or sleep is swallowed, so the attempt still reads whatever
                    // result the helper holds.
                    try {
                        admin.scan();
                        Thread.sleep(500);
                    } catch (Exception e) {

                    }
                    return Observable.just(admin.getTargetScanResult());
                })
                .filter(scanResult -> ONE_POINT_NAME.equals(scanResult.SSID.replace("\"", "")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ScanResult>() {
                    // Records whether a match arrived, so that onCompleted reports failure only
                    // when none did.
                    boolean isSuccess = false;

                    @Override
                    public void onCompleted() {
                        if (!isSuccess) {
                            mCall.onStep2Failed("请确保已多洗一点已开机长按5秒，并在1米以内然后点击重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof NullPointerException)) {
                            mCall.onStep2Failed("请确保已多洗一点已开机长按5秒，并在1米以内然后点击重试");
                        }
                    }

                    @Override
                    public void onNext(ScanResult result) {
                        isSuccess = true;
                        mCall.onStep2Success(result);
                        // ends the scan after the first match; onError ignores this exception
                        throw new NullPointerException();
                    }
                });

    }

    private String bandingText = "\n\n显示蓝灯，则绑定成功；\n显示红灯或者红灯闪烁则绑定失败，您可以重新尝试";
    /**
     * Compared with each scan result's SSID once its quotes are removed.
     */
    public final String ONE_POINT_NAME = "duoxikey";
    private String bandingTextHint = "绑定设备中...";

    public interface Step2Call extends StepCall {
        void onStep2Success(ScanResult result);

        void onStep2Failed(String message);
    }
}
