package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

import cn.bingoogolapple.alertcontroller.BGAAlertAction;

/**
 * Alert action bound to one view. Pressing the action passes that view to the static handler
 * _lambda$null$48.
 */
final  class OrderListFragment$3$$Lambda$9 implements BGAAlertAction.Delegate{
   private final View view;

    private OrderListFragment$3$$Lambda$9(View view) {
        this.view = view;
    }

    private static BGAAlertAction.Delegate get$Lambda(View view) {
        return new OrderListFragment$3$$Lambda$9(view);
    }

    public static BGAAlertAction.Delegate lambdaFactory$(View view) {
        return new OrderListFragment$3$$Lambda$9(view);
    }

    @Override
    public void onClick() {
        OrderListAdapter._lambda$null$48(view);
    }
}
