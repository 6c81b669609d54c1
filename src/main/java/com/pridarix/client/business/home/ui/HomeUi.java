/*
 * Callbacks a home-screen presenter uses to push category, partner-brand, activity and banner
 * lists into the view, read the current city and end the refresh spinner.
 */
package com.pridarix.client.business.home.ui;

import com.pridarix.client.banner.BannerItem;
import com.pridarix.client.base.BaseView;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.bean.good.GoodsType;
import com.pridarix.client.bean.home.Brands;

import java.util.ArrayList;

/**
 * 首页
 */

public interface HomeUi extends BaseView {

    void resetClassSelctData(ArrayList<GoodsType> classList);

    void resetCooperationData(ArrayList<Brands> cooperatonList, ArrayList<Brands> activityDetailList);

    void bindingBannerData(ArrayList<BannerItem> bannerData);

    City getCurrentCity();

    void closeRefresh();
}
