/*
 * Hosts four tab fragments (home, matrix, tool, me) in the content frame and switches between them
 * from a RadioGroup. Each fragment is created only when its tab is first chosen, cached in
 * fragmentHashMap by tab index and shown or hidden instead of replaced. The listener relies on
 * initData running before initOperate: initData puts fragments restored after recreation back into
 * the map and hides them, and initOperate then checks the home tab to show the first page. The
 * back key finishes the activity only on a second press within three seconds.
 */
package com.velretec.gonghui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.fragment.base.BzBaseFragment;
import com.velretec.gonghui.fragment.HomePageNewFragment;
import com.velretec.gonghui.fragment.MatrixFragment;
import com.velretec.gonghui.fragment.MeFragment;
import com.velretec.gonghui.fragment.ToolFragment;

import java.util.HashMap;

public class GongHuiMainActivity extends BzBaseActivity {


    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.home_page)
    RadioButton homePage;
    @BindView(R.id.matrix)
    RadioButton matrix;
    @BindView(R.id.tool)
    RadioButton tool;
    @BindView(R.id.me)
    RadioButton me;
    @BindView(R.id.tab_radio_group)
    RadioGroup tabRadioGroup;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    /**
     * baseFragment holds the tab just chosen; currentFragment holds the one on screen, which the
     * next switch hides.
     */
    private BzBaseFragment baseFragment;
    private BzBaseFragment currentFragment;

    /**
     * Uptime in milliseconds of the last back press that showed the exit hint.
     */
    private long mBackPressedTime = 0;

    /**
     * Keys are tab positions 0 to 3 (home, matrix, tool, me), not view ids; the fragment tags use
     * the view ids.
     */
    private HashMap<Integer, BzBaseFragment> fragmentHashMap = new HashMap<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, GongHuiMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        // 重建时取回系统恢复的 Fragment 并先隐藏，避免再新建一份叠在上面
        int[] tabs = {R.id.home_page, R.id.matrix, R.id.tool, R.id.me};
        // One transaction hides every restored fragment, so none stays visible over the tab that
        // is chosen next.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // The tag is the button id as a decimal string, the same tag the listener gives when
            // adding.
            BzBaseFragment restored = (BzBaseFragment) getSupportFragmentManager().findFragmentByTag(String.valueOf(tabs[i]));
            if (restored != null) {
                fragmentHashMap.put(i, restored);
                transaction.hide(restored);
                // When several fragments are restored, the last one in tabs order becomes current;
                // it is already hidden, so hiding it again on the next switch changes nothing.
                currentFragment = restored;
            }
        }
        // Allowing state loss lets this commit go through even after the activity state was saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initOperate() {
        tabRadioGroup.setOnCheckedChangeListener(checkChangeLisen);
        homePage.setChecked(true);
    }


    /**
     * 单选按钮
     */
    private RadioGroup.OnCheckedChangeListener checkChangeLisen = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.home_page:
                    baseFragment = fragmentHashMap.get(0);
                    if (baseFragment == null) {
                        baseFragment = new HomePageNewFragment();
                         fragmentHashMap.put(0, baseFragment);
                    }
                    break;
                case R.id.matrix:
                    baseFragment = fragmentHashMap.get(1);
                    if (baseFragment == null) {
                        baseFragment = new MatrixFragment();
                        fragmentHashMap.put(1, baseFragment);
                    }
                    break;
                case R.id.tool:
                    baseFragment = fragmentHashMap.get(2);
                    if (baseFragment == null) {
                        baseFragment = new ToolFragment();
                        fragmentHashMap.put(2, baseFragment);
                    }
                    break;
                case R.id.me:
                    baseFragment = fragmentHashMap.get(3);
                    if ( baseFragment == null) {
                        baseFragment = new MeFragment();
                        fragmentHashMap.put(3, baseFragment);
                    }
                    break;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                // A fragment not yet added is added under the checked id's tag; one already added
                // is only shown. Example: home is on screen and tool is tapped for the first time,
                // so home is hidden and ToolFragment is added; tapping home later hides tool and
                // shows home.
                if (!baseFragment.isAdded()) {
                    transaction.hide(currentFragment).add(R.id.content,baseFragment, String.valueOf(checkedId)).commitAllowingStateLoss();
                } else {
                    transaction.hide(currentFragment).show(baseFragment).commitAllowingStateLoss();
                }
            } else {
                // With nothing on screen yet, the first fragment is added with nothing to hide.
                transaction.add(R.id.content,baseFragment, String.valueOf(checkedId)).commitAllowingStateLoss();
            }
            currentFragment = baseFragment;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Uptime keeps counting even if the wall clock is changed.
            long curTime = SystemClock.uptimeMillis();
            // Presses at 10000 and 12500 ms differ by 2500, so the activity finishes; a press at
            // 13500 instead differs by 3500, which shows the hint again and restarts the window.
            if (curTime - mBackPressedTime < 3 * 1000) {
                animation = false;
                finish();
            } else {
                mBackPressedTime = curTime;
                String app_name = getString(R.string.app_name);
                Toast.makeText(this, getString(R.string.tip_double_click_exit) + app_name, Toast.LENGTH_SHORT).show();
            }
        }
        // False is returned for every key, so the event is never reported as consumed.
        return false;
    }
}
