/*
 * Opens the coupon screen with "type" and "orderId" extras. Empty strings give the plain list with
 * its redeem panel, while "get" with an order id gives picking mode. The first test redeems a code
 * on a fresh login, then reopens in picking mode and checks the coupon's row and the DiscountPo
 * returned under "discountPo". The second test shows that a blank code is rejected with a toast
 * and the screen stays open.
 */
package com.pridarix.client.business.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.pridarix.client.R;
import com.pridarix.client.bean.my.DiscountPo;
import com.pridarix.client.business.my.ui.activity.DiscountCouponActicity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M7 see coupons, redeem a code, pick one for an order. */
public class DiscountCouponActicityTest extends WalletTestBase {

    static DiscountCouponActicity open(String type, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscountCouponActicity.class)
                .putExtra("type", type).putExtra("orderId", orderId);
        return Robolectric.buildActivity(DiscountCouponActicity.class, intent).setup().get();
    }

    @Test
    public void m7_redeemsACodeAndPicksTheCouponForAnOrder() {
        login("13800121701");
        DiscountCouponActicity coupons = open("", "");
        View empty = coupons.findViewById(R.id.tv_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // This button reveals the code-entry panel, In_coupon_Lay, checked just below.
        coupons.findViewById(R.id.favoeable_btn).performClick();
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.In_coupon_Lay).getVisibility());
        ((EditText) coupons.findViewById(R.id.edit_favoable)).setText("WELCOME10");
        coupons.findViewById(R.id.Input_favorable).performClick();
        // A successful redeem finishes the screen, and that is the only signal waited on; no row
        // is read in this mode.
        waitUntil(coupons::isFinishing);

        // as the pay screens open it, for an order
        DiscountCouponActicity pick = open("get", "P1");
        RecyclerView list = pick.findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.getAdapter() != null);
        View coupon = row(list, 0);
        assertEquals("新人立减10元", text(coupon, R.id.tv_name));
        assertEquals("通用劵", text(coupon, R.id.tv_title));
        // The row's value 10 and the returned money of 1000 below differ by a factor of a hundred.
        assertEquals("10", text(coupon, R.id.tv_value));
        // Tapping the coupon sets RESULT_OK with the coupon as a parcelable extra.
        coupon.findViewById(R.id.ll_coupon).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        DiscountPo picked = shadowOf(pick).getResultIntent().getParcelableExtra("discountPo");
        assertEquals(1000, picked.getMoney());
    }

    @Test
    public void m7_anEmptyCodeIsNotSent() {
        login("13800121702");
        DiscountCouponActicity coupons = open("", "");
        waitUntil(() -> coupons.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        coupons.findViewById(R.id.favoeable_btn).performClick();
        ((EditText) coupons.findViewById(R.id.edit_favoable)).setText("  ");
        coupons.findViewById(R.id.Input_favorable).performClick();
        assertEquals("请输入优惠码！", toast());
        assertFalse(coupons.isFinishing());
    }
}
