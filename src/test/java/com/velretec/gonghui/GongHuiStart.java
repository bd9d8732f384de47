package com.velretec.gonghui;

import android.app.Activity;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start (not a test, and not run by the test command): the launcher opened as the phone
 * opens it, against the API servers' stand-in, and what its screen shows printed.
 * Run: mvn -q test -Dtest=GongHuiStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GongHuiStart {
    /**
     * Marked as a test only so the Robolectric runner will start it.
     */
    @Test
    public void start() throws Exception {
        // All requests go to the API server that Screens sets up.
        Screens.useApiServer();
        Activity activity = Screens.launch();
        ExpandableListView list = activity.findViewById(R.id.expandable_listview);
        // The adapter arrives first; the rows are laid out afterwards.
        Screens.waitFor(() -> list.getExpandableListAdapter() != null);
        // More than two children means rows are drawn, so the printout has content.
        Screens.waitFor(() -> list.getChildCount() > 2);
        System.out.println("==== " + activity.getClass().getSimpleName() + " ====");
        System.out.print(Screens.texts(activity.getWindow().getDecorView()));
    }
}
