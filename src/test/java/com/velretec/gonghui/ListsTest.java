/*
 * Robolectric tests of search, of XListView paging and pull-to-refresh in the column lists, of
 * load failures, and of the Matrix tab's county lists. Adapter counts include XListView's header
 * and footer rows, so n articles read as n + 2. Paging is driven by footer clicks or by a
 * scroll-idle event with the last row showing, and refresh by synthetic drags. Failures come from
 * Screens.serverUp and from a local HTTP server that answers with HTML.
 */
package com.velretec.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velretec.gonghui.activity.ColumArticleListActivity;
import com.velretec.gonghui.activity.ContentDetailWebViewActivity;
import com.velretec.gonghui.activity.CountyArticleListActivity;
import com.velretec.gonghui.activity.HomeSearchActivity;
import com.velretec.gonghui.widget.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Search, the lists' paging and refresh, and the Matrix tab's county lists. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Before
    public void setUp() throws Exception {
        Screens.useApiServer();
    }

    @Test
    public void searchListsTheMatchesAndAResultOpensItsDetail() throws Exception {
        Activity home = Screens.launch();
        // The menu button opens search; Screens.next starts the activity the home screen asked
        // for.
        home.findViewById(R.id.menu).performClick();
        Activity search = Screens.next(home);
        assertEquals(HomeSearchActivity.class, search.getClass());

        EditText key = search.findViewById(R.id.home_search_edit);
        // a tap on the field gives it the focus (Robolectric tracks the activity's focus by hand)
        shadowOf(search).setCurrentFocus(key);
        key.setText("劳模");
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.idle();
        ListView list = search.findViewById(R.id.x_listview);
        Screens.waitFor(() -> list.getAdapter().getCount() > 2);
        // There are fewer matches than a full page, so every row holds the key and the footer
        // reads as having no more.
        assertEquals(5 + 2, list.getAdapter().getCount());
        for (int row = 1; row <= 5; row++) {
            assertTrue(Screens.titleOfRow(list, row).contains("劳模"));
        }
        assertEquals("没有更多了", ((XListView) list).mFooterView.mHintView.getText().toString());
        Screens.clickItem(list, 1);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ContentDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1044", detail.getStringExtra("post_id"));
    }

    @Test
    public void anEmptySearchKeyGivesAToastAndLoadsNothing() throws Exception {
        Activity search = Screens.start(HomeSearchActivity.class, new Intent());
        EditText key = search.findViewById(R.id.home_search_edit);
        shadowOf(search).setCurrentFocus(key);
        // A key of only spaces counts as empty: a toast, and the result list is never inflated.
        key.setText("   ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.idle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, search.findViewById(R.id.x_listview));

        // Clicking home_search_text finishes the search screen.
        search.findViewById(R.id.home_search_text).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void aFullPageLoadsTheNextAShortPageSaysNoMoreAndPullingDownReloads() throws Exception {
        // A full first page of 20 leaves the footer offering more.
        XListView list = columnList("3670");
        assertEquals(20 + 2, list.getAdapter().getCount());
        assertEquals("查看更多", list.mFooterView.mHintView.getText().toString());

        // The footer click loads page two with 3 more articles, 23 in all. The footer then shows
        // no more and hides its progress bar.
        list.mFooterView.performClick();
        Screens.waitFor(() -> list.getAdapter().getCount() == 23 + 2);
        assertEquals("安全生产月活动简报（第1期）", Screens.titleOfRow(list, 23));
        assertEquals("没有更多了", list.mFooterView.mHintView.getText().toString());
        assertEquals(View.GONE, list.mFooterView.mProgressBar.getVisibility());

        // Ten 30 px moves each add 16 px to the header, 160 px in all, which is past the 60 px
        // threshold, so lifting the finger starts a refresh.
        drag(list, 0, 300);
        // the finger drags the list again at once, before it is drawn anew
        drag(list, 0, 100);
        // During the second drag mPullRefreshing is still set, so the header doesn't grow and the
        // release starts no second refresh.
        Screens.waitFor(() -> list.getAdapter().getCount() == 20 + 1);
        assertEquals("安全生产月活动简报（第23期）", Screens.titleOfRow(list, 1));

        // after the refresh, scrolling to the end loads the next page again
        list.setSelection(list.getAdapter().getCount() - 1);
        // Idling lets the selection lay out, so the last row is visible when the scroll-idle event
        // is delivered by hand and load-more starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.waitFor(() -> list.getAdapter().getCount() == 23 + 1);
    }

    @Test
    public void aFailedOrNonJsonAnswerShowsTheErrorLayoutAndAgainLoads() throws Exception {
        Screens.serverUp(false);
        // With no answer, the column list shows the error layout.
        XListView list = columnList("3671");
        View error = list.getRootView().findViewById(R.id.net_error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());

        Screens.serverUp(true);
        // The again button retries the load; column 3671 has two articles.
        list.getRootView().findViewById(R.id.again_request).performClick();
        Screens.waitFor(() -> list.getAdapter().getCount() == 2 + 2);
        assertEquals(View.GONE, error.getVisibility());

        // a server that answers with a web page instead of JSON
        HttpServer page = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html>维护中</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            Screens.serverUp(false);
            // http.proxyPort is set to the HTML server's port. The next column then gets a
            // non-JSON answer and must show the error layout.
            System.setProperty("http.proxyPort", String.valueOf(page.getAddress().getPort()));
            XListView other = columnList("3672");
            assertEquals(View.VISIBLE, other.getRootView().findViewById(R.id.net_error_layout).getVisibility());
        } finally {
            // Stops the HTML server and restores answers whether or not the check passed.
            page.stop(0);
            Screens.serverUp(true);
        }
    }

    @Test
    public void matrixListsTheCountiesAndACountyListsItsArticlesOfContentTypeZero() throws Exception {
        Activity home = Screens.launch();
        ((RadioButton) home.findViewById(R.id.matrix)).performClick();
        // Switching to the Matrix tab shows a grid of ten counties.
        Screens.idle();
        GridView grid = home.findViewById(R.id.matrix_grid);
        assertEquals(10, grid.getAdapter().getCount());
        // Cell 9 is built straight from the adapter, so the check doesn't depend on which grid
        // children are laid out.
        View cell = grid.getAdapter().getView(9, null, grid);
        assertEquals("邹平县", ((TextView) cell.findViewById(R.id.matrix_name)).getText().toString());

        Screens.clickItem(grid, 0);
        Activity county = Screens.next(home);
        assertEquals(CountyArticleListActivity.class, county.getClass());
        // Clicking county 0 opens its article list, titled with the county's name.
        assertEquals("滨城区", ((TextView) county.findViewById(R.id.title)).getText().toString());
        ListView list = county.findViewById(R.id.x_listview);
        Screens.waitFor(() -> list.getAdapter().getCount() > 2);
        // 滨城区 has four articles; its video (content_type "1") is left out
        assertEquals(3 + 2, list.getAdapter().getCount());
        assertEquals("滨城区困难职工帮扶", Screens.titleOfRow(list, 1));
        assertEquals("滨城区职工技能大赛决赛", Screens.titleOfRow(list, 2));
        assertEquals("滨城区劳模表彰大会召开", Screens.titleOfRow(list, 3));
        // Row 2 is the second article kept after the video is left out.
        Screens.clickItem(list, 2);
        assertEquals("1039", shadowOf(county).getNextStartedActivity().getStringExtra("post_id"));

        // a full page of the city's union with a video left out still loads the next page
        Activity city = Screens.start(CountyArticleListActivity.class, new Intent().putExtra("uid", "35799").putExtra("name", "滨州市"));
        XListView cityList = city.findViewById(R.id.x_listview);
        Screens.waitFor(() -> cityList.getAdapter().getCount() > 2);
        // Nineteen rows still leave the footer offering more, and the next page raises the total
        // to 36.
        assertEquals(19 + 2, cityList.getAdapter().getCount());
        assertEquals("查看更多", cityList.mFooterView.mHintView.getText().toString());
        cityList.mFooterView.performClick();
        Screens.waitFor(() -> cityList.getAdapter().getCount() == 36 + 2);
    }

    /** The article list of a column, after its first answer (or failure). */
    private static XListView columnList(String column) throws Exception {
        // The column id doubles as title_value; the title isn't checked in these tests.
        Activity activity = Screens.start(ColumArticleListActivity.class,
                new Intent().putExtra("cloum", column).putExtra("title_value", column));
        XListView list = activity.findViewById(R.id.x_listview);
        View error = activity.findViewById(R.id.net_error_layout);
        // Returns once the first page is in, meaning the adapter holds more than the two extra
        // rows, or once the error layout is showing.
        Screens.waitFor(() -> list.getAdapter().getCount() > 2 || error.getVisibility() == View.VISIBLE);
        return list;
    }


    /** A finger dragged down the list from its top, then lifted. */
    private static void drag(View view, float fromY, float toY) {
        // Every event shares downTime t, comes 10 ms after the one before, and keeps x at 50.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten equal steps; a drag from 0 to 300 moves to 30, 60 and so on up to 300.
            float y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
