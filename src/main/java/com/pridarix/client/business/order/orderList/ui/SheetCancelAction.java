package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;

/**
 * Alert action bound to one view. Pressing the action passes that view to the static handler
 * onSheetCancel.
 */
final class SheetCancelAction implements BGAAlertAction.Delegate {
    private final View view;

    private SheetCancelAction(View view) {
        this.view = view;
    }

    public static BGAAlertAction.Delegate of(View view) {
        return new SheetCancelAction(view);
    }

    @Override
    public void onClick() {
        OrderListAdapter.onSheetCancel(view);
    }
}
