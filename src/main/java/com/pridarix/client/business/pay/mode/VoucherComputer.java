/*
 * Works out how much a voucher attached to a PayUiData takes off, and the total left after it.
 * There are three voucher kinds: one covering the delivery fee, a fixed amount with a spending
 * threshold, and a percentage off eligible goods capped at the voucher's money. A missing voucher
 * deducts 0.
 */
package com.pridarix.client.business.pay.mode;

import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.bean.order.PayUiData;
import com.pridarix.client.bean.order.ShoppingListBean;

public class VoucherComputer {

    public interface VoucherError {
        void onError(String errorMsg);
    }

    /**
     * Nothing caps the result, so a fixed voucher worth more than the total gives a negative
     * value; callers have to handle that.
     */
    public static int computerTotalPricesCutVoucher(PayUiData payUiData, VoucherError voucherError) {
        return payUiData.getTotalPrices() - computerVoucher(payUiData, voucherError);
    }

    public static int computerVoucher(PayUiData payUiData, VoucherError voucherError) {
        int voucherPrices = 0;
        DiscountPo discountPo = payUiData.getDiscountPo();
        if (discountPo != null) {
            // Use type -1: the voucher covers the delivery fee
            if (discountPo.getUseType() == -1) {
                voucherPrices = payUiData.getLogisticsPrice();
                // Side effect: the delivery fee stored in the PayUiData is set to 0, and the old
                // fee becomes the deduction.
                payUiData.setLogisticsPrice(0);
            } else if (discountPo.getDiscount() <= 0) {
                // A threshold above the current total deducts nothing and reports a fixed message;
                // voucherError may be null.
                if (discountPo.getThreshold() > payUiData.getTotalPrices()) {
                    if (voucherError != null) {
                        voucherError.onError("该优惠券不能使用");
                    }
                    return 0;
                }
                voucherPrices = discountPo.getMoney();
            } else {
                int countCanUseVoucher = 0;
                // This branch needs the order and its shopping list to be non-null. Use type 0
                // counts every item; use type 1 or 2 counts items whose code is 1 or 2; any other
                // use type counts only items whose code equals it.
                for (ShoppingListBean shoppingListBean : payUiData.getOrder().getShopplist().getShoppingList()) {
                    if (discountPo.getUseType() == 0) {
                        countCanUseVoucher += shoppingListBean.getPrice() * shoppingListBean.getCount();
                    } else if ((discountPo.getUseType() == 1 || discountPo.getUseType() == 2) && (shoppingListBean.getItemcode() == 1 || shoppingListBean.getItemcode() == 2)) {
                        countCanUseVoucher += shoppingListBean.getPrice() * shoppingListBean.getCount();
                    } else if (shoppingListBean.getItemcode() == discountPo.getUseType()) {
                        countCanUseVoucher += shoppingListBean.getPrice() * shoppingListBean.getCount();
                    }
                }
                // Percentage discount on the matching goods, capped at the voucher's money
                double discounts = ((double) ((100 - discountPo.getDiscount()) * countCanUseVoucher)) * 0.01d;
                // Example: a discount of 80 on 1000 of eligible goods gives (100 - 80) * 1000 *
                // 0.01 = 200, and a voucher money of 150 caps it at 150. The int cast drops any
                // fraction.
                voucherPrices = (int) (discounts > discountPo.getMoney() ? discountPo.getMoney() : discounts);
            }
        }
        return voucherPrices;
    }
}
