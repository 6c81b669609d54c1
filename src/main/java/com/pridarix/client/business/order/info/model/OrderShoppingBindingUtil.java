/*
 * Formats a shopping line's total, price times count in cents, as yuan with two decimals; a zero
 * total, including NullSafe's default of 0, shows a waiting-for-courier text instead.
 */
package com.pridarix.client.business.order.info.model;

import com.pridarix.client.bean.order.ShoppingListBean;
import com.pridarix.client.photo.NullSafe;

import java.util.Locale;

public class OrderShoppingBindingUtil {
    public static String getTotalMoney(ShoppingListBean list) {
        int cents = NullSafe.callOrDefault(() -> list.getPrice() * list.getCount(), 0);

        if(cents ==0){
            return"等待物流人员上门确认";
        }else {

            return String.format(Locale.getDefault(), "%1$.2f 元", cents / 100f);
        }
    }
}
