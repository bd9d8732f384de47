/*
 * Robolectric tests that drive the Me tab, its settings screens, the password field widget and the
 * category screens through the Screens helper. A test either launches the home activity and clicks
 * through it, or builds one activity directly from a hand-made intent. After each click that
 * starts a screen, Screens.next takes the intent just started and builds that activity, so each
 * call to next must follow its own click. Assertions read view texts, row labels rebuilt from
 * adapters, the latest toast, and the saved preferences file.
 */
package com.velretec.gonghui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velretec.gonghui.activity.ChangeNickNameActivity;
import com.velretec.gonghui.activity.ChangePasswordActivity;
import com.velretec.gonghui.activity.HomeBookActivity;
import com.velretec.gonghui.activity.HomeCateActivity;
import com.velretec.gonghui.activity.HomeDetailActivity;
import com.velretec.gonghui.activity.SetAndAboutActivity;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.widget.PasswordEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Me tab with its settings, and the category screens. */
@RunWith(RobolectricTestRunner.class)
public class MeAndCategoryTest {
    @Test
    public void meShowsTheUserAndOpensNicknameSettingsAboutAndPassword() throws Exception {
        // Started before launch, so requests the home screen makes while being created go to the
        // loopback server that Screens puts in the HTTP proxy properties.
        Screens.useApiServer();
        Activity home = Screens.launch();
        ((RadioButton) home.findViewById(R.id.me)).performClick();
        // Runs what the tab click posted to the main looper, so the Me tab is filled before its
        // texts are read.
        Screens.idle();
        assertEquals("王小花", text(home, R.id.me_nickname));
        assertEquals("王小花", text(home, R.id.me_name_below_avater));
        assertEquals("13800000000", text(home, R.id.me_phone));

        home.findViewById(R.id.nickname_linear).performClick();
        // Screens.next pops the intent that home started last. A second call without a new click
        // would get null and fail.
        Activity nickname = Screens.next(home);
        assertEquals(ChangeNickNameActivity.class, nickname.getClass());
        assertEquals("王小花", text(nickname, R.id.change_nickname));

        home.findViewById(R.id.set_linear).performClick();
        Activity settings = Screens.next(home);
        assertEquals(SetAndAboutActivity.class, settings.getClass());
        assertEquals("设置", text(settings, R.id.title));
        // Rows are read with rowTexts, which inflates each row fresh from the adapter instead of
        // relying on the list's laid-out children.
        ListView rows = settings.findViewById(R.id.set_list);
        assertEquals("[修改密码, 关于工会]", rowTexts(rows));

        // Position 1 is the second row, the about entry in the list checked just above; clickItem
        // also idles the looper.
        Screens.clickItem(rows, 1);
        Activity about = Screens.next(settings);
        assertEquals("关于工会", text(about, R.id.title));
        // The about screen reuses the set_list id and row layout, so the same helper reads its
        // rows.
        assertEquals("[功能介绍, 系统信息, 意见反馈, 版本更新]", rowTexts(about.findViewById(R.id.set_list)));

        // The settings activity stays alive after starting about, so its list can be clicked
        // again. next(settings) then gets this click's intent, because the about intent was
        // already taken.
        Screens.clickItem(rows, 0);
        Activity password = Screens.next(settings);
        assertEquals(ChangePasswordActivity.class, password.getClass());
        // The two entries differ only in their last character, so submitting must give the
        // mismatch toast.
        type(password.findViewById(R.id.password), "abc123");
        type(password.findViewById(R.id.enter_password), "abc124");
        password.findViewById(R.id.entr).performClick();
        assertEquals("您两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordFieldClearsShowsHidesAndRefusesSpecialCharactersAndMoreThanTwenty() {
        // Built with an empty intent, so the screen must work without any extras.
        Activity activity = Screens.start(ChangePasswordActivity.class, new Intent());
        PasswordEditText password = activity.findViewById(R.id.password);
        // The test depends on the widget's child order: 0 is the edit field, 1 the clear button, 2
        // the show/hide toggle.
        EditText edit = (EditText) password.getChildAt(0);
        View clear = password.getChildAt(1);
        View show = password.getChildAt(2);
        // The clear button is hidden while the field is empty.
        assertEquals(View.GONE, clear.getVisibility());

        type(password, "abc123");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());
        // Text starts masked, and each click on the toggle switches between the password and plain
        // transformation methods.
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        show.performClick();
        assertTrue(edit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Appending a special character is refused: the text stays as before and a toast explains
        // why.
        edit.append("#");
        assertEquals("abc123", password.getInputStr());
        assertEquals("输入不能含有特殊字符", ShadowToast.getTextOfLatestToast());
        // 6 existing characters plus 14 appended make 20, exactly the limit, so all are kept.
        edit.append("45678901234567");
        assertEquals(20, password.getInputStr().length());
        // A 21st character is refused with the length toast, and the length stays 20.
        edit.append("x");
        assertEquals(20, password.getInputStr().length());
        assertEquals("密码不能大于20位", ShadowToast.getTextOfLatestToast());

        // Clearing empties the field and, the field being empty, hides the clear button again.
        clear.performClick();
        assertEquals("", password.getInputStr());
        assertEquals(View.GONE, clear.getVisibility());

        // a saved login keeps the phone, and the password nowhere in plain text
        ((BzBaseActivity) activity).savePhonePassword("13800000000", "abc123");
        // The file and key names must match exactly what savePhonePassword writes; otherwise
        // getString returns the empty default and the assertion fails.
        SharedPreferences saved = activity.getSharedPreferences("BS_QQERSHOU", Context.MODE_PRIVATE);
        assertEquals("13800000000", saved.getString("PHOEN", ""));
        // Every stored value is checked, so the password must not appear in plain text under any
        // key.
        assertFalse(saved.getAll().containsValue("abc123"));
    }

    @Test
    public void categoryTypeTwoIsAGridOfBooksAndOtherTypesAListOfDetails() throws Exception {
        // Type "2" selects the grid layout; id, type and title all travel as string extras.
        Activity books = Screens.start(HomeCateActivity.class,
                new Intent().putExtra("id", "7").putExtra("type", "2").putExtra("title", "书刊"));
        GridView grid = books.findViewById(R.id.home_cate_gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, books.findViewById(R.id.home_cate_listview).getVisibility());
        assertEquals(8, grid.getAdapter().getCount());
        // getView with a null convertView inflates a new cell, independent of what the grid has
        // laid out.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("两学一做", ((TextView) cell.findViewById(R.id.home_cate_adapter_grid_title)).getText().toString());
        // The click is on the cell's inner layout, which the cell handles itself, not on the
        // grid's item click.
        cell.findViewById(R.id.home_cate_adapter_grid_ll).performClick();
        Activity book = Screens.next(books);
        assertEquals(HomeBookActivity.class, book.getClass());
        // A book cell opens the book screen with its own fixed title, not the category title.
        assertEquals("书刊亭", text(book, R.id.title));

        // Any type other than "2" (here "1") gives the list, with the grid's list counterpart
        // shown.
        Activity news = Screens.start(HomeCateActivity.class,
                new Intent().putExtra("id", "8").putExtra("type", "1").putExtra("title", "新闻"));
        ListView list = news.findViewById(R.id.home_cate_listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("新闻", text(news, R.id.title));
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.home_cate_adapter_list_ll).performClick();
        Activity detail = Screens.next(news);
        assertEquals(HomeDetailActivity.class, detail.getClass());
        assertEquals("详情", text(detail, R.id.title));
        ListView comments = detail.findViewById(R.id.m_home_detail_listview);
        // With a header added, ListView.getAdapter returns a header-wrapping adapter whose count
        // includes the header: 1 header + 10 rows = 11.
        assertEquals(1, comments.getHeaderViewsCount());
        assertEquals(1 + 10, comments.getAdapter().getCount());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
     * absent.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds "[a, b]" like List.toString, so expectations read as list literals. Each row must
     * hold a TextView with id name.
     */
    private static String rowTexts(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.name)).getText());
        }
        return "[" + rows + "]";
    }

    /**
     * Assumes the edit field is child 0. setText fires the field's TextWatchers as typing does,
     * which is what shows the clear button.
     */
    private static void type(LinearLayout password, String text) {
        ((EditText) password.getChildAt(0)).setText(text);
    }
}
