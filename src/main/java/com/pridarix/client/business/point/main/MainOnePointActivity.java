/*
 * Requests the user's point info from the server on every resume and puts a fragment for it into
 * the content container. A PointInfo with an address shows AddressFragment with the toolbar
 * visible. A PointInfo without one shows DefaultAddressFragment with the toolbar hidden. The
 * activity passes itself as the error handler of the request, so a failed load shows a snackbar
 * whose retry action runs the same request again.
 */
package com.pridarix.client.business.point.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.one.point.PointInfo;
import com.pridarix.client.dialog.ProgressDialogs;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import retrofit2.http.GET;

import rx.Observable;
import rx.functions.Action1;

public class MainOnePointActivity extends BaseActivity implements Action1<Throwable> {
    private View content;
    private Http http;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_one_point);
        initDefaultToolbar(true);
        setTitle("多洗一点");
        // Builds the Retrofit service for the Http interface below, whose relative path is
        // resolved against this base URL.
        http = RetrofitClient.createService("https://mapi.laundry-app.example:8091/mapi/v1/", Http.class);
        content = findViewById(R.id.content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading again on each resume means returning from the binding or address screens shows
        // fresh data.
        obtainAddress4Http(this);
    }

    /**
     * Using replace rather than add keeps at most one fragment in the container, even though every
     * resume calls this again.
     */
    public void setContent(PointInfo pointInfo) {
        if (pointInfo.getAddress() != null) {
            if (!getSupportActionBar().isShowing()) {
                getSupportActionBar().show();
            }
            getSupportFragmentManager().beginTransaction().replace(content.getId(), AddressFragment.create(pointInfo)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(content.getId(), new DefaultAddressFragment()).commit();
            getSupportActionBar().hide();
        }
    }

    @Override
    public void call(Throwable e) {
        // The snackbar stays up until the user acts on it, and the retry passes this activity as
        // the error handler again.
        Snackbar.make(content, "请确保网络通畅,并登录后设有默认地址再点击重试", Snackbar.LENGTH_INDEFINITE).setAction("重试", v -> obtainAddress4Http(this)).show();
    }

    /**
     * A new progress dialog is made for each call, and it is closed on either completion or error.
     * If action1 is null, an error only closes the dialog.
     */
    private void obtainAddress4Http(Action1<Throwable> action1) {
        ProgressDialog dialog = ProgressDialogs.createProgressDialog(this, "请稍后...", true);
        dialog.show();
        // The request is tied to the activity's lifecycle through bindToLifecycle, and onSuccess
        // hands the delivered PointInfo to setContent.
        http.pointInfo().compose(RequestTransformers.defaultTransformer()).compose(bindToLifecycle()).subscribe(new ResponseSubscriber<PointInfo>() {
            @Override
            public void onSuccess(PointInfo pointInfo) {
                setContent(pointInfo);
            }


            @Override
            public void onCompleted() {
                // The isShowing check skips cancelling a dialog that has already been closed.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                if (action1 != null)
                    action1.call(e);
            }
        });
    }

    /**
     * Retrofit service interface; the point info is returned inside a RootResponse wrapper.
     */
    public interface Http {
        @GET("laidian/userinfo")
        Observable<RootResponse<PointInfo>> pointInfo();
    }
}
