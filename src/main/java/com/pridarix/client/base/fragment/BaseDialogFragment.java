/*
 * Base dialog fragment that registers itself with the application's stats client when created.
 * Once its view exists, it removes the dialog's title bar and gives the window a transparent
 * background. It also keeps the Activity it is attached to, so getContext can return it.
 */
package com.pridarix.client.base.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.pridarix.client.base.application.EsApplication;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class BaseDialogFragment extends RxDialogFragment {

    /**
     * Set only in onAttach, so getContext returns null until the fragment has been attached.
     */
    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EsApplication.getStatsClient().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls go through getDialog(), so they need the dialog to exist when the view is
        // created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A colour of zero alpha draws nothing, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.mActivity = context;
    }

    @Override
    public Activity getContext() {
        return mActivity;
    }

}
