/*
 * A sorting-list view: through BaseView it supplies the lifecycle binding that
 * OrderSortingPresenter uses.
 */
package com.pridarix.client.business.order.info.presenter;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.order.OrderSortingPo;

import java.util.List;

public interface OrderSortingUi extends BaseView {
    void orderSorting(List<OrderSortingPo> list);
}
