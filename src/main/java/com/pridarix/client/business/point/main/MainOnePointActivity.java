package com.pridarix.client.business.point.main;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.a.b_2;
import com.pridarix.client.bean.RootResponse;
import com.pridarix.client.bean.one.point.PointInfo;
import com.pridarix.client.d.d_2;
import com.pridarix.client.d.e;
import com.pridarix.client.e.a.f;
import com.pridarix.client.e.a.g;

import retrofit2.http.GET;

import rx.Observable;
import rx.functions.Action1;

public class MainOnePointActivity extends b_2 implements Action1<Throwable> {
    private View content;
    private Http http;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_point);
        initDefultToobar(true);
        setTitle("多洗一点");
        http = com.pridarix.client.d.b_2.a("http://mapi.laundry-app.example:8091/mapi/v1/", Http.class);
        content = findViewById(R.id.content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        obtainAddress4Http(this);
    }

    public void setContent(PointInfo pointInfo) {
        if (pointInfo.getAddress() != null) {
            if (!getSupportActionBar().d()) {
                getSupportActionBar().b();
            }
            getSupportFragmentManager().beginTransaction().replace(content.getId(), AddressFragment.create(pointInfo)).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(content.getId(), new DefaultAddressFragment()).commit();
            getSupportActionBar().c();
        }
    }

    @Override
    public void call(Throwable e) {
        g.a(content, "请确保网络通畅,并登录后设有默认地址再点击重试", -2).a("重试", v -> obtainAddress4Http(this)).b();
    }

    private void obtainAddress4Http(Action1<Throwable> action1) {
        ProgressDialog dialog = f.a(this, "请稍后...", true);
        dialog.show();
        http.pointInfo().a(e.a()).a(bindToLifecycle()).b(new d_2<PointInfo>() {
            @Override
            public void onSccess(PointInfo pointInfo) {
                setContent(pointInfo);
            }


            @Override
            public void onCompleted() {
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

    public interface Http {
        @GET("laidian/userinfo")
        Observable<RootResponse<PointInfo>> pointInfo();
    }
}
