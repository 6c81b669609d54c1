/*
 * Supplies the after-sale order and receives its loaded record.
 */
package com.pridarix.client.business.order.info.presenter;

import com.pridarix.client.bean.order.saled.OrderSaled;

public interface OrderSaledUi {

    OrderSaled getIntentOrder();

    void onSystemLog(OrderSaled order);

}
