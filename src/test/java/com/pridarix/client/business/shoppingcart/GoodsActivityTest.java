/*
 * Drives the goods screen under Robolectric in two roles. Opened from home, it fills, changes and
 * clears a basket, then hands it on to ordering. Opened from the order screen, it is a price list
 * with no basket. Small helpers wait for the four-page pager and for a page fragment's goods list
 * to show a given number of rows, tap a row's basket icon and read text views. waitUntil and
 * offline are inherited from AppTest, and the toast reader is shared with OrderCreateActivityTest.
 */
package com.pridarix.client.business.shoppingcart;

import static com.pridarix.client.business.shoppingcart.OrderCreateActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.bean.address.City;
import com.pridarix.client.business.home.HomeTest;
import com.pridarix.client.business.shoppingcart.ui.activitys.GoodsActivity;
import com.pridarix.client.business.shoppingcart.ui.activitys.OrderCreateActivity;
import com.pridarix.client.city.CurrentCity;
import com.pridarix.client.databinding.ItemBagGoodBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** H2 pick goods into the basket, change and clear it; H3 the read-only price list. */
public class GoodsActivityTest extends AppTest {

    /** The goods list of a page, once its fragments have shown it. */
    private static RecyclerView goodsOf(ViewPager pager, int page, int rows) {
        pager.setCurrentItem(page);
        // A one-slot array lets the lambda hand the found list back out, since a lambda can only
        // read effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            // Each poll asks the page's fragment for its view afresh, because the view is null
            // until that page has been created; the wait ends only when the list holds exactly the
            // given number of rows.
            View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            list[0] = view == null ? null : (RecyclerView) view.findViewById(R.id.rView_item_goods);
            return list[0] != null && list[0].getChildCount() == rows;
        });
        return list[0];
    }

    private static ViewPager pages(GoodsActivity goods) {
        ViewPager pager = goods.findViewById(R.id.goods_content);
        // Waits for an adapter with exactly four pages, so the page indexes used later (0, 1 and
        // 2) exist.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        return pager;
    }

    private static void addToBasket(RecyclerView grid, int row) {
        // The row is a laid-out child of the grid, so only rows on screen can be tapped.
        grid.getChildAt(row).findViewById(R.id.iv_bag_goods_shopping_car).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void h2_fillsChangesAndClearsTheBasketAndHandsItBack() {
        AppCompatActivity home = HomeTest.home();
        RecyclerView classes = HomeTest.recycler(home, R.id.secondRecycler);
        waitUntil(() -> classes.getChildCount() == 4);
        // Taps the second category on home; the started intent must carry index 1 so the goods
        // screen opens on page 1.
        classes.getChildAt(1).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("index", -1));
        // Builds the goods screen from the very intent home started, so its result can later be
        // handed back to home against that intent.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, open).setup().get();
        ViewPager pager = pages(goods);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("件洗", pager.getAdapter().getPageTitle(1));

        RecyclerView bags = goodsOf(pager, 0, 1); // the standard bag, told by its size, fills the screen; the mini bag is below
        assertEquals("43cm×38cm", DataBindingUtil.<ItemBagGoodBinding>getBinding(bags.getChildAt(0)).priceText.getText().toString());
        assertEquals(2, bags.getAdapter().getItemCount());
        RecyclerView grid = goodsOf(pager, 1, 3);
        // Two taps on the first item and one on the second make three pieces, which the badge
        // reads as 3.
        addToBasket(grid, 0);
        addToBasket(grid, 0);
        addToBasket(grid, 1);
        assertEquals("3", text(goods, R.id.goods_xiyilan_indicator));
        assertEquals("¥42.00", text(goods, R.id.goods_money));

        goods.findViewById(R.id.goods_xiyilan).performClick();
        // The basket opens as a PopupWindow, so it is found through the application shadow's
        // latest popup rather than through the activity.
        PopupWindow basket = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = basket.getContentView().findViewById(R.id.shoppingcart_popupwindow_lv);
        waitUntil(() -> rows.getChildCount() == 2);
        // One less of row 0's item and one more of row 1's keeps three pieces, while the total
        // goes from 42.00 to 39.00, so row 0's item costs 3.00 more than row 1's.
        rows.getChildAt(0).findViewById(R.id.shopingcart_item_minus).performClick();
        rows.getChildAt(1).findViewById(R.id.shopingcart_item_plus).performClick();
        assertEquals("3", text(goods, R.id.goods_xiyilan_indicator));
        assertEquals("¥39.00", text(goods, R.id.goods_money));
        // Clearing closes the popup, hides the badge and disables submit until something is added
        // again.
        basket.getContentView().findViewById(R.id.shoppingcart_popupwindow_delete).performClick();
        assertEquals("购物篮已清空", toast());
        assertFalse(basket.isShowing());
        assertEquals(View.GONE, goods.findViewById(R.id.goods_xiyilan_indicator).getVisibility());
        assertFalse(goods.findViewById(R.id.goods_submit).isEnabled());

        // the basket goes on to the order screen, and back to home when the screen closes
        addToBasket(grid, 2);
        // Submitting starts the pay screen, named here by its class string, with the piece count
        // in the shopCarCount extra.
        goods.findViewById(R.id.goods_submit).performClick();
        Intent pay = shadowOf(goods).getNextStartedActivity();
        assertEquals("com.pridarix.client.business.pay.ui.impl.OrderCreatePayActivity", pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("shopCarCount", 0));
        goods.finish();
        // Robolectric does not route the finished screen's result to home by itself, so it is
        // passed in by hand; idling the main looper then lets home update its badge.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(home, R.id.home_xiyilan_indicator));
    }

    @Test
    public void h2_closesItsLoadingDialogWhenNoGoodsCome() {
        // no network: the failure closes the dialog rather than asking again and again
        offline(true);
        // With the network off the load fails, and the test passes only once the latest dialog is
        // no longer showing.
        Robolectric.buildActivity(GoodsActivity.class).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // a city the service has left: no goods types
        offline(false);
        // The current city has to be saved before the screen is built, since the screen reads it
        // when it loads.
        CurrentCity.saveCurrentCity(RuntimeEnvironment.getApplication(), new City("440100", "广州市"));
        Robolectric.buildActivity(GoodsActivity.class).setup();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void h3_showsThePriceListWithoutTheBasket() {
        OrderCreateActivity order = Robolectric.buildActivity(OrderCreateActivity.class).setup().get();
        order.findViewById(R.id.createOrder_continueAdd).performClick();
        // Continue-add on the order screen starts the goods screen without the basket, and that
        // started intent is reused to build it.
        GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, goods.findViewById(R.id.shopCarDetail).getVisibility());
        // On page 2, each of the two rows hides its basket icon, while the titles still show.
        RecyclerView grid = goodsOf(pages(goods), 2, 2);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.GONE, grid.getChildAt(i).findViewById(R.id.iv_bag_goods_shopping_car).getVisibility());
        }
        assertTrue(((TextView) grid.getChildAt(0).findViewById(R.id.tv_bag_goods_title)).getText().length() > 0);
    }
}
