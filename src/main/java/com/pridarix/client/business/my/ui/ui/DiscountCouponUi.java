/*
 * View contract for a coupon screen that receives a title and a DiscountPo list, and whose commit
 * takes a card id.
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.my.DiscountPo;

import java.util.List;

public interface DiscountCouponUi extends BaseView {
    void resetTitle(CharSequence title);

    void discountList(List<DiscountPo> discountPos);

    void commit(String cardId);

}
