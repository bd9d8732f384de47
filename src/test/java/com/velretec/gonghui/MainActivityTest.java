/*
 * Robolectric tests of the launcher. Each tab shows the one matching fragment, and Back must be
 * pressed twice to leave. Recreating the launcher keeps one set of fragments and drops the old
 * instance from AppManager. shownTitle checks that exactly one child of the content frame is
 * visible and reads that child's title bar.
 */
package com.velretec.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velretec.gonghui.activity.GongHuiMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The launcher, its four tabs, and Back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Screens.useApiServer();
        // Each test gets a freshly launched launcher against the API server.
        activity = Screens.launch();
    }

    @Test
    public void eachTabShowsItsFragment() {
        int[] tabs = {R.id.home_page, R.id.matrix, R.id.tool, R.id.me};
        String[] titles = {"首页", "矩阵", "工具", "我的"};
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = activity.findViewById(tabs[i]);
            assertEquals(titles[i], tab.getText().toString());
            // After the click and idling, only that tab's fragment is visible, titled with the
            // tab's label.
            tab.performClick();
            Screens.idle();
            assertEquals(titles[i], shownTitle());
        }
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        // the phone has been up for a while (Robolectric's clock starts near 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The first Back only toasts and keeps the activity; the second one soon after finishes
        // it.
        Screens.pressBack(activity);
        assertEquals("再按一次退出工会", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        Screens.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedLauncherKeepsOneFragmentATabAndTheOldScreenIsReleased() throws Exception {
        ActivityController<GongHuiMainActivity> controller = Robolectric.buildActivity(GongHuiMainActivity.class).setup();
        activity = controller.get();
        ((RadioButton) activity.findViewById(R.id.matrix)).performClick();
        Screens.idle();
        Activity old = activity;
        // turning the phone: the fragment manager brings back the fragments it had
        activity = controller.recreate().get();
        Screens.idle();
        assertEquals("矩阵", shownTitle());
        // The content frame holds two fragment views both after recreation and after switching
        // back to home, so no fragment was added twice.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());
        ((RadioButton) activity.findViewById(R.id.home_page)).performClick();
        Screens.idle();
        assertEquals("首页", shownTitle());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.content)).getChildCount());

        // AppManager's stack is private, so it is read by reflection; the replaced activity must
        // no longer be on it.
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        assertFalse(((List<?>) stack.get(AppManager.getAppManager())).contains(old));
    }

    /** The title bar text of the one fragment shown in the content frame. */
    private String shownTitle() {
        ViewGroup content = activity.findViewById(R.id.content);
        String shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                // A second visible child fails the test, so exactly one fragment may be showing.
                assertEquals(null, shown);
                shown = ((TextView) child.findViewById(R.id.title)).getText().toString();
            }
        }
        return shown;
    }

}
