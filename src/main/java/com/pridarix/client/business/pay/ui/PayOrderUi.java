/*
 * Lets a presenter reach a payment screen: read its order and data binding, report a finished
 * payment, and start WeChat Pay from a button.
 */
package com.pridarix.client.business.pay.ui;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.WeiXinPayPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.pay.OrderPayFinish;

public interface PayOrderUi extends BaseView{
    Order getOrder();
    <T extends ViewDataBinding>T getDataBinding();
    void payFinish(OrderPayFinish payFinish);
    void wechatPay(WeiXinPayPo payPo, View button);
}
