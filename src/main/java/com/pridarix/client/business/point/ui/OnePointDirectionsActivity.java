/*
 * Shows the one-tap key instructions page. The next button opens Wi-Fi setup and finishes this
 * screen, so Back does not return here. The right title opens the instructions web page.
 */
package com.pridarix.client.business.point.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.databinding.OnePointDirectionsBinding;
import com.pridarix.client.web.WebActivity;

/**
 * 便捷键说明页面
 */
public class OnePointDirectionsActivity extends BaseActivity implements View.OnClickListener {
    private OnePointDirectionsBinding mActivityDirectionsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityDirectionsBinding = DataBindingUtil.setContentView(this, R.layout.one_point_directions);
        initDefaultToolbar(true);
        setTitle("便捷键");
        // This activity is the layout's click handler, so the ids switched on in onClick must
        // match the clickable views in the layout.
        mActivityDirectionsBinding.setHandler(this);
        mActivityDirectionsBinding.setRightTitle("使用说明");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                startActivity(new Intent(OnePointDirectionsActivity.this, PointWifiActivity.class));
                finish();
                break;
            case R.id.rightTitle:
                WebActivity.start(this, "http://www.laundry-app.example/wechat/views/?#wechat/keyinstructions");
                break;
        }
    }
}
