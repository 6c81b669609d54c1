/*
 * Shows a borderless loading dialog: it inflates the dialog layout and starts the dotted progress
 * animation as soon as the view exists. It has no stop call, so the animation lasts until the
 * dialog is dismissed.
 */
package com.pridarix.client.business.order.orderList.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseDialogFragment;
import com.trncic.library.DottedProgressBar;

/**
 * Description : DialogFragment for loading
 */
public class OrderDialogFragment extends BaseDialogFragment {
    private DottedProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.item_order_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops the title bar and clears the window background to transparent, so only the
        // inflated layout is visible rather than the default dialog frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The cast assumes the view_progress id in item_order_dialog is a DottedProgressBar, and a
        // different view type there throws ClassCastException.
        progressBar = (DottedProgressBar) view.findViewById(R.id.view_progress);
        progressBar.startProgress();
    }
}
