package com.pridarix.client.business.order.orderList.ui;

import android.view.View;

import cn.bingoogolapple.alertcontroller.e;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Alert action bound to one view. Pressing the action passes that view to the static handler
 * _lambda$null$48.
 */
final  class OrderListFragment$3$$Lambda$9 implements e{
   private final View view;

    private OrderListFragment$3$$Lambda$9(View view) {
        this.view = view;
    }

    private static e get$Lambda(View view) {
        return new OrderListFragment$3$$Lambda$9(view);
    }

    public static e lambdaFactory$(View view) {
        return new OrderListFragment$3$$Lambda$9(view);
    }

    @LambdaForm$Hidden
    @Override
    public void onClick() {
        OrderListFragment$3._lambda$null$48(view);
    }
}
