/*
 * Holds the state of a payment-method screen and turns it into display text. The state is the
 * selected method id, the Order, its PayDetail and the PayUiData. obtainOrderMoney builds a styled
 * amount-due line that includes any discount, obtainBalanceMoney formats the balance, and
 * obtainPaySelectDrawableId picks a row's radio icon. The builders dereference the fields they
 * read, so the matching setters must be called first.
 */
package com.pridarix.client.bean.pay;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import com.pridarix.client.R;
import com.pridarix.client.base.application.EsApplication;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.PayDetail;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.photo.DisplayUtils;

public class PaySelectFinishUIHandler {
    /**
     * Id of the chosen pay method, compared with each row's id when picking the radio icon; it
     * starts at 99.
     */
    private int select = 99;
    private Order mOrder;
    private PayDetail mPayDetail;
    private PayUiData mPayUiData;


    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }


    public Order getOrder() {
        return mOrder;
    }

    public void setOrder(Order mOrder) {
        this.mOrder = mOrder;
    }

    public PayDetail getPayDetail() {
        return mPayDetail;
    }

    public void setPayDetail(PayDetail mPayDetail) {
        this.mPayDetail = mPayDetail;
    }

    public PayUiData getPayUiData() {
        return mPayUiData;
    }

    public void setPayUiData(PayUiData mPayUiData) {
        this.mPayUiData = mPayUiData;
    }


    /**
     * The text is chosen by discount type, and styling is applied only when a discount object is
     * present.
     */
    public Spannable obtainOrderMoney() {
        String orderMoneyInit = String.format("订单应付金额：%1$s元", DisplayUtils.formatPrice(mPayUiData.getDues()));
        String orderMoney = "";

        DiscountPo discountPo = mPayUiData.getDiscountPo();

        if (discountPo != null) {
            // A useType of -1 shows the order's delivery fee as the amount saved, not a value from
            // the discount itself.
            if (discountPo.getUseType() == -1) {
                orderMoney = String.format("%1$s (已优惠：%2$s元)", orderMoneyInit, DisplayUtils.formatPrice(mOrder.getDeliveryFee()));
            } else {
                //折扣存在
                if (discountPo.getDiscount() > 0) {
                    // This is a percentage discount on the goods price, capped at the coupon's
                    // money. For example, price 2000 with discount 90 gives 2000*10*0.01 = 200,
                    // and a money of 150 lowers that to 150.
                    double discount = mPayUiData.getGoodsPrice() * (100 - discountPo.getDiscount()) * 0.01;
                    if (discount > discountPo.getMoney()) {
                        discount = discountPo.getMoney();
                    }
                    // The int cast drops any fraction before formatting.
                    orderMoney = String.format("%1$s (已优惠：%2$s元)", orderMoneyInit, DisplayUtils.formatPrice((int) discount));

                } else {
                    // A discount of zero or less is treated as a fixed-amount coupon and shows its
                    // money value.
                    orderMoney = String.format("%1$s (已优惠：%2$s元)", orderMoneyInit, DisplayUtils.formatPrice(discountPo.getMoney()));
                }
            }
        } else {
            orderMoney = orderMoneyInit;
        }


        Spannable spannable = new SpannableStringBuilder(orderMoney);
        if (discountPo != null) {
            // orderMoneyInit is a prefix of orderMoney in every discount branch, so its length
            // splits the text exactly between the base part (11sp) and the appended saving (15sp,
            // coloured).
            spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, EsApplication.getAppContext().getResources().getDisplayMetrics())), 0, orderMoneyInit.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, EsApplication.getAppContext().getResources().getDisplayMetrics())), orderMoneyInit.length(), orderMoney.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(EsApplication.getAppContext(), R.color.order_money_text)), orderMoneyInit.length(), orderMoney.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }

        return spannable;
    }


    public String obtainBalanceMoney() {
        return String.format("当前余额%1$s元", DisplayUtils.formatPrice(mPayDetail.getBalance()));
    }

    /**
     * Returns the "on" image only when the row id equals select, so at most one row shows as
     * chosen.
     */
    public int obtainPaySelectDrawableId(int currentSelectId) {

        int resId;
        if (select == currentSelectId) {
            resId = R.mipmap.icon_radio_button_on;
        } else {
            resId = R.mipmap.icon_radio_button_off;
        }

        return resId;
    }
}
