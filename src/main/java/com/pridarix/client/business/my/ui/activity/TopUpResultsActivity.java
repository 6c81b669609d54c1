/*
 * Shows the outcome of a top-up from the "type" and "money" extras. A type of "0" gives the
 * success icon, text and colour; any other value, including a missing one, gives the failure
 * version. Two buttons close this screen: one opens the balance screen, the other goes to the main
 * screen after success or back to TopUpActivity to retry.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.MainActivity;

public class TopUpResultsActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private String type;

    private ImageView imageView;
    private TextView markedWordsView;
    private TextView moneyView;
    private TextView findView;
    private TextView InputView;
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_results);
        initDefaultToolbar(true);
        setTitle("充值结果");
        context = this;
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        money = intent.getStringExtra("money");
        initView();
        // Only the exact string "0" counts as success, so a null type also shows the failure
        // layout.
        if ("0".equals(type)) {
            imageView.setBackgroundResource(R.mipmap.success);
            markedWordsView.setText("恭喜您，充值成功");
            markedWordsView.setTextColor(0xFF4FC3F7);
            // The amount is prefixed with a full-width yen sign; a missing "money" extra would
            // show as "null" through string concatenation.
            moneyView.setText("\uffe5" + money);
            InputView.setText("立即下单");
        } else {
            imageView.setBackgroundResource(R.mipmap.no_success);
            markedWordsView.setText("不好意思，充值失败");
            markedWordsView.setTextColor(0xFFF96C62);
            moneyView.setText("\uffe5" + money);
            InputView.setText("重新充值");
        }
    }

    private void initView() {
        imageView = findView(R.id.icon);
        markedWordsView = findView(R.id.markedWords);
        moneyView = findView(R.id.money);
        findView = findView(R.id.find);
        InputView = findView(R.id.input);
        findView.setOnClickListener(this);
        InputView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One intent is shared by all cases and its target class is set per branch; each branch
        // also finishes this screen so it does not stay on the back stack.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.find:
                intent.setClass(context, BalanceActivity.class);
                intent.putExtra("type", "余额");
                startActivity(intent);
                finish();
                break;
            case R.id.input:
                // The same type check as onCreate picks the target, so the button goes where its
                // label says: the main screen after success, the top-up screen after failure.
                if ("0".equals(type)) {
                    intent.setClass(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent.setClass(context, TopUpActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }


}
