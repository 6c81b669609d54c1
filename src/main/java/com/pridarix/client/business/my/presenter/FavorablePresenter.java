/*
 * Loads coupons for the key passed to init and flattens them into one list for DiscountCouponUi.
 * The response splits coupons into unused and expired groups. onSuccess copies the unused ones
 * first, marked with setTrue(true), then the expired ones, marked false, so the flag and the order
 * mark each group.
 */
package com.pridarix.client.business.my.presenter;

import android.os.Bundle;

import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.my.DiscountVo;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.business.my.ui.ui.DiscountCouponUi;
import com.pridarix.client.network.RequestTransformers;
import com.pridarix.client.network.ResponseSubscriber;
import com.pridarix.client.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷
 */
public class FavorablePresenter implements BalanceBasePresenter {

    DiscountCouponUi discountCouponUi;
    private HttpWallet httpWallet;
    /**
     * Rebuilt on each successful response; holds the last list sent to the UI.
     */
    List<DiscountPo> poList;

    public FavorablePresenter(DiscountCouponUi discountCouponUi) {
        this.discountCouponUi = discountCouponUi;
    }

    @Override
    public void init(Bundle data, String s) {
        discountCouponUi.resetTitle("优惠劵");
        httpWallet = RetrofitClient.createService("https://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
        initData(s);
    }

    private void initData(String s) {

        // The String from init is passed unchanged as the request argument.
        httpWallet.favorableSKU(s)
                .compose(discountCouponUi.bindToLifecycleRxJava())
                .compose(RequestTransformers.defaultTransformer())
                .subscribe(new ResponseSubscriber<DiscountVo>() {
                    @Override
                    public void onSuccess(DiscountVo discountVo) {
                        poList = new ArrayList<DiscountPo>();
                        // A null group is skipped, so a response with neither group yields an
                        // empty list.
                        if (discountVo.getUnUsed() != null) {
                            for (int i = 0; i < discountVo.getUnUsed().size(); i++) {
                                DiscountPo po = discountVo.getUnUsed().get(i);
                                // Sets the flag on the received object itself.
                                po.setTrue(true);
                                poList.add(po);
                            }
                        }
                        if (discountVo.getExpired() != null) {
                            for (int i = 0; i < discountVo.getExpired().size(); i++) {
                                DiscountPo po = discountVo.getExpired().get(i);
                                po.setTrue(false);
                                poList.add(po);
                            }
                        }
                        // Example: 2 unused coupons and 1 expired coupon give a list of 3, with
                        // the first two flagged true and the last flagged false.
                        discountCouponUi.discountList(poList);
                    }
                });



    }


    @Override
    public void destroy() {

    }
}
