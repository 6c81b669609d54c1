/*
 * Lets the user choose the Wi-Fi network and password for the device being bound, then passes both
 * to the callback given at creation. The view starts with the phone's current network and its
 * signal icon. Tapping the name, the indicator or the switch text opens OPWifiListActivity under
 * request code 4657, and onActivityResult then replaces the name, icon and password from the
 * picked ScanResult. Submitting checks that a name is set and has the user confirm the password in
 * a dialog before the callback fires.
 */
package com.pridarix.client.business.point.banding;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.FragmentOpStep1Binding;
import com.pridarix.client.base.fragment.BaseFragment;
import com.pridarix.client.photo.SpannableBuilder;
import com.pridarix.client.photo.WifiHelper;
import com.pridarix.client.dialog.ConfirmDialogConfig;
import com.pridarix.client.dialog.ConfirmDialogFragment;
import com.pridarix.client.dialog.ConfirmDialogListener;

import rx.functions.Action2;

public class Step1Fragment extends BaseFragment implements View.OnClickListener {

    FragmentOpStep1Binding mBinding;
    /**
     * Receives the network name and password and is called only from the dialog's left button, so
     * it must be set through create or setAction before the user submits.
     */
    Action2<String, String> mAction;

    /**
     * Signal icons ordered from weakest to strongest; any index used to read this array must be 0
     * to 3.
     */
    private int[] imgs = {
            R.mipmap.icon_wifi_signal1,
            R.mipmap.icon_wifi_signal2,
            R.mipmap.icon_wifi_signal3,
            R.mipmap.icon_wifi_signal4
    };

    public static Step1Fragment create(Action2<String, String> action) {
        Step1Fragment fragment = new Step1Fragment();
        fragment.setAction(action);
        return fragment;
    }

    public void setAction(Action2<String, String> action) {
        mAction = action;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_op_step_1, container, false);
        // The helper is created, scanned and read here and released at the end of this method, so
        // it is not kept after the view is built.
        WifiHelper admin = new WifiHelper(container.getContext());
        admin.scan();
        String wifiName = admin.getCurrentSsid();
        // The helper's literal "NULL" stands for no current network; in that case name and
        // password are left unset.
        if (!TextUtils.equals("NULL", wifiName)) {
            mBinding.setWifiName(wifiName);
            mBinding.setPassword("");
        }
        mBinding.signalImage.setImageResource(imgs[admin.getSignalIndex()]);
        mBinding.setClickListener(this);
        mBinding.executePendingBindings();
        admin.release();
        return mBinding.getRoot();
    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.op_wifiNamePasswordSubmit:
                final String pw = mBinding.getPassword();
                if (TextUtils.isEmpty(mBinding.getWifiName())) {
                    Snackbar.make(v, "请选择一个Wi-Fi", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                boolean isPasswordEmpty = TextUtils.isEmpty(pw);
                final String promptText = "请核对密码:";
                // Example with password abc: the prompt comes first, then abc at size 16 in red
                // over promptText.length() to promptText.length()+3, then the question text.
                Spannable content = SpannableBuilder.of(promptText)
                        .append(pw)
                        .append("是否正确,\n如果不正确将导致多洗一点绑定失败?")
                        .setSize(promptText.length(), promptText.length() + pw.length(), 16, true)
                        .setColor(promptText.length(), promptText.length() + pw.length(), Color.RED, false)
                        .getSpannable();
                // An empty password gets a plain yes/no question instead of the highlighted text.
                // In both cases only the left button calls mAction, and the right button does
                // nothing here.
                ConfirmDialogFragment.showDialog(getFragmentManager(), new ConfirmDialogConfig(
                                isPasswordEmpty ? "确认该Wi-Fi没有密码么?" : content,
                                isPasswordEmpty ? "确认" : "正确",
                                isPasswordEmpty ? "再想想" : "修改下"
                        ),
                        new ConfirmDialogListener() {
                            @Override
                            public void onLeftClick() {
                                mAction.call(mBinding.getWifiName(), pw);
                            }

                            @Override
                            public void onRightClick() {

                            }
                        }
                );
                break;
            case R.id.op_wifiName:
            case R.id.indicator:
            case R.id.textqiehuan:
                // 4657 must match the request code checked in onActivityResult.
                getContext().startActivityForResult(new Intent(getContext(), OPWifiListActivity.class), 4657);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (4657 == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            ScanResult result = data.getParcelableExtra("RESULT");
            mBinding.signalImage.setImageResource(imgs[WifiHelper.levelToIndex(result.level)]);
            // SSIDs may arrive wrapped in quotes, so "Home" with quotes becomes Home; the password
            // is cleared so that one typed for the previous network is not reused.
            mBinding.setWifiName(result.SSID.replace("\"", ""));
            mBinding.setPassword("");
            mBinding.executePendingBindings();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
