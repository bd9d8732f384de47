/*
 * Robolectric tests for the tool grid and its web page screen, the join-union flow and its form
 * checks, and the rights button on the home screen. setUp runs the loopback API server and
 * launches the home activity for each test. Screens opened with startActivity are built with
 * Screens.next; screens opened for a result are built from the recorded IntentForResult, and their
 * results are fed back with receiveResult. The web page tests call the activity's WebViewClient
 * callbacks by hand, in the order a real load calls them (started, error, finished), and check
 * which of the page and the error layout is visible.
 */
package com.velretec.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velretec.gonghui.activity.JoinTradeUnionActivity;
import com.velretec.gonghui.activity.JoinTradeUnionNoticeActivity;
import com.velretec.gonghui.activity.ModelWorkerArchevesActivity;
import com.velretec.gonghui.activity.ServiceDetilActivity;
import com.velretec.gonghui.fragment.HomePageNewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;

/** The tool box, joining the union, and the "I want rights" button. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a freshly launched home.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // serverUp only creates a server when none is running, so later tests reuse the first one
        // on the same port.
        Screens.useApiServer();
        home = Screens.launch();
    }

    @Test
    public void aToolOpensItsPageAndBackGoesBackInThePageThenLeaves() throws Exception {
        ((RadioButton) home.findViewById(R.id.tool)).performClick();
        Screens.idle();
        GridView grid = home.findViewById(R.id.tool_grid);
        // Six tools are expected; position 1 is the fund-query tool whose title and URL are
        // checked below.
        assertEquals(6, grid.getAdapter().getCount());
        Screens.clickItem(grid, 1);
        Activity service = Screens.next(home);
        assertEquals(ServiceDetilActivity.class, service.getClass());
        assertEquals("公积金查询", ((TextView) service.findViewById(R.id.title)).getText().toString());
        WebView web = service.findViewById(R.id.service_detil_web);
        // The shadow WebView only records the URL given to loadUrl; no page is fetched.
        assertEquals("http://service.unionportal.example/gongjijin", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // a link followed inside the page
        shadowOf(web).pushEntryToHistory("http://service.unionportal.example/gongjijin");
        // Two history entries make canGoBack true, so the first Back must go back inside the page
        // instead of leaving.
        shadowOf(web).pushEntryToHistory("http://service.unionportal.example/gongjijin/query");
        Screens.pressBack(service);
        assertEquals("http://service.unionportal.example/gongjijin", web.getUrl());
        assertFalse(service.isFinishing());
        // With one entry left there is no history to go back to, so this Back finishes the
        // activity.
        Screens.pressBack(service);
        assertTrue(service.isFinishing());
    }

    @Test
    public void aFailedPageShowsTheErrorLayoutAndAgainReloads() {
        Activity service = Screens.start(ServiceDetilActivity.class,
                new Intent().putExtra("title", "社保查询").putExtra("url", "http://service.unionportal.example/shebao"));
        WebView web = service.findViewById(R.id.service_detil_web);
        View error = service.findViewById(R.id.net_error_layout);
        // The activity's own client is taken from the shadow, so its callbacks run as the WebView
        // would call them.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The error alone only marks the load as failed; the layouts switch on onPageFinished, so
        // finished must follow.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "http://service.unionportal.example/shebao");
        client.onPageFinished(web, "http://service.unionportal.example/shebao");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // The retry button must call reload exactly once. The next finish without an error shows
        // the page again, so the retry must clear the failed mark.
        service.findViewById(R.id.again_request).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageFinished(web, "http://service.unionportal.example/shebao");
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // a picture of the page that fails leaves the page shown
        WebResourceRequest picture = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame") ? false : null);
        // The proxy request answers false to isForMainFrame (and null to anything else), so this
        // error is for a part of the page and must not hide it.
        client.onReceivedError(web, picture, null);
        client.onPageFinished(web, "http://service.unionportal.example/shebao");
        assertEquals(View.VISIBLE, web.getVisibility());

        // after a failed link, going back to the working page shows it again
        client.onPageStarted(web, "http://service.unionportal.example/shebao/query", null);
        // A failed link inside the page shows the error layout just as a failed first load does.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "http://service.unionportal.example/shebao/query");
        client.onPageFinished(web, "http://service.unionportal.example/shebao/query");
        assertEquals(View.VISIBLE, error.getVisibility());
        // onPageStarted for the working page clears the failed mark, so the finish that follows
        // shows the page again.
        client.onPageStarted(web, "http://service.unionportal.example/shebao", null);
        client.onPageFinished(web, "http://service.unionportal.example/shebao");
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void joiningGoesFromTheNoticeToTheFormAndReturnsOk() throws Exception {
        // The join button uses startActivityForResult, so the intent is read with
        // getNextStartedActivityForResult.
        home.findViewById(R.id.take_part_in_part_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(JoinTradeUnionNoticeActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity notice = Screens.start(JoinTradeUnionNoticeActivity.class, started.intent);
        notice.findViewById(R.id.agree).performClick();
        ShadowActivity.IntentForResult toForm = shadowOf(notice).getNextStartedActivityForResult();
        Activity form = Screens.start(JoinTradeUnionActivity.class, toForm.intent);

        // Company, name and an 11-digit number beginning with 139, which passes the form's checks.
        fill(form, "滨州市某某公司", "张三", "13912345678");
        form.findViewById(R.id.commit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Advancing the main looper clock by one second runs what commit posted, which closes the
        // dialog and shows the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(progress.isShowing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());

        // Hands the form's result to the notice's onActivityResult. The notice must then also set
        // RESULT_OK and finish, passing success on to home.
        shadowOf(notice).receiveResult(toForm.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
        assertTrue(notice.isFinishing());
        // The support FragmentActivity puts the fragment's index in the upper 16 bits of requests
        // made from a fragment, so only the low 16 bits hold the fragment's own code.
        assertEquals(HomePageNewFragment.START_TO_JOIN_TRADE_UNION_NOTICE, started.requestCode & 0xffff);
    }

    @Test
    public void theFormRefusesAnEmptyFieldAndABadPhoneNumber() {
        Activity form = Screens.start(JoinTradeUnionActivity.class, new Intent());
        // An empty name is refused with the fill-in toast before the phone is checked.
        fill(form, "滨州市某某公司", "", "13912345678");
        form.findViewById(R.id.commit).performClick();
        assertEquals("请完善您的信息", ShadowToast.getTextOfLatestToast());
        // Ten digits is too short and is refused.
        fill(form, "滨州市某某公司", "张三", "1391234567");
        form.findViewById(R.id.commit).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // Eleven digits beginning with 12 is also refused, so the check covers the prefix as well
        // as the length.
        fill(form, "滨州市某某公司", "张三", "12912345678");
        form.findViewById(R.id.commit).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // No dialog means nothing was submitted; Robolectric resets the latest dialog between
        // tests.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertFalse(form.isFinishing());
    }

    @Test
    public void iWantRightsOpensTheArchives() throws Exception {
        // This button uses plain startActivity, so Screens.next can find the intent.
        home.findViewById(R.id.i_want_rights_button).performClick();
        Activity archives = Screens.next(home);
        assertEquals(ModelWorkerArchevesActivity.class, archives.getClass());
        assertEquals("劳模档案", ((TextView) archives.findViewById(R.id.title)).getText().toString());
        archives.findViewById(R.id.back).performClick();
        assertTrue(archives.isFinishing());
    }

    /**
     * Sets all three fields on each call, overwriting what an earlier call left.
     */
    private static void fill(Activity form, String company, String name, String phone) {
        ((EditText) form.findViewById(R.id.company_name_value)).setText(company);
        ((EditText) form.findViewById(R.id.user_name_value)).setText(name);
        ((EditText) form.findViewById(R.id.phone_link_value)).setText(phone);
    }

}
