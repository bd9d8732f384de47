/*
 * Shows the user's profile screen. initContentView supplies the fragment_me layout. initData fills
 * the title, the nickname (in two views), the phone number and the avatar from fixed fields.
 * initOperation makes this fragment the click listener for three rows, and onClick routes each
 * click by view id: the nickname row opens ChangeNickNameActivity with the current nickname, and
 * the settings row opens SetAndAboutActivity with the localized "set" string as its argument.
 */
package com.velretec.gonghui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velretec.gonghui.R;
import com.velretec.gonghui.fragment.base.BzBaseFragment;
import com.velretec.gonghui.activity.ChangeNickNameActivity;
import com.velretec.gonghui.activity.SetAndAboutActivity;
import com.velretec.gonghui.utils.PicassoUtils;
import com.velretec.gonghui.widget.CircleImageView;

public class MeFragment extends BzBaseFragment implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.me_avater)
    CircleImageView meAvater;
    @BindView(R.id.me_name_below_avater)
    TextView meNameBelowAvater;
    @BindView(R.id.me_nickname)
    TextView meNickname;
    @BindView(R.id.me_phone)
    TextView mePhone;
    @BindView(R.id.nickname_linear)
    LinearLayout nicknameLinear;
    @BindView(R.id.phone_linear)
    LinearLayout phoneLinear;
    @BindView(R.id.set_linear)
    LinearLayout setLinear;

    /**
     * Shown in both meNickname and meNameBelowAvater and passed to ChangeNickNameActivity; nothing
     * in this class ever reassigns it, so the screen shows this value each time initData runs.
     */
    private String nickName = "王小花";
    private String phoneNum = "13800000000";

    @Override
    protected View initContentView() {
        // Inflating with a null parent means the root layout params of fragment_me are not
        // resolved against a container.
        return inflater.inflate(R.layout.fragment_me, null);
    }

    @Override
    protected void initData() {
        title.setText(R.string.me);
        meNickname.setText(nickName);
        meNameBelowAvater.setText(nickName);
        mePhone.setText(phoneNum);
        // The avatar comes from a bundled mipmap resource rather than a remote URL, drawn
        // center-cropped into the circular view.
        PicassoUtils.loadCenterCropDefult(getContext(), R.mipmap.ic_donghaichudong, meAvater);
    }

    @Override
    protected void initOperation() {
        nicknameLinear.setOnClickListener(this);
        phoneLinear.setOnClickListener(this);
        setLinear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // phone_linear gets this listener too, but it has no case here, so tapping the phone row
        // does nothing.
        switch (v.getId()) {
            case R.id.nickname_linear:
                ChangeNickNameActivity.start(getActivity(), nickName);
                break;
            case R.id.set_linear:
                SetAndAboutActivity.start(getActivity(), getContext().getString(R.string.set));
                break;
        }
    }
}
