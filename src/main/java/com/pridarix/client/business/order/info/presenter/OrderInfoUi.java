package com.pridarix.client.business.order.info.presenter;

import com.pridarix.client.bean.address.Address;
import com.pridarix.client.bean.order.ExpressInfo;
import com.pridarix.client.bean.order.Order;

import java.util.List;

public interface OrderInfoUi {

    Order getIntentOrder();


    void onOrderInfoLoad(Order order);

    void onExpressInfoLoaded(List<ExpressInfo> list);
    void onAddressInfoLoad(Address address);

    void onCancelOrderSuccess();

    void onUrgeOrderSuccess(int code);
}
