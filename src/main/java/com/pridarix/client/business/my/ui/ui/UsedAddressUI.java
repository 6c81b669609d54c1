/*
 * View contract that receives a title and an ArrayList of TheCommonlyUsedAddressPo entries to
 * display.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.TheCommonlyUsedAddressPo;

import java.util.ArrayList;

public interface UsedAddressUI extends BaseView {
    void resetTitle(CharSequence title);

    void addressList(ArrayList<TheCommonlyUsedAddressPo> addressList);
}
