/*
 * Scan-to-order screen: a one-dimensional barcode is scanned through the zxing integrator or
 * cleared, and submitting forwards the scanned code to order creation. The binding's text holds
 * the code. Its enabled flag becomes true only after a scan returns contents and false again after
 * clearing.
 */
package com.pridarix.client.business.home.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.databinding.InputScanCodeBinding;
import com.pridarix.client.dialog.CustomToast;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * 扫码创单
 * 摄像头 输入框  确定按钮  清除按钮
 */

public class HeiKeStoreCreateOrderActivity extends BaseActivity implements View.OnClickListener {

    private     InputScanCodeBinding mDataBinding;
    private final int HEIKE_STORE_CREATE_ORDER_SCAN=13587;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding=DataBindingUtil.setContentView(this, R.layout.input_scan_code);
        initDefaultToolbar(true);
        setTitle("扫码下单");
        mDataBinding.setClickListener(this);
        // Nothing has been scanned yet, so the flag starts off.
        mDataBinding.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the integrator, and
        // those go to super; a cancelled scan gives null contents and leaves the text unchanged.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {

            if (scanResult.getContents() != null) {
                mDataBinding.setText(scanResult.getContents());
                mDataBinding.setEnabled(true);


            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editCode:
            // The code field and the camera image both start a scan through the capture subclass,
            // limited to one-dimensional formats, with rotation allowed and no beep.
            case R.id.imageView6:
                IntentIntegrator scanIntegrator = new IntentIntegrator(this);
                scanIntegrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
                scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                scanIntegrator.setPrompt("请扫描门店购买盒子上的条码");
                scanIntegrator.setOrientationLocked(false);
                scanIntegrator.setBeepEnabled(false);

                scanIntegrator.initiateScan();
                break;
            case R.id.heike_submit:
                String code=mDataBinding.getText();
                // An empty code only shows a toast; otherwise the code is passed as goodscode and
                // this screen closes.
                if (TextUtils.isEmpty(code)){
                    CustomToast.makeToast(EsApplication.getAppContext(),"请先扫码",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent i=new Intent();
                i.setClass(this,OrderCreateActivity.class);
                i.putExtra("goodscode",code);
                startActivity(i);
                finish();
                break;
            case R.id.heikeDelete:
                // Clearing resets both the text and the enabled flag to their initial state.
                mDataBinding.setText("");
                mDataBinding.setEnabled(false);
                break;

        }
    }


}
