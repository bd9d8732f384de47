/*
 * Runs a search screen that shows results in a fragment container. initData focuses the input,
 * asks for the soft keyboard and sizes both text views from utils.getTitleSize(). When the
 * keyboard's send action or a hardware Enter key-down arrives, the keyboard is hidden and the
 * trimmed query is checked. A non-empty query replaces the container's content with a new
 * SearchArticleFragment that carries the query under "key". An empty query shows an alert instead.
 * Tapping home_search_text closes the screen.
 */
package com.velretec.gonghui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.fragment.SearchArticleFragment;
import com.velretec.gonghui.widget.ClearEditText;

public class HomeSearchActivity extends BzBaseActivity implements View.OnClickListener {

    @BindView(R.id.home_search_edit)
    ClearEditText home_search_edit;

    @BindView(R.id.home_search_text)
    TextView home_search_text;
    /**
     * Holds the fragment from the most recent search; each new search overwrites it.
     */
    SearchArticleFragment fragment;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_search);
    }

    @Override
    protected void initData() {
        // This needs home_search_edit to be bound already, since it focuses that view.
        showSoftInputFromWindow(this,home_search_edit);
        home_search_text.setTextSize(utils.getTitleSize());
        home_search_edit.setTextSize(utils.getTitleSize());

    }

    @Override
    protected void initOperate() {
        home_search_text.setOnClickListener(this);
        home_search_edit.addTextChangedListener(new EditChangeLisen());
        home_search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null for plain keyboard actions, which is why it is null-checked.
                // Matching only ACTION_DOWN keeps one Enter press from running the search twice,
                // on both key down and key up.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Input such as "  abc " is trimmed and sent as "abc". Input of only spaces,
                    // such as "   ", trims to empty and goes to the alert branch.
                    if (!home_search_edit.getText().toString().equals("") && !home_search_edit.getText().toString().trim().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key", home_search_edit.getText().toString().trim());
                        fragment = new SearchArticleFragment();
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        fragment.setArguments(bundle);
                        // replace discards any earlier result fragment. Because nothing is added
                        // to the back stack, Back leaves the screen rather than restoring earlier
                        // results.
                        ft.replace(R.id.fragment, fragment);
                        ft.commit();
                    } else {
                        alert(R.string.search_value_not_null);
                    }
                    // Returning true consumes the event whether the search ran or the alert was
                    // shown.
                    return true;
                }
                // Any other action falls through to the view's default handling.
                return false;
            }
        });

    }

    private class EditChangeLisen implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_search_text:
                finish();break;
            default: break;
        }
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_VISIBLE asks the window to show the keyboard once it takes focus, after
        // the edit field has become the focused view.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from any started activity, the keyboard is hidden for the currently focused
        // view.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
