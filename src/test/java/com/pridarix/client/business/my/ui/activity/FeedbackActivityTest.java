/*
 * Runs the feedback form end to end. open logs in and waits until the reason list and its grid are
 * loaded, chooseType confirms the type wheel at the row it opens on, and addPhoto drives the
 * picker's add cell, the photo popup and a simulated gallery result. A complete submission uploads
 * its photo and reaches the backend record, whose fields are read by index from backend.feedback.
 * An incomplete form raises a toast and sends nothing, and a photo that cannot be read leads to a
 * dialog whose neutral button sends the feedback with only the uploaded photo.
 */
package com.pridarix.client.business.my.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pridarix.client.AppTest;
import com.pridarix.client.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

/** M15 send feedback with a photo; the form's checks and a photo that fails to upload. */
public class FeedbackActivityTest extends AppTest {

    private FeedbackActivity open(String phone) {
        login(phone);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        // mlist and the reason grid's adapter fill after a network load; without this wait tests
        // would click an empty grid.
        waitUntil(() -> !activity.mlist.isEmpty() && ((GridView) activity.findViewById(R.id.grid)).getAdapter() != null);
        return activity;
    }

    /** Opens the type wheel and confirms the row it opens at. */
    private static void chooseType(FeedbackActivity activity) {
        activity.findViewById(R.id.spinner).performClick();
        // Idling the main looper runs the work queued by the click, such as showing the popup,
        // before the latest popup is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_setting).performClick();
    }

    /** An image the gallery holds. */
    private static Uri galleryImage(int id) {
        Uri picked = Uri.parse("content://media/external/images/media/" + id);
        // Registering bytes for the URI lets the content resolver open it the way it opens a
        // gallery file.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        return picked;
    }

    /** Picks a photo from the gallery through the picker's add cell; returns the picker's grid. */
    private static GridView addPhoto(FeedbackActivity activity, Uri picked) {
        GridView photos = (GridView) ((ViewGroup) activity.findViewById(R.id.frameContainer)).getChildAt(0);
        // The add cell is the last item of the picker's grid, so its position is count minus 1;
        // with no photos yet that is position 0.
        int add = photos.getAdapter().getCount() - 1;
        photos.performItemClick(photos.getAdapter().getView(add, null, photos), add, 0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The result carries the chosen URI as its data, as a gallery pick does.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return photos;
    }

    @Test
    public void m15_sendsFeedbackWithAPhoto() {
        FeedbackActivity activity = open("13800110101");
        chooseType(activity);
        // The wheel opens on the row whose label is asserted here, so confirming without turning
        // it picks that row.
        assertEquals("件洗", ((TextView) activity.findViewById(R.id.spinner)).getText().toString());
        GridView reasons = activity.findViewById(R.id.grid);
        ((CheckBox) reasons.getAdapter().getView(0, null, reasons)).performClick();
        ((EditText) activity.findViewById(R.id.edit)).setText("衬衫没洗干净");

        GridView photos = addPhoto(activity, galleryImage(7));
        // After one photo the grid holds two cells: the photo and the add cell.
        assertEquals(2, photos.getAdapter().getCount());

        activity.findViewById(R.id.finish).performClick();
        waitUntil(activity::isFinishing);
        List<String[]> received = backend.feedback();
        // The last record is the one just sent; fields 1 to 4 hold type, reason, text and image
        // URLs, and field 0 is not checked.
        String[] feedback = received.get(received.size() - 1);
        assertEquals("件洗", feedback[1]);
        // Clicking reason cell 0 selected this reason, and it is what reaches the backend.
        assertEquals("下单不方便", feedback[2]);
        assertEquals("衬衫没洗干净", feedback[3]);
        assertTrue(feedback[4], feedback[4].startsWith("http://media-bucket.oss.example/upload-sales/"));
    }

    @Test
    public void incompleteFeedback_isNotSent() {
        FeedbackActivity activity = open("13800110102");
        // The count taken before the attempts lets the test prove that nothing new arrived.
        int sent = backend.feedback().size();
        ((EditText) activity.findViewById(R.id.edit)).setText("没有选类型");
        // Text without a type is rejected.
        activity.findViewById(R.id.finish).performClick();
        assertEquals("请填写完整！", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edit)).setText("");
        // A type with empty text is rejected the same way.
        chooseType(activity);
        activity.findViewById(R.id.finish).performClick();
        assertEquals("请填写完整！", ShadowToast.getTextOfLatestToast());
        // Idling lets any queued send run before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sent, backend.feedback().size());
    }

    @Test
    public void failedPhoto_offersToSendWithoutIt() {
        FeedbackActivity activity = open("13800110103");
        chooseType(activity);
        ((EditText) activity.findViewById(R.id.edit)).setText("有一张没传上");
        // A file URI that does not exist cannot be read, so this photo's upload fails while the
        // next one succeeds.
        addPhoto(activity, Uri.fromFile(new File("/nonexistent/gone.jpg")));
        addPhoto(activity, galleryImage(8));

        activity.findViewById(R.id.finish).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(activity::isFinishing);
        List<String[]> received = backend.feedback();
        String images = received.get(received.size() - 1)[4];
        // A single URL with no comma before a second one shows that the failed photo was dropped.
        assertTrue(images, images.startsWith("http://media-bucket.oss.example/") && !images.contains(","));
    }
}
