/*
 * Shows a screen with two password fields and a confirm button, and checks that both entries
 * match. initData() sets the title and cancel icon and registers this activity as click listener
 * for back and entr. onClick() sends entr clicks to enter() and then hides the keyboard. enter()
 * reads both fields through getInputStr() and shows an alert when they differ.
 */
package com.velretec.gonghui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.utils.CommonUtil;
import com.velretec.gonghui.widget.PasswordEditText;

public class ChangePasswordActivity extends BzBaseActivity implements View.OnClickListener
{
   @BindView(R.id.back)
   ImageView back;
   @BindView(R.id.title)
   TextView title;
   @BindView(R.id.menu)
   ImageView menu;
   @BindView(R.id.password)
   PasswordEditText password;
   @BindView(R.id.enter_password)
   PasswordEditText enterPassword;
   @BindView(R.id.entr)
   Button entr;

   /**
    * Launches the screen with no extras; the activity needs nothing from the caller.
    */
   public static final void start(Context context) {
      Intent intent = new Intent(context, ChangePasswordActivity.class);
      context.startActivity(intent);
   }

   @Override
   protected void initContentView()
   {
      setContentView(R.layout.activity_change_password);
   }

   @Override
   protected void initData()
   {
      title.setText(R.string.change_password);
      back.setImageResource(R.mipmap.ic_cancle);
      back.setVisibility(View.VISIBLE);
      back.setOnClickListener(this);
      // Without this registration, clicks on the confirm button would never reach onClick().
      entr.setOnClickListener(this);
   }

   @Override
   protected void initOperate()
   {

   }


   @Override
   public void onClick(View v) {
      switch (v.getId())
      {
         case R.id.entr:
            enter();
            // Runs after enter() whatever its outcome, so the keyboard also closes when the
            // mismatch alert appears.
            CommonUtil.hideKeyboard(this);
            break;
         case R.id.back:
            finish();
            break;
      }
   }

   private void enter() {
      String firstPassword = password.getInputStr();
      String endPassword = enterPassword.getInputStr();
      // Exact, case-sensitive comparison: "abc" and "abc " count as different and trigger the
      // alert.
      if (!firstPassword.equals(endPassword)) {
         alert("您两次输入的密码不一样");
         return;
      }
   }
}
