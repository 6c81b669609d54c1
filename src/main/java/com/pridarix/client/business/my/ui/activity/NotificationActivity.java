/*
 * Shows a notification screen with the default toolbar and an empty title, reusing the billset
 * layout.
 */
package com.pridarix.client.business.my.ui.activity;

import android.os.Bundle;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;

/**
 * 通知
 */

public class NotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billset);
        initDefaultToolbar(true);
        setTitle("");


    }


}
