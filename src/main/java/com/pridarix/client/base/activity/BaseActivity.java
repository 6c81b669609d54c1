package com.pridarix.client.base.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * The screens' base: a lifecycle provider for their requests, and the default toolbar
 * (R.id.toolbar in the layout). The title goes to the toolbar's R.id.toolbar_title text where the
 * layout has one.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * Back runs onBackPressed, so screens that set a result on back do so from the toolbar too.
     */
    public void initDefaultToolbar(boolean showBack) {
        initDefaultToolbar(showBack, 0, null);
    }

    public void initDefaultToolbar(boolean showBack, int backIcon) {
        initDefaultToolbar(showBack, backIcon, null);
    }

    public void initDefaultToolbar(View.OnClickListener backListener) {
        initDefaultToolbar(true, 0, backListener);
    }

    public void initDefaultToolbar(boolean showBack, int backIcon, View.OnClickListener backListener) {
        Toolbar toolbar = findView(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        actionBar.setDisplayShowTitleEnabled(findViewById(R.id.toolbar_title) == null);
        if (backIcon != 0) {
            toolbar.setNavigationIcon(backIcon);
        }
        toolbar.setNavigationOnClickListener(backListener != null ? backListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows the default toolbar when show is true, and removes it from the layout otherwise.
     */
    public void initDefaultToolbarGone(boolean show) {
        findViewById(R.id.toolbar).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleView = findView(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public <T extends View> T findView(int id, Class<T> viewClass) {
        return viewClass.cast(findViewById(id));
    }
}
