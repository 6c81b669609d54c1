/*
 * Turns an order's shopping list into cart items, one per list entry and in the same order. It
 * returns a new empty list, never null, when the order has no shopping list or that list is empty
 * or missing.
 */
package com.pridarix.client.business.pay.mode;

import com.pridarix.client.bean.car.ShopCarItem;
import com.pridarix.client.bean.order.Order;
import com.pridarix.client.bean.order.ShoppingListBean;
import com.pridarix.client.bean.order.ShopplistBean;

import java.util.ArrayList;

public class Order2ShopCar {
    public static ArrayList<ShopCarItem> order2ShopCar(Order orderInfo) {
        ShopplistBean shoplist = orderInfo.getShopplist();
        ArrayList<ShopCarItem> shopCarItemArrayList = new ArrayList();
        if (shoplist == null) {
            return shopCarItemArrayList;
        }
        if (shoplist.getShoppingList() == null || shoplist.getShoppingList().size() <= 0) {
            return shopCarItemArrayList;
        }
        for (ShoppingListBean shoppingListBean : shoplist.getShoppingList()) {
            shopCarItemArrayList.add(shoppingListBean2CarItem(shoppingListBean));
        }
        return shopCarItemArrayList;
    }

    private static ShopCarItem shoppingListBean2CarItem(ShoppingListBean shoppingListBean) {
        // Fields map across directly; the numeric item code is passed to the cart item as its
        // string form.
        return new ShopCarItem(shoppingListBean.getGoodsid(), shoppingListBean.getTitle(), shoppingListBean.getPrice(), shoppingListBean.getCount(), String.valueOf(shoppingListBean.getItemcode()));
    }
}
