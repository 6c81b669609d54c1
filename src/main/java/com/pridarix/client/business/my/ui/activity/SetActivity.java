/*
 * Settings screen. The help, about and agreement rows open fixed pages in WebActivity, and the
 * rating row opens the store listing for this package. The cut button asks for confirmation in a
 * CutDialog; confirming calls SetPresenter.initData, and the presenter reports back through
 * finishActivity, which logs out and returns result -99. Cancelling the dialog and pressing back
 * both return -999, so the caller can tell a logout from a plain exit by the result code.
 */
package com.pridarix.client.business.my.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.my.CutDialog;
import com.pridarix.client.business.my.presenter.SetPresenter;
import com.pridarix.client.business.my.ui.ui.SetUi;
import com.pridarix.client.login.LoginManager;
import com.pridarix.client.web.WebActivity;
import com.trello.rxlifecycle.LifecycleTransformer;

public class SetActivity extends BaseActivity implements View.OnClickListener ,SetUi{
    private Context context;
    private Button cutBtn;

    private View problemView, aboutView, goodAppraiseView, agreementView;
    SetPresenter setPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        initDefaultToolbar(true);
        context = this;
        setTitle("设置");
        initView();
        setPresenter = new SetPresenter(this);
        setPresenter.init(savedInstanceState);
    }

    private void initView() {
        cutBtn = findView(R.id.cut_btn);
        cutBtn.setOnClickListener(this);

        problemView = findView(R.id.set_problem);
        problemView.setOnClickListener(this);

        aboutView = findView(R.id.set_about);
        aboutView.setOnClickListener(this);

        agreementView = findView(R.id.set_treaty);
        agreementView.setOnClickListener(this);

        goodAppraiseView = findView(R.id.set_appraise);
        goodAppraiseView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cut_btn:
                // The positive action does not close the screen itself; the page ends only when
                // the presenter calls finishActivity.
                CutDialog.Builder builder = new CutDialog.Builder(this);
                builder.setPositiveButton(new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        setPresenter.initData();
                        dialog.dismiss();
                    }
                });
                // Cancelling also leaves the screen, with the same -999 result as the back key.
                builder.setNegativeButton(new android.content.DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(-999);
                        finish();

                    }
                });
                builder.create().show();
                break;
            case R.id.set_problem://常见问题
                WebActivity.start(context, "http://www.app.example/wechat/html/com-problem.html");
                break;
            case R.id.set_about://关于
                WebActivity.start(context, "http://www.app.example/wechat/html/about-us.html");
                break;
            case R.id.set_appraise:
                try {
                    // The market: scheme needs an installed app that handles it; if none does,
                    // startActivity throws ActivityNotFoundException, which the catch absorbs, so
                    // the tap does nothing.
                    Uri uri = Uri.parse("market://details?id=" + this.context.getPackageName());
                    Intent aintent = new Intent(Intent.ACTION_VIEW, uri);
                    aintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(aintent);
                } catch (Exception e) {

                }
                break;
            case R.id.set_treaty:
                WebActivity.start(context, "http://www.app.example/wechat/html/user-agreement.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void resetTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void finishActivity() {
        // Reached only through the presenter after the user confirms the dialog; -99 marks this
        // exit apart from the -999 of the other exits.
        LoginManager.logout(this.context);
        setResult(-99);
        finish();
    }

    /**
     * Only the back key is consumed; every other key returns false without reaching
     * super.onKeyDown.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(-999);
                finish();
                result = true;
                break;

        }
        return result;
    }

    @Override
    public Context obtainContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleRxJava() {
        return this.bindToLifecycle();
    }
}
