/*
 * View contract for card payment that reports a success message or hands over WeiXinPayPo data,
 * and redeclares obtainContext from BaseView.
 */
package com.pridarix.client.business.my.ui.ui;

import android.content.Context;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.WeiXinPayPo;

public interface CardPayUi extends BaseView {
    @Override
    Context obtainContext();

    void success(String msg);

    void weixinPay(WeiXinPayPo weiXinPayPo);


}
