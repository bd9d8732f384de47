/*
 * Robolectric tests of the home screen's carousel, column grid and grouped articles, and of the
 * article detail. Each test starts from Screens.useApiServer. Most tests launch through Screens
 * and wait for the asynchronous loads to fill the adapters. They then drive clicks and check
 * either the started intent or the views shown. Screens.serverUp switches answers off and on to
 * reach the error layout, and idling the main looper's clock drives the carousel's timer.
 */
package com.velretec.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velretec.gonghui.activity.ColumArticleListActivity;
import com.velretec.gonghui.activity.ContentDetailWebViewActivity;
import com.velretec.gonghui.activity.GongHuiMainActivity;
import com.velretec.gonghui.activity.OuterWebInfoActivity;
import com.velretec.gonghui.adapter.ExpandableListAdapter;
import com.velretec.gonghui.entity.CarouselPicEntity;
import com.velretec.gonghui.entity.ColoumListInfoEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The home page's carousel, column grid, grouped articles, and the article detail. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    /**
     * Set by launchHome, or directly by the test that launches with the server down.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Screens.useApiServer();
    }

    private void launchHome() throws Exception {
        home = Screens.launch();
        ExpandableListView list = home.findViewById(R.id.expandable_listview);
        // Waits until all three asynchronously filled adapters exist, so later counts don't race
        // the loads: grouped list, column grid and carousel pager.
        Screens.waitFor(() -> list.getExpandableListAdapter() != null
                && ((GridView) home.findViewById(R.id.grid_view)).getAdapter() != null
                && ((ViewPager) home.findViewById(R.id.scroll)).getAdapter() != null);
    }

    @Test
    public void carouselShowsSlidesTurnsAndOpensTheSlidesPage() throws Exception {
        launchHome();
        ViewPager pager = home.findViewById(R.id.scroll);
        ViewGroup dots = home.findViewById(R.id.scroll_dot);
        // Five slides give five indicator dots, and the current slide's dot is marked pressed.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isPressed());

        // Idling the main looper for 3 s turns the carousel from slide 0 to slide 1 and moves the
        // pressed dot with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isPressed());
        assertFalse(dots.getChildAt(0).isPressed());

        // Clicking the first page starts the outer web page with the slide entity as the
        // serializable extra "data".
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OuterWebInfoActivity.class.getName(), intent.getComponent().getClassName());
        CarouselPicEntity slide = (CarouselPicEntity) intent.getSerializableExtra("data");
        assertEquals("一线职工疗休养活动启动", slide.getTitle());
        // Starting the captured intent checks that the page loads the slide's link into its
        // WebView.
        Activity page = Screens.start(OuterWebInfoActivity.class, intent);
        WebView web = page.findViewById(R.id.service_detil_web);
        assertEquals("http://www.unionportal.example/news/1004.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void leavingStopsTheCarouselAndGivesBackTheDetailsAudioFocus() throws Exception {
        ActivityController<GongHuiMainActivity> main = Robolectric.buildActivity(GongHuiMainActivity.class).setup();
        ViewPager pager = main.get().findViewById(R.id.scroll);
        Screens.waitFor(() -> pager.getAdapter() != null);
        // Once the launcher is torn down, its auto-advance must stop: after 6 more seconds of
        // idling the pager is still on slide 0.
        main.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, pager.getCurrentItem());

        // Back on the detail: paused (it takes the audio focus), then destroyed without resuming
        ActivityController<ContentDetailWebViewActivity> detail = Robolectric.buildActivity(ContentDetailWebViewActivity.class,
                new Intent().putExtra("post_id", "1040")).setup();
        detail.pause().stop().destroy();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The listener given with the detail's focus request must be the one it abandoned.
        assertEquals(shadowOf(audio).getLastAudioFocusRequest().listener, shadowOf(audio).getLastAbandonedAudioFocusListener());
    }

    @Test
    public void columnGridOpensTheColumnsArticlesAndAnArticleOpensItsDetail() throws Exception {
        launchHome();
        GridView grid = home.findViewById(R.id.grid_view);
        // Eight columns; clicking the first starts the column list with its id in the extra
        // "cloum".
        assertEquals(8, grid.getAdapter().getCount());
        Screens.clickItem(grid, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("3670", intent.getStringExtra("cloum"));
        Activity column = Screens.start(ColumArticleListActivity.class, intent);
        assertEquals("安全生产", ((TextView) column.findViewById(R.id.title)).getText().toString());

        ListView list = column.findViewById(R.id.x_listview);
        Screens.waitFor(() -> list.getAdapter().getCount() > 2);
        // the refresh header is row 0, the footer the last row
        assertEquals(20 + 2, list.getAdapter().getCount());
        // Row 0 is the refresh header, so the first article sits in row 1. Clicking it starts the
        // detail with that article's post_id.
        assertEquals("安全生产月活动简报（第23期）", Screens.titleOfRow(list, 1));
        Screens.clickItem(list, 1);
        assertEquals("1023", shadowOf(column).getNextStartedActivity().getStringExtra("post_id"));
    }

    @Test
    public void groupedArticlesOpenTheirColumnAndDetail() throws Exception {
        launchHome();
        ExpandableListView list = home.findViewById(R.id.expandable_listview);
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
        // getArtByWeiba asks for 8 articles a column: the first column has 23
        assertEquals(8, list.getExpandableListAdapter().getChildrenCount(0));
        // The second column has only two articles, fewer than the cap.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(1));

        // performItemClick takes flat positions, which count group headers, so the packed child
        // position is converted first.
        clickFlat(list, ExpandableListView.getPackedPositionForChild(1, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ContentDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1025", detail.getStringExtra("post_id"));

        // Clicking a group header starts that column's list with its id and title.
        clickFlat(list, ExpandableListView.getPackedPositionForGroup(1));
        Intent column = shadowOf(home).getNextStartedActivity();
        assertEquals(ColumArticleListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("3671", column.getStringExtra("cloum"));
        assertEquals("劳动保护", column.getStringExtra("title_value"));

        // a row without a picture, drawn in a row used before, shows its own texts
        List<ColoumListInfoEntity> groups = new Gson().fromJson("[{\"art_list\": ["
                + "{\"title\": \"有图\", \"thumb_weiba\": \"//a.example/1.jpg\", \"post_time\": \"1490086400\", \"read_count\": \"7\"},"
                + "{\"title\": \"无图\", \"post_time\": \"1490172800\", \"read_count\": \"9\"}]}]",
                new TypeToken<List<ColoumListInfoEntity>>() { }.getType());
        ExpandableListAdapter adapter = new ExpandableListAdapter(home, groups);
        // Child 1 is drawn into the view built for child 0, which had a picture. The recycled row
        // must still be refilled with the picture-less article's title and read count.
        View row = adapter.getChildView(0, 1, true, adapter.getChildView(0, 0, false, null, list), list);
        assertEquals("无图", ((TextView) row.findViewById(R.id.home_expandable_child_text)).getText().toString());
        assertEquals("9", ((TextView) row.findViewById(R.id.read_count)).getText().toString());
    }

    @Test
    public void withNoAnswerTheErrorLayoutShowsAndAgainReloads() throws Exception {
        // With the server not answering, the home page hides the list, shows the error layout and
        // toasts the failure.
        Screens.serverUp(false);
        home = Screens.launch();
        View error = home.findViewById(R.id.net_error_layout);
        ExpandableListView list = home.findViewById(R.id.expandable_listview);
        Screens.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());

        Screens.serverUp(true);
        // The again button repeats the loads once the server answers, swapping the error layout
        // back for the list.
        home.findViewById(R.id.again_request).performClick();
        Screens.waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(8, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void detailShowsAuthorTitleTimeAndContent() throws Exception {
        // Opened straight from an intent with post_id, without going through the launcher.
        Activity detail = Screens.start(ContentDetailWebViewActivity.class,
                new Intent().putExtra("post_id", "1040"));
        TextView name = detail.findViewById(R.id.tv_name);
        Screens.waitFor(() -> name.getText().length() > 0);
        assertEquals("滨城区总工会", name.getText().toString());
        assertEquals("滨城区工会视频：匠心", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The time is formatted from the post's timestamp; only its year is checked.
        assertTrue(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().startsWith("2017-"));
        WebView web = detail.findViewById(R.id.wv_content);
        // The body reaches the WebView through loadDataWithBaseURL, wrapped in the checked
        // paragraph markup.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>滨城区工会视频：匠心</p>"));
    }

    @Test
    public void anUnknownArticleGivesAToastNotACrash() throws Exception {
        Activity detail = Screens.start(ContentDetailWebViewActivity.class,
                new Intent().putExtra("post_id", "9999"));
        // For an unknown post id the detail toasts, stays open and leaves its title empty.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }


    /**
     * Resolves a packed group or child position to its flat row and clicks it with no view. It
     * then lets queued work run so the started intent is recorded.
     */
    private static void clickFlat(ExpandableListView list, long packedPosition) {
        int flat = list.getFlatListPosition(packedPosition);
        list.performItemClick(null, flat, 0);
        Screens.idle();
    }
}
