/*
 * Shows a single switch and keeps it in step with ExemptPayPresenter through an integer code where
 * 0 means on and any other value means off. onCreate builds the view before creating the presenter
 * and calling its init, so showView finds switchCompat already set. User toggles travel the other
 * way, from the switch listener to sendIsTrue.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.business.my.presenter.ExemptPayPresenter;
import com.pridarix.client.business.my.ui.ui.ExemptPayUi;
import com.trello.rxlifecycle.LifecycleTransformer;

public class ExemptPayActivity extends BaseActivity implements ExemptPayUi {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exempt_pay);
        initDefaultToolbar(true);
        context = this;
        initView();
        exemptPayPresenter = new ExemptPayPresenter(this);
        exemptPayPresenter.init(savedInstanceState);

    }

    private SwitchCompat switchCompat;

    /**
     * Runs before the presenter exists, so any showView call made from init has a switch to
     * update. The listener reads exemptPayPresenter only on a toggle, and by then onCreate has
     * assigned it.
     */
    private void initView() {
        switchCompat = findView(R.id.ib_door);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is sent as 0 and unchecked as 1, the same coding showView reads back.
                if (isChecked) {
                    exemptPayPresenter.sendIsTrue(0);
                } else {
                    exemptPayPresenter.sendIsTrue(1);
                }
            }
        });
    }

    ExemptPayPresenter exemptPayPresenter;

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void showView(int isTrue) {
        // A setChecked call that changes the state also fires the listener above, which sends the
        // matching code to sendIsTrue.
        if (isTrue == 0) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return bindToLifecycle();
    }
}
