/*
 * View contract, extending BaseView, that receives a delivery time range with display text and a
 * chosen common address.
 */
package com.pridarix.client.business.shoppingcart.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;

public interface OrderCreateUI extends BaseView {

	void setTime(long start, long end, String timeShow);

	void setAddAddress(TheCommonlyUsedAddressPo address);

}
