package com.pridarix.client.business.home.ui;

import android.content.Intent;
import android.databinding.e;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.a.af;
import com.pridarix.client.base.a.b_2;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.e.a.g;
import com.google.zxing.d.a.a_2;

public class PridaRixBoxCreateOrderActivity extends b_2 implements View.OnClickListener {

    private af mDataBinding;


    private final int HEIKE_STORE_CREATE_ORDER_SCAN = 13587;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = e.a(this, R.layout.input_scan_code);
        initDefultToobar(true);
        setTitle("多洗盒下单");
        mDataBinding.a(this);
        mDataBinding.a(false);
    }

    /**
     * Only results that a_2.a recognises are handled here; all others go to super. A recognised
     * result with null content leaves the code and the flag unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        com.google.zxing.d.a.b_2 intentResult = a_2.a(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.a() != null) {
                mDataBinding.a(intentResult.a());
                mDataBinding.a(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the code field and the image open the scanner.
            case R.id.editCode:
            case R.id.imageView6: {
                a_2 intentIntegrator = new a_2(this);
                intentIntegrator.a(AnyOrientationCaptureActivity.class);
                intentIntegrator.a(a_2.b);
                intentIntegrator.a("请扫描门店购买盒子上的条码");
                intentIntegrator.a(false);
                intentIntegrator.b(false);
                intentIntegrator.c();
                break;
            }
            // Clears the code and resets the flag that a successful scan sets.
            case R.id.heikeDelete: {
                mDataBinding.a("");
                mDataBinding.a(false);
                break;
            }
            case R.id.heike_submit: {
                String goodscode = mDataBinding.j();
                // A null or empty code blocks submission. Otherwise OrderCreateActivity gets the
                // code under the "goodscode" extra.
                if (TextUtils.isEmpty(goodscode)) {
                    g.a(v, "请先扫码", -1).b();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, OrderCreateActivity.class);
                    intent.putExtra("goodscode", goodscode);
                    startActivity(intent);
                    // Finishing here means back from order creation skips this screen.
                    finish();
                }
                break;
            }
        }
    }
}
