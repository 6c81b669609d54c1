/*
 * Callbacks a view implements for OrderInfoPresenter: getIntentOrder supplies the order that keys
 * every request, and each on method receives one result.
 */
package com.pridarix.client.business.order.info.presenter;

import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.Order;

import java.util.List;

public interface OrderInfoUi {

    Order getIntentOrder();


    void onOrderInfoLoad(Order order);

    void onExpressInfoLoaded(List<ExpressInfo> list);
    void onAddressInfoLoad(TheCommonlyUsedAddressPo address);

    void onCancelOrderSuccess();

    void onUrgeOrderSuccess(int code);
}
