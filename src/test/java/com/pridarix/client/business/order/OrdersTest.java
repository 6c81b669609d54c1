/*
 * Runs the order screens end to end against a local backend server. Helpers create addresses, book
 * pickups and move orders through their steps with plain OkHttp calls that bypass the app. Each
 * test then hosts the Orders list fragment in a bare BaseActivity, finds rows by order number, and
 * follows the intents the app starts into the detail, rating, after-sales, sorting and
 * garment-picking screens. Those screens are built from the captured intents, and waitUntil covers
 * every asynchronous load. Each test that logs in uses a phone number of its own, so orders from
 * other tests never show in its list.
 */
package com.pridarix.client.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mainli.adapterlib.recycler.BindingViewHolder;
import com.mainli.adapterlib.recycler.ObjectAdapter;
import com.pridarix.client.AppTest;
import com.pridarix.client.R;
import com.pridarix.client.base.activity.BaseActivity;
import com.pridarix.client.bean.login.LoginDetail;
import com.pridarix.client.bean.order.SortingPo;
import com.pridarix.client.bean.order.saled.OrderWrapper;
import com.pridarix.client.business.order.evaluate.ui.EvaluateActivity;
import com.pridarix.client.business.order.info.ui.OrderInfoActivity;
import com.pridarix.client.business.order.info.ui.OrderSaledActivity;
import com.pridarix.client.business.order.info.ui.OrderSortingActivity;
import com.pridarix.client.business.order.info.ui.PartitionActivity;
import com.pridarix.client.business.order.orderList.ui.OrderListFragment;
import com.pridarix.client.business.order.postSale.ui.PostSaleActivity;
import com.pridarix.client.business.order.sortingInfo.ui.SortingInfoActivity;
import com.pridarix.client.databinding.ItemOrderAfterSalesBinding;
import com.pridarix.client.databinding.OrderItemBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** O1–O8: the Orders tab, its detail, rating, after-sales and sorting screens against the stand-in. */
public class OrdersTest extends AppTest {

    /**
     * One hour in milliseconds. Pickup windows are set relative to the current time, so a window
     * that has already ended makes the pickup overdue.
     */
    private static final long HOUR = 3_600_000L;

    // ---- the back office and the booking, straight on the stand-in ----

    private static JsonObject call(LoginDetail user, String method, String path, String... query) {
        // Builds the URL under /mapi on the backend's port. The query arguments come as name/value
        // pairs, so an odd count would throw on query[i + 1].
        HttpUrl.Builder url = HttpUrl.parse("http://127.0.0.1:" + backend.port() + "/mapi/" + path).newBuilder();
        for (int i = 0; i < query.length; i += 2) {
            url.addQueryParameter(query[i], query[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(url.build())
                .method(method, "GET".equals(method) ? null : RequestBody.create(null, new byte[0]));
        if (user != null) {
            // The Token and telephone headers are added only for a given user. The ops calls in
            // advance and in the after-sales log pass null and go out without them.
            request.header("Token", user.getUtoken()).header("telephone", user.getPhone());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject body = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // Any nonzero code fails the test, with the whole body as the message, so callers only
            // ever see successful responses.
            assertEquals(body.toString(), 0, body.get("code").getAsInt());
            return body;
        } catch (IOException e) {
            // Network failures become assertion failures, so the helpers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** Books a pickup between the two times and returns its order number. */
    private static String book(LoginDetail user, long start, long end) {
        // The booking needs an address id, so a new address is created first. Every booking
        // therefore adds another address to the user.
        String address = call(user, "POST", "v1/mine/address", "cityid", "110100", "areaid", "110101",
                "receivername", "王小二", "receiverphone", user.getPhone(), "address", "长安街1号")
                .getAsJsonObject("result").get("id").getAsString();
        return call(user, "POST", "v1/postpaidorder", "starttime", String.valueOf(start),
                "endtime", String.valueOf(end), "addressid", address).get("result").getAsString();
    }

    /** Moves an order on: 1 accepted, 2 picked up (two bags), 5 washed and sorted, 8 complete. */
    private static void advance(String orderNo, int steps) {
        // The count is a number of single calls, not a target state. For example, advance(no, 5)
        // makes five POSTs in a row, each sending the same one-item list (id 101, count 2).
        for (int i = 0; i < steps; i++) {
            call(null, "POST", "v1/ops/order/" + orderNo + "/advance", "shoppinglist", "[{\"id\":101,\"count\":2}]");
        }
    }

    private static JsonObject order(LoginDetail user, String orderNo) {
        return call(user, "GET", "v1/order/" + orderNo).getAsJsonObject("result");
    }

    // ---- the screens ----

    private static OrderListFragment showList() {
        // The fragment is added with commitNow, so its view exists as soon as this returns.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        OrderListFragment fragment = new OrderListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static ObjectAdapter<OrderWrapper, BindingViewHolder> adapter(OrderListFragment list) {
        // The cast is unchecked, because the list's adapter is only known as RecyclerView.Adapter.
        return (ObjectAdapter<OrderWrapper, BindingViewHolder>) rows(list).getAdapter();
    }

    private static RecyclerView rows(OrderListFragment list) {
        return list.getView().findViewById(R.id.rv_orderList);
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is first measured and laid
     * out at a fixed 1080 by 4000. A position that does not fit in that height gives a null
     * holder, and the cast-then-getBinding call fails with a NullPointerException.
     */
    private static <B> B row(OrderListFragment list, int position) {
        RecyclerView rv = rows(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        @SuppressWarnings("unchecked")
        B binding = (B) ((BindingViewHolder) rv.findViewHolderForAdapterPosition(position)).getBinding();
        return binding;
    }

    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Fails with a readable message when nothing was started, checks the target class, then
        // builds and sets up the activity from that same intent.
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** The detail of an order, opened from its row in the list as the app does. */
    private static OrderInfoActivity detail(String orderNo) {
        OrderListFragment list = showList();
        // Waits only for the first rows. The loop below has no bound, so it relies on the order
        // being in the list; a missing order runs past the end.
        waitUntil(() -> adapter(list).getItemCount() > 0);
        int position = 0;
        while (!orderNo.equals(adapter(list).getItem(position).getOrderId())) {
            position++;
        }
        OrderItemBinding row = row(list, position);
        row.getRoot().performClick();
        OrderInfoActivity info = open(OrderInfoActivity.class, shadowOf(list.getActivity()).getNextStartedActivity());
        // Returns only after the logistics steps are drawn, so callers can read the detail without
        // waiting again.
        waitUntil(() -> ((ViewGroup) info.findViewById(R.id.ll_logisticsInfo_group)).getChildCount() > 0);
        return info;
    }

    // ---- O1 list ----

    @Test
    public void o1_listsMyOrdersNewestFirst() {
        LoginDetail user = login("13800009101");
        String older = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        // The second booking is made later and starts an hour later, so newest-first ordering must
        // put it at position 0.
        String newer = book(user, System.currentTimeMillis() + 2 * HOUR, System.currentTimeMillis() + 4 * HOUR);

        OrderListFragment list = showList();
        list.getActivity().finish(); // a closing screen (back on the main screen) still hides the empty prompt once rows come
        waitUntil(() -> adapter(list).getItemCount() == 2);
        assertEquals(newer, adapter(list).getItem(0).getOrderinfo().getOrderno());
        assertEquals(older, adapter(list).getItem(1).getOrderinfo().getOrderno());
        assertEquals(View.GONE, list.getView().findViewById(R.id.layout_orderList_empty).getVisibility());
        OrderItemBinding row = row(list, 0);
        // a booked pickup can be cancelled; it is not yet due to be urged, paid or rated
        assertEquals(View.VISIBLE, row.detailButton.getVisibility());
        assertEquals(View.GONE, row.commentButton.getVisibility());
        assertEquals(View.GONE, row.payButton.getVisibility());
        assertEquals(View.GONE, row.cancelButton.getVisibility());
    }

    @Test
    public void o1_asksToLogInWhenLoggedOut() {
        // No login call is made in this test, so the list must show the login prompt and no rows.
        OrderListFragment list = showList();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录哦", ((TextView) list.getView().findViewById(R.id.tv_empty_prompt)).getText().toString());
        View login = list.getView().findViewById(R.id.btn_orderList_Login);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(0, adapter(list).getItemCount());
        login.performClick();
        // Idling lets the fragment transaction posted by the login button run before the lookup by
        // the tag login.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.getFragmentManager().findFragmentByTag("login"));
    }

    // ---- O2 urge ----

    @Test
    public void o2_urgesAnOverduePickupOnceIn15Minutes() {
        LoginDetail user = login("13800009102");
        // The window started three hours ago and ended an hour ago, so the pickup is overdue. That
        // is what makes the urge button (commentButton) visible.
        book(user, System.currentTimeMillis() - 3 * HOUR, System.currentTimeMillis() - HOUR);
        OrderListFragment list = showList();
        waitUntil(() -> adapter(list).getItemCount() == 1);
        OrderItemBinding row = row(list, 0);
        assertEquals(View.VISIBLE, row.commentButton.getVisibility());

        row.commentButton.performClick();
        // The null check comes first because toast() throws while no toast has been shown.
        waitUntil(() -> ShadowToast.getLatestToast() != null && "催单成功".equals(toast()));
        // A second urge straight away must be refused, and the refusal toast below must survive
        // the list reload.
        row.commentButton.performClick();
        // a list reload started meanwhile must not take the urge's own error message away
        list.onRefresh();
        waitUntil(() -> "您已催单，15分钟后再试".equals(toast()));
    }

    // ---- O3 cancel ----

    @Test
    public void o3_cancelsWithATypedReasonButNotAnEmptyOne() {
        LoginDetail user = login("13800009103");
        String no = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        OrderListFragment list = showList();
        waitUntil(() -> adapter(list).getItemCount() == 1);
        OrderItemBinding row = row(list, 0);
        // For a booked order detailButton is the cancel action, and it opens the reason sheet
        // checked next.
        row.detailButton.performClick();
        // the reason sheet: four preset reasons, "其他原因", "取消"
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(6, sheet.getListView().getAdapter().getCount());
        // Position 4 is the fifth entry, the free-text reason, which opens a dialog with a text
        // field and a confirm button.
        shadowOf(sheet).clickOnItem(4);

        Dialog reasonDialog = ShadowDialog.getLatestDialog();
        EditText reason = reasonDialog.findViewById(R.id.et_cancle_order);
        View confirm = reasonDialog.findViewById(R.id.btn_order_cancel);
        // Confirming with the field empty must keep the dialog open and leave the order BOOKED on
        // the backend.
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reasonDialog.isShowing());
        assertEquals("BOOKED", order(user, no).get("orderState").getAsString());

        reason.setText("家里没人");
        confirm.performClick();
        // With a reason typed, the dialog closes at once, while the cancellation reaches the
        // backend later, hence the waits.
        assertFalse(reasonDialog.isShowing());
        waitUntil(() -> "CANCEL".equals(order(user, no).get("orderState").getAsString()));
        // the list reloads: the cancelled order can no longer be cancelled
        waitUntil(() -> "CANCEL".equals(adapter(list).getItem(0).getOrderinfo().getOrderState()));
        // row() lays the list out again, so this reads the rebound first row after the reload.
        assertEquals(View.GONE, ((OrderItemBinding) row(list, 0)).detailButton.getVisibility());
    }

    // ---- O4 detail ----

    @Test
    public void o4_opensTheDetailFromItsRow() throws Exception {
        LoginDetail user = login("13800009104");
        String no = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        // Two steps bring the order to picked up; the three logistics steps and the bag count
        // below depend on that.
        advance(no, 2);
        OrderInfoActivity info = detail(no);

        assertEquals("订单详情", info.getTitle().toString());
        assertEquals(no, ((TextView) info.findViewById(R.id.tv_orderinfo_code)).getText().toString());
        waitUntil(() -> "王小二".equals(((TextView) info.findViewById(R.id.tv_customer_name)).getText().toString()));
        // the customer rows' first pass, before an address is set, shows no "null" for it
        ViewDataBinding customer = DataBindingUtil.inflate(info.getLayoutInflater(), R.layout.item_order_customer_info, null, false);
        // Binding runs here with no variables set, which is the first pass the row gets before an
        // order arrives.
        customer.executePendingBindings();
        assertEquals("", ((TextView) customer.getRoot().findViewById(R.id.tv_customer_address)).getText().toString());
        // picked up: two bags, and the steps booked / accepted / picked up, newest first
        waitUntil(() -> ((ViewGroup) info.findViewById(R.id.ll_logisticsInfo_group)).getChildCount() == 3);
        assertEquals(1, ((ViewGroup) info.findViewById(R.id.ll_orderInfo_shoppingList)).getChildCount());
        // Non-digits are stripped, so only the count is compared, whatever text surrounds it.
        assertEquals("2", ((TextView) info.findViewById(R.id.tv_orderinfo_count)).getText().toString().replaceAll("\\D", ""));
        // The total for the two bags of item 101 that advance records.
        assertEquals("198.00 元", ((TextView) info.findViewById(R.id.order_item_total)).getText().toString());
        assertEquals("取件完成", ((TextView) info.findViewById(R.id.tv_express)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_orderInfo_cancel).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btn_orderInfo_evaluate).getVisibility());

        // opened again with no network: the app goes on, and the detail keeps the order it was opened with
        Throwable[] crash = new Throwable[1];
        // Uncaught exceptions on the test thread are stored in crash[0], so a crash during the
        // offline reload becomes an assertion with the exception as its message.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        offline(true);
        // The second detail is built from the first one's intent, so the order number it shows can
        // only come from that intent while offline.
        OrderInfoActivity again = Robolectric.buildActivity(OrderInfoActivity.class, info.getIntent()).setup().get();
        drain();
        // The handler is cleared before asserting, so it is gone even when the assertion fails.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(String.valueOf(crash[0]), crash[0]);
        assertEquals(no, ((TextView) again.findViewById(R.id.tv_orderinfo_code)).getText().toString());
    }

    // ---- O5 rate ----

    @Test
    public void o5_ratesAFinishedOrderOnce() {
        LoginDetail user = login("13800009105");
        String no = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        // Eight steps complete the order, which is the state in which the rating and after-sales
        // buttons are offered.
        advance(no, 8);
        OrderInfoActivity info = detail(no);
        info.findViewById(R.id.btn_orderInfo_evaluate).performClick();
        Intent started = shadowOf(info).getNextStartedActivity();
        // The started intent is kept, so the same rating screen can be opened a second time below.
        EvaluateActivity evaluate = open(EvaluateActivity.class, started);

        ((RatingBar) evaluate.findViewById(R.id.rat_evaluate_speed)).setRating(3);
        ((EditText) evaluate.findViewById(R.id.ed_evaluate_input)).setText("洗得很干净");
        evaluate.findViewById(R.id.btn_evaluate_submit).performClick();
        waitUntil(evaluate::isFinishing);
        JsonObject rated = order(user, no);
        assertEquals("洗得很干净", rated.get("evaluation").getAsString());
        // The score comes back as one JSON string. The check looks for the speed entry with score
        // 3 inside it and shows the whole string on failure.
        assertTrue(rated.get("score").getAsString(), rated.get("score").getAsString().contains("\"配送速度\",\"score\":3"));

        // A fresh rating screen from the same intent, submitted untouched, must get the
        // already-rated refusal and stay open.
        EvaluateActivity again = open(EvaluateActivity.class, started);
        again.findViewById(R.id.btn_evaluate_submit).performClick();
        waitUntil(() -> "订单已评价，不能重复评价".equals(toast()));
        assertFalse(again.isFinishing());
    }

    // ---- O6 after-sales ----

    @Test
    public void o6_sendsAnAfterSalesRequestWithAGarmentAndAPhoto() throws IOException {
        LoginDetail user = login("13800009106");
        String no = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        advance(no, 8);
        OrderInfoActivity info = detail(no);
        info.findViewById(R.id.btn_orderInfo_postSale).performClick();
        PostSaleActivity postSale = open(PostSaleActivity.class, shadowOf(info).getNextStartedActivity());
        GridView reasons = postSale.findViewById(R.id.grid_view);
        // All five reasons must be loaded before any tap is made.
        waitUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 5);

        // no garment and no reason yet
        postSale.findViewById(R.id.confirm_button).performClick();
        // Submitting with no garment and no reason must send nothing: the button stays enabled and
        // the backend still counts no after-sales record.
        assertTrue(postSale.findViewById(R.id.confirm_button).isEnabled());
        assertEquals(0, backendSaleds(user));

        // a garment, picked from the order's sorting list
        withText(postSale.findViewById(R.id.toolbar), "添加衣物").performClick();
        // withText requires exactly one view in the toolbar carrying that text. Tapping it starts
        // the sorting screen for a result, and the intent is kept to answer it.
        Intent pick = shadowOf(postSale).getNextStartedActivityForResult().intent;
        OrderSortingActivity sorting = open(OrderSortingActivity.class, pick);
        RecyclerView groups = sorting.findViewById(R.id.orderSorting_recyclerview);
        waitUntil(() -> groups.getAdapter() != null);
        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows creates the group rows,
        // so getChildAt(0) exists.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        ListView garments = groups.getChildAt(0).findViewById(R.id.sorting_list);
        // Tapping the first garment must finish the sorting screen, and its result intent is then
        // delivered back to the after-sales screen as the answer to the pick request.
        garments.performItemClick(garments.getAdapter().getView(0, null, garments), 0, 0);
        assertTrue(sorting.isFinishing());
        shadowOf(postSale).receiveResult(pick, Activity.RESULT_OK, shadowOf(sorting).getResultIntent());
        assertEquals(1, ((RecyclerView) postSale.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // a reason and a photo from the gallery
        View reasonRow = reasons.getAdapter().getView(1, null, reasons);
        ((CheckBox) reasonRow.findViewById(R.id.postsale_reason_cb)).setChecked(true);
        // A five-byte file in the app's files directory is what the gallery returns below, as a
        // file Uri.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stain.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The photo grid is the first child of container_layout. Tapping its first cell opens the
        // popup that offers the gallery.
        GridView photos = (GridView) ((ViewGroup) postSale.findViewById(R.id.container_layout)).getChildAt(0);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent gallery = shadowOf(postSale).getNextStartedActivityForResult().intent;
        shadowOf(postSale).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The stored-object count is taken before submitting, so the check below sees exactly one
        // new upload, the photo.
        int uploaded = backend.objectPaths().size();
        postSale.findViewById(R.id.confirm_button).performClick();
        waitUntil(postSale::isFinishing);
        assertEquals("申请[售后]成功", toast());
        assertEquals(uploaded + 1, backend.objectPaths().size());
        assertEquals(1, backendSaleds(user));
    }

    /**
     * Counts the entries in the user's v2 order list that carry an orderSaled object, that is, the
     * after-sales records.
     */
    private static int backendSaleds(LoginDetail user) {
        int count = 0;
        for (com.google.gson.JsonElement e : call(user, "GET", "v2/orderlist").getAsJsonArray("result")) {
            if (e.getAsJsonObject().has("orderSaled")) count++;
        }
        return count;
    }

    // ---- O7 after-sales record ----

    @Test
    public void o7_opensAnAfterSalesRecordAndItsLog() {
        LoginDetail user = login("13800009107");
        String no = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        advance(no, 8);
        // The after-sales request goes straight to the backend, with one garment whose code is the
        // order number plus -1.
        call(user, "POST", "v1/order/sales/" + no, "reason", "洗涤不干净",
                "shoppinglist", "[{\"clothesCode\":\"" + no + "-1\",\"clothesName\":\"袋洗 标准袋\"}]");
        String saledNo = null;
        // The last entry with an orderSaled wins. If none has one, saledNo stays null and the log
        // call's path would contain null.
        for (com.google.gson.JsonElement e : call(user, "GET", "v2/orderlist").getAsJsonArray("result")) {
            if (e.getAsJsonObject().has("orderSaled")) {
                saledNo = e.getAsJsonObject().getAsJsonObject("orderSaled").get("saledno").getAsString();
            }
        }
        // Adds one handling log entry to the record through the ops endpoint, without user
        // headers.
        call(null, "POST", "v1/ops/saled/" + saledNo + "/log", "status", "11", "message", "已联系客户",
                "handlerMan", "李师傅", "handlerPhone", "13900000000");

        OrderListFragment list = showList();
        // Two list entries are expected: the after-sales card, at position 0, and the order
        // itself.
        waitUntil(() -> adapter(list).getItemCount() == 2);
        assertNotNull(adapter(list).getItem(0).getOrderSaled());
        ItemOrderAfterSalesBinding card = row(list, 0);
        card.getRoot().performClick();
        OrderSaledActivity record = open(OrderSaledActivity.class, shadowOf(list.getActivity()).getNextStartedActivity());

        ViewGroup logs = record.findViewById(R.id.order_logs);
        // Two log rows, with the entry added above at index 0; no_logs must then be hidden.
        waitUntil(() -> logs.getChildCount() == 2);
        assertEquals("已联系客户", ((TextView) logs.getChildAt(0).findViewById(R.id.order_log)).getText().toString());
        assertEquals(View.GONE, record.findViewById(R.id.no_logs).getVisibility());
        RecyclerView clothes = record.findViewById(R.id.o_recyclerview);
        assertEquals(1, clothes.getAdapter().getItemCount());
    }

    // ---- O8 sorting list and garment picking ----

    @Test
    public void o8_showsTheSortingListAndPicksGarments() {
        LoginDetail user = login("13800009108");
        String no = book(user, System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 3 * HOUR);
        advance(no, 5);
        OrderInfoActivity info = detail(no);
        // the newest step is the sorting: its label opens the sorting list
        View sortingLabel = withText(((ViewGroup) info.findViewById(R.id.ll_logisticsInfo_group)).getChildAt(0), "查看分拣信息");
        assertEquals(View.VISIBLE, sortingLabel.getVisibility());
        sortingLabel.performClick();
        SortingInfoActivity sortingInfo = open(SortingInfoActivity.class, shadowOf(info).getNextStartedActivity());
        RecyclerView groups = sortingInfo.findViewById(R.id.recyclerview);
        waitUntil(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        // The first sorting group's code is the order number with -1 appended.
        assertEquals(no + "-1", ((TextView) groups.getChildAt(0).findViewById(R.id.sroting_code)).getText().toString());

        // The garment picker is opened through PartitionActivity's own intent factory, not by a
        // tap.
        Intent pick = PartitionActivity.getItem2Intenter(RuntimeEnvironment.getApplication(), no);
        PartitionActivity partition = Robolectric.buildActivity(PartitionActivity.class, pick).setup().get();
        RecyclerView garments = partition.findViewById(R.id.partition_recyclerView);
        // Both garments must load before any ticking.
        waitUntil(() -> garments.getAdapter() != null && garments.getAdapter().getItemCount() == 2);
        garments.measure(0, 0);
        garments.layout(0, 0, 1080, 4000);
        // ticked, its row bound again (scrolled off and back), then unticked: not picked
        garments.getChildAt(0).findViewById(R.id.parenttion_code).performClick();
        // notifyDataSetChanged followed by a new layout rebinds the first row, so its tick has to
        // survive that rebind for the second tap to untick it.
        garments.getAdapter().notifyDataSetChanged();
        garments.measure(0, 0);
        garments.layout(0, 0, 1080, 4000);
        garments.getChildAt(0).findViewById(R.id.parenttion_code).performClick();
        garments.getChildAt(1).findViewById(R.id.parenttion_code).performClick();
        partition.findViewById(R.id.partition_submit).performClick();
        assertTrue(partition.isFinishing());
        @SuppressWarnings("unchecked")
        ArrayList<SortingPo> picked = (ArrayList<SortingPo>) shadowOf(partition).getResultIntent().getSerializableExtra("sortingList");
        assertEquals(1, picked.size());
        // The expected code is read from the SortingPo the adapter stored as the second row's view
        // tag.
        assertEquals(((SortingPo) garments.getChildAt(1).findViewById(R.id.parenttion_code).getTag()).getClothesCode(),
                picked.get(0).getClothesCode());
    }

    private static View withText(View root, String text) {
        // findViewsWithText matches text that contains the given string, ignoring case. The
        // assertion then requires exactly one match under root, and that view is returned.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }
}
