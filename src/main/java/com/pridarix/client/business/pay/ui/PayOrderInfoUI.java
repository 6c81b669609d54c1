package com.pridarix.client.business.pay.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.databinding.ActivityPayInfoBinding;

/**
 * View contract for the pay info screen; exception's flag says whether the screen closes.
 */
public interface PayOrderInfoUI extends BaseView {

    ActivityPayInfoBinding getDataBinding();

    void setPayData(PayUiData data, PayDetail detail);

    void setAddAddress(TheCommonlyUsedAddressPo po);

    void setTime(long startTime, long endTime, CharSequence chars);

    void exception(String message,boolean isFinish);
}
