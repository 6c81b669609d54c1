/*
 * Collects three star ratings and a comment for the order passed in the intent. The submit click
 * builds the rating list and hands it, the order and the text to the presenter's eualuateOrder.
 * When the presenter reports success through evaluateOrderSuccess, the screen shows a toast and
 * closes.
 */
package com.pridarix.client.business.order.evaluate.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.order.EvaluationType;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.business.order.evaluate.presenter.EualuateOrderPresenter;
import com.pridarix.client.business.order.evaluate.presenter.EvaluateOrderUi;
import com.pridarix.client.dialog.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Rates a finished order (extra "order"): washing quality, service and speed, plus a written
 * comment.
 */
public class EvaluateActivity extends BaseActivity implements EvaluateOrderUi {

    private Order mOrder;
    private EualuateOrderPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        initDefaultToolbar(true);
        setTitle("评价");
        // The order is passed to the presenter unchanged.
        mOrder = getIntent().getParcelableExtra("order");
        mPresenter = new EualuateOrderPresenter(this, this);
        mPresenter.init(savedInstanceState);
        findViewById(R.id.btn_evaluate_submit).setOnClickListener(v -> {
            // The labels are fixed and always added in the same order: quality, manner, speed.
            List<EvaluationType> types = new ArrayList<>();
            types.add(new EvaluationType("清洗质量", rating(R.id.rat_evaluate_quality)));
            types.add(new EvaluationType("服务态度", rating(R.id.rat_evaluate_manner)));
            types.add(new EvaluationType("配送速度", rating(R.id.rat_evaluate_speed)));
            mPresenter.eualuateOrder(mOrder, types, findView(R.id.ed_evaluate_input, EditText.class).getText().toString());
        });
    }

    private int rating(int id) {
        // getRating returns a float, and the cast truncates it; for example, 3.5 stars is sent as
        // 3.
        return (int) findView(id, RatingBar.class).getRating();
    }

    @Override
    public void evaluateOrderSuccess() {
        CustomToast.showText("评价成功");
        finish();
    }
}
