/*
 * Base activity that every screen extends: onCreate checks the app status and, in the normal
 * state, runs initBase, which reads saved login, area and phone values from one SharedPreferences
 * file and then calls the subclass hooks initContentView, initData and initOperate in that order.
 * It also registers the activity with AppManager until onDestroy. Other overrides add slide
 * animations to starting and finishing screens. A shared static timestamp drops a second
 * touch-down that comes within 500 ms of the last accepted one.
 */
package com.velretec.gonghui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velretec.gonghui.AppManager;
import com.velretec.gonghui.utils.AnimationUtil;
import com.velretec.gonghui.utils.AppStatusManager;
import com.velretec.gonghui.utils.TextSizeUtils;

public abstract class BzBaseActivity extends AppCompatActivity {
    /**
     * Static, so one timestamp is shared by every activity of this type, and a tap on one screen
     * can block a quick tap on the next screen.
     */
    private static long lastClickTime;
    /**
     * Set to true in onResume; this class never reads it or sets it false.
     */
    protected boolean canClick;
    private AppManager appManager;

    public Context mContext;

    public TextSizeUtils utils;


    public String mPhone;
    public String mPassword;

    public boolean animation = true;
    public String areaName;
    public String areaID;
    public SharedPreferences preferences;

    /**
     * Nothing is initialised unless the status is 2, so mContext, preferences and utils stay null
     * in any other case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStatusManager.getInstance().setAppStatus(2);
        int status = AppStatusManager.getInstance().getAppStatus();
        // -1: 应用被强制回收
        if (-1 == status) {
            // Passing null to super.onCreate keeps the framework from restoring the saved view and
            // fragment state before restartApp runs.
            savedInstanceState = null;
            restartApp();
        }
        super.onCreate(savedInstanceState);
        // 2: 正常状态
        if (2 == status) {
            setUpViewAndData();
        }

    }

    /**
     * Empty hook that subclasses can override to relaunch the app after it was reclaimed.
     */
    protected void restartApp() {
    }

    protected void setUpViewAndData() {
        initBase();
    }

    /**
     * The order matters: preferences must be set before the three reader calls, and
     * initContentView must set the layout before ButterKnife.bind looks up views in it. initData
     * then runs before initOperate.
     */
    public void initBase() {
        mContext = getApplicationContext();
        utils = TextSizeUtils.getIntence(mContext);
        preferences = getSharedPreferences("BS_QQERSHOU", MODE_PRIVATE);
        isLogin();
        isLocation();
        getPhonePassword();
        initContentView();
        ButterKnife.bind(this);
        initData();
        initOperate();

        if (appManager == null)
            appManager = AppManager.getAppManager();
        appManager.addActivity(this);
        initSwipBack();
    }

    protected abstract void initContentView();

    protected abstract void initData();

    protected abstract void initOperate();


    private void initSwipBack() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        canClick = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is applied after super.startActivity, so it replaces the default
        // animation for the screen being opened; set animation to false to keep the default.
        if (animation)
            AnimationUtil.setAnimationOfRight(this);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (animation)
            AnimationUtil.setAnimationOfRight(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (animation)
            AnimationUtil.setAnimationOfLeft(this);

    }

    /**
     * Closes the screen without the left slide that the overridden finish adds.
     */
    public void defaultFinish() {
        super.finish();

    }

    @Override
    public void onBackPressed() {
        // Goes through the overridden finish so that Back also plays the slide-out animation.
        finish();
    }


    public void showWarning(int message) {
        Toast warning = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        // Shown at the bottom centre, 80 pixels above the edge; needs mContext, which initBase
        // sets.
        warning.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 80);
        warning.show();
    }

    public void showWarning(String message) {
        Toast warning = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        warning.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 80);
        warning.show();
    }

    public boolean isLogin() {
        preferences.getString("MEMBER", "");
        return true;
    }
    public boolean isGuide() {
        preferences.getBoolean("IS_GUDIE", false);
        return true;
    }

    /**
     * Each value is written in its own commit, so each one is on disk before the next write
     * starts.
     */
    public void saveArea(String id, String name) {
        preferences.edit().putString("AREA_ID", id).commit();
        preferences.edit().putString("AREA_NAME", name).commit();
    }

    public void savePhonePassword(String phone, String password) {
        preferences.edit().putString("PHOEN", phone).commit();
        // 密码不明文写入 SharedPreferences，只留在内存，并清掉旧版本存下的明文
        preferences.edit().remove("PASSWORD").commit();
        mPassword = password;
    }

    public void saveThirdId(String tip){
        preferences.edit().putString("third", tip).commit();
    }

    public void getPhonePassword() {
        mPhone = preferences.getString("PHOEN", "");
        mPassword = preferences.getString("PASSWORD", "");
    }

    public void isLocation() {
        areaName = preferences.getString("AREA_NAME", "");
        areaID = preferences.getString("AREA_ID", "");
    }

    public void clearLogin() {
        preferences.edit().putString("MEMBER", "").commit();
        preferences.edit().putString("third_party_id", "").commit();
        preferences.edit().putString("third_type", "").commit();
    }

    public void cleanPhonePassword() {
        preferences.edit().putString("PHOEN", "").commit();
        preferences.edit().putString("PASSWORD", "").commit();

    }


    public void alert(int id) {
        Toast.makeText(mContext, id, Toast.LENGTH_SHORT).show();
    }

    public void alert(String res) {
        Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean flag = isFastDoubleClick();

            if (flag) {
                return true;
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Example: an accepted down at 1000 ms stores 1000, and a down at 1300 gives a gap of 300, so
     * it is rejected and 1000 stays stored. A down at 1600 gives 600, so it passes and becomes the
     * new time. A gap of zero or less, such as a clock set backwards, is also accepted.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {   //500ms内点击视为非法点击
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }



}
