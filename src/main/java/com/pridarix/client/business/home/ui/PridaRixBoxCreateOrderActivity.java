/*
 * Lets the user fill in a code by scanning a one-dimensional barcode, clear it, and submit it to
 * start order creation. Tapping the code field or the image launches a ZXing scan in
 * AnyOrientationCaptureActivity. The scanned contents come back through onActivityResult into the
 * binding's text and turn its enabled flag on. The delete button resets the text to empty and
 * turns the flag off. Submit reads the text back from the binding, passes it as the "goodscode"
 * extra to OrderCreateActivity, and closes this screen.
 */
package com.pridarix.client.business.home.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.databinding.InputScanCodeBinding;
import android.support.design.widget.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class PridaRixBoxCreateOrderActivity extends BaseActivity implements View.OnClickListener {

    private InputScanCodeBinding mDataBinding;


    private final int HEIKE_STORE_CREATE_ORDER_SCAN = 13587;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.input_scan_code);
        initDefaultToolbar(true);
        setTitle("多洗盒下单");
        mDataBinding.setClickListener(this);
        // The enabled flag starts false and becomes true only after a scan returns non-null
        // contents.
        mDataBinding.setEnabled(false);
    }

    /**
     * Only results that IntentIntegrator.parseActivityResult recognises are handled here; all others go to super. A recognised
     * result with null content leaves the code and the flag unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() != null) {
                mDataBinding.setText(intentResult.getContents());
                mDataBinding.setEnabled(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The code field and the image fall through to one shared case, so both start the same
            // scan.
            case R.id.editCode:
            case R.id.imageView6: {
                IntentIntegrator intentIntegrator = new IntentIntegrator(this);
                intentIntegrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
                // Only one-dimensional formats are requested, so two-dimensional codes are not
                // read by this scan.
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                intentIntegrator.setPrompt("请扫描门店购买盒子上的条码");
                intentIntegrator.setOrientationLocked(false);
                intentIntegrator.setBeepEnabled(false);
                intentIntegrator.initiateScan();
                break;
            }
            case R.id.heikeDelete: {
                mDataBinding.setText("");
                mDataBinding.setEnabled(false);
                break;
            }
            case R.id.heike_submit: {
                String goodscode = mDataBinding.getText();
                // Text is empty at start and after delete, so a submit without a successful scan
                // shows the Snackbar instead of opening the order screen.
                if (TextUtils.isEmpty(goodscode)) {
                    Snackbar.make(v, "请先扫码", Snackbar.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(this, OrderCreateActivity.class);
                    intent.putExtra("goodscode", goodscode);
                    startActivity(intent);
                    // Calling finish right after startActivity removes this screen from the back
                    // stack, so back from the order screen does not return here.
                    finish();
                }
                break;
            }
        }
    }
}
