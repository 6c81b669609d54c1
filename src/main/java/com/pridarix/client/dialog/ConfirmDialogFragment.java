/*
 * Shows a two-button confirmation dialog. A ConfirmDialogConfig supplies the content, and button
 * taps go to a ConfirmDialogListener. showDialog creates the fragment, stores the listener and
 * config in fields, then shows it under the config's tag. onCreateView later binds both into the
 * dialog_base layout. The config must be set before the view is created, because it is bound only
 * that once.
 */
package com.pridarix.client.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.base.fragment.BaseDialogFragment;
import com.pridarix.client.databinding.DialogBaseBinding;

public class ConfirmDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private DialogBaseBinding binding;

    private ConfirmDialogListener listener;

    private ConfirmDialogConfig viewModel;

    public ConfirmDialogFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to container, because the returned root is
        // handed back to the fragment from this method.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_base, container, false);
        binding.setClickListener(this);
        binding.setContent(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_base_left:
                if (listener != null)
                    listener.onLeftClick();
                break;
            case R.id.dialog_base_right:
                if (listener != null)
                    listener.onRightClick();
                break;
            default:
                break;
        }
        // Every click routed here closes the dialog. Before that, the listener, if one is set, is
        // told which of the two buttons was pressed.
        getDialog().cancel();
    }

    public ConfirmDialogFragment setListener(ConfirmDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void setViewModel(ConfirmDialogConfig viewModel) {
        this.viewModel = viewModel;
    }

    public static void showDialog(FragmentManager manager, ConfirmDialogConfig viewModel, ConfirmDialogListener listener) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setListener(listener);
        dialog.setViewModel(viewModel);
        // viewModel must be non-null here, since its tag names the fragment in the manager.
        dialog.show(manager, viewModel.getTag());
    }
}
