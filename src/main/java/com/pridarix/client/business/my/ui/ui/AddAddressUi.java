/*
 * View contract for an address form: the presenter supplies a title, city and area lists, and
 * signals completion through saved().
 */
package com.pridarix.client.business.my.ui.ui;

import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.my.AreaPo;

import java.util.List;

public interface AddAddressUi extends BaseView {
    void resetTitle(CharSequence title);

    void cityList(List<City> cityList);

    void areaList(List<AreaPo> areaList);

    void saved();
}
