/*
 * Runs the first-run welcome guide under plain Robolectric: three pager pages, with a skip button
 * on the first and an enter button on the last, and each button closes the activity. shownPage
 * finds a page by which of its children is visible and reads the data binding kept in its tag. The
 * enter path also checks that the file named welcome gets written, polling for it because it may
 * not be there at once.
 */
package com.pridarix.client.business.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.client.R;
import com.pridarix.client.databinding.WelcomeItemBinding;
import com.pridarix.client.photo.AppFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** S1: the first-run welcome guide. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void threePagesSkipOnTheFirstEnterOnTheLastAndTheFlagIsWritten() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("服务全新升级", shownPage(pager, 0).titleView.getText().toString());

        // Jumps to the last page without animation, then idles so the pager lays that page out.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        WelcomeItemBinding last = shownPage(pager, 4);
        assertEquals("在线预约，不再纠结", last.titleView.getText().toString());
        ((ViewGroup) last.getRoot()).getChildAt(4).performClick();
        assertTrue(activity.isFinishing());

        File flag = new File(AppFiles.getFilePath(activity, "welcome"));
        // Polls at most 50 times at 100 ms each, five seconds in all.
        for (int i = 0; i < 50 && !flag.isFile(); i++) {
            Thread.sleep(100);
        }
        assertTrue(flag.isFile());
    }

    @Test
    public void skipClosesTheGuide() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shownPage((ViewPager) activity.findViewById(R.id.viewpager), 0).prevButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The page whose child at the given index (0 skip, 4 enter) is visible: only the first and last have one. */
    private static WelcomeItemBinding shownPage(ViewPager pager, int child) {
        WelcomeItemBinding found = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A later match overwrites an earlier one, and the result is null when no laid-out
            // page has that child visible.
            if (((ViewGroup) page).getChildAt(child).getVisibility() == View.VISIBLE) {
                found = (WelcomeItemBinding) page.getTag();
            }
        }
        return found;
    }
}
