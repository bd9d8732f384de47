/*
 * Shows one of two lists, chosen by the "title" extra. The text of R.string.set gives change
 * password and about, and the text of R.string.about_gonghui gives four about entries. Tapping
 * "about" opens this same screen again with that title, and tapping change password opens
 * ChangePasswordActivity. Other entries do nothing, and the back icon closes the screen.
 * initOperate reads titleStr, so it must run after initData has set it.
 */
package com.velretec.gonghui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.activity.base.BzBaseActivity;
import com.velretec.gonghui.adapter.SetAndAboutAdapter;
import com.velretec.gonghui.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SetAndAboutActivity extends BzBaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.set_list)
    ListView setList;

    private String titleStr;

    /**
     * Only appended to, never cleared, so a second call to initOperate would duplicate every
     * entry.
     */
    private List<String> datas = new ArrayList<>();
    private SetAndAboutAdapter adapter;

    /**
     * String resource ids, resolved with getString in initOperate; the array order is the order
     * the rows appear in the list.
     */
    private int[] setStrs = {R.string.change_password,R.string.about_gonghui};
    private int[] aboutStrs = {R.string.function_introduce,R.string.system_info,
            R.string.feedback,R.string.version_updata};

    /**
     * The title is both the text shown and the key that selects which list is built.
     */
    public static void start(Context context,String title) {
        Intent intent = new Intent();
        intent.setClass(context, SetAndAboutActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_set_about);
    }

    @Override
    protected void initData() {
        titleStr = getIntent().getStringExtra("title");
        title.setText(titleStr);

        // The back view is given a cancel icon and made visible, and its clicks are routed to
        // onClick.
        back.setImageResource(R.mipmap.ic_cancle);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
    }

    @Override
    protected void initOperate() {
        // The title is compared with the localized resource text. A title matching neither string
        // leaves datas empty, so the list shows no rows.
        if (!StringUtils.isEmptys(titleStr) && getString(R.string.set).equals(titleStr)) {
            for (int i : setStrs) {
                datas.add(getString(i));
            }
        }else if(!StringUtils.isEmptys(titleStr) && getString(R.string.about_gonghui).equals(titleStr)) {
            for (int i : aboutStrs) {
                datas.add(getString(i));
            }
        }
        // The adapter receives the same list instance that was just filled.
        adapter = new SetAndAboutAdapter(this,datas);
        setList.setAdapter(adapter);
        setList.setOnItemClickListener(onItemClickLisen);
    }

    /**
     * set与about界面的条目点击事件
     */
    private AdapterView.OnItemClickListener onItemClickLisen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Adapter adapter = adapterView.getAdapter();
            // Rows are told apart by their displayed text, read from the adapter's dataList at the
            // clicked position, not by position.
            String str = (String) ((SetAndAboutAdapter) adapter).dataList.get(position);
            // A new instance is started on top of this one; passing the about text as its title
            // makes it build the aboutStrs list.
            if(getString(R.string.about_gonghui).equals(str)){
                SetAndAboutActivity.start(SetAndAboutActivity.this,str);
            }else if(getString(R.string.change_password).equals(str)) {
                //跳转到修改密码界面
                ChangePasswordActivity.start(SetAndAboutActivity.this);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only the back view has this listener attached, so other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
        }
    }
}
