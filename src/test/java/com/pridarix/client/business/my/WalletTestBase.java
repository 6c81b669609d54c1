package com.pridarix.client.business.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.business.my.seriver.HttpWallet;
import com.pridarix.client.network.RetrofitClient;

import org.robolectric.shadows.ShadowToast;

/** What the wallet, password, coupon and address tests share. */
abstract class WalletTestBase extends AppTest {

    /** The app's wallet API, as the logged-in user (for setting up and checking the stand-in's state). */
    static HttpWallet wallet() {
        return RetrofitClient.createService("http://mapi.service.example:8091/mapi/v1/", HttpWallet.class);
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Waits for the next screen the activity starts and gives its intent. */
    static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
