/*
 * Builds a horizontal password field from three child views: a masked text box, a clear icon and a
 * show/hide icon. The constructors read the XML attributes first and then build the children from
 * them, so that order must be kept. Each text change runs a watcher that shows the icons only
 * while there is text and rolls the input back to the last accepted value when it holds special
 * characters or exceeds the maximum length. Clicks on the icons either clear the text or switch
 * the mask on and off.
 */
package com.velretec.gonghui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velretec.gonghui.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordEditText extends LinearLayout {
    private EditText mPasswordEditText;
    private ImageView mCanclePassword;
    private ImageView mShowPasswordImage;
    /**
     * Tracks the toggle state and starts false to match the mask applied when the field is built.
     */
    private boolean passwordShow=false;

    // 最小密码位数
    private int minPasswordLenght = 6;
    // 最大密码位数
    private int maxPasswordLenght = 20;
    // 原文本内容 备用
    private String editTextOld = "";

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @TargetApi(21)
    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initProperty(context, attrs);
        initComponent(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initProperty(context, attrs);
        initComponent(context);
    }

    /**
     * Properties must be read before the components are built, because initComponent uses the
     * inputType, hint, size and color fields filled here.
     */
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProperty(context, attrs);
        initComponent(context);
    }

    public PasswordEditText(Context context) {
        // Passes null attributes, so each attribute falls back to its default in initProperty.
        this(context, null);
    }

    /*
      方便类自定义属性
       */
    private int inputType;
    /**
     * Filled once by initProperty from the PasswordView styleable and read only while the child
     * views are built.
     */
    private String hintStr;
    private float textSize;
    private int textColor;
    private int hintColor;

    private void initProperty(Context context, AttributeSet attrs) {
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordView);
        inputType = typedArray.getInt(R.styleable.PasswordView_android_inputType, InputType.TYPE_TEXT_VARIATION_PASSWORD);
        hintStr = typedArray.getString(R.styleable.PasswordView_android_hint);
        textSize = typedArray.getDimension(R.styleable.PasswordView_android_textSize, dip2px(context, 12f));
        textColor = typedArray.getColor(R.styleable.PasswordView_android_textColor, Color.BLACK);
        hintColor = typedArray.getColor(R.styleable.PasswordView_hintColor, Color.GRAY);
        typedArray.recycle();
    }

    // 获取当前输入内容
    public String getInputStr() {
        // Returns the raw typed text whether or not it is masked.
        return mPasswordEditText.getText().toString();
    }


    // 设置最大密码位数
    public void setMaxPasswordLenght(int maxPasswordLenght) {
        // Read only by the text watcher, so the new limit applies from the next edit; text already
        // entered is not checked again.
        this.maxPasswordLenght = maxPasswordLenght;
    }

    // 设置最小密码位数
    public void setMinPasswordLenght(int minPasswordLenght) {
        this.minPasswordLenght = minPasswordLenght;
    }


    private LayoutParams mPasswordParams, mShowImageParams, mCanclePasswordParams;

    private void initComponent(Context context) {
        mPasswordEditText = new EditText(context);
        mPasswordEditText.setInputType(inputType);
        mPasswordEditText.setBackgroundColor(Color.TRANSPARENT);
        if (hintStr != null) {
            mPasswordEditText.setHint(hintStr);
        }
        mPasswordEditText.setTextColor(textColor);
        mPasswordEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mPasswordEditText.setHintTextColor(hintColor);
        // The text starts masked whatever input type was given, consistent with passwordShow being
        // false.
        mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        mPasswordEditText.setCursorVisible(true);

        mShowPasswordImage = new ImageView(context);
        mShowPasswordImage.setImageResource(R.mipmap.ic_password_gone);
        mShowPasswordImage.setContentDescription("显示密码");
        // Both icons stay hidden until the watcher sees non-empty text.
        mShowPasswordImage.setVisibility(GONE);

        mCanclePassword = new ImageView(context);
        mCanclePassword.setImageResource(R.mipmap.delet_recommend);
        mCanclePassword.setContentDescription("清空密码");
        mCanclePassword.setVisibility(GONE);


        // 自定义layoutparams
        mPasswordParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0F);
        mShowImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mCanclePasswordParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // dip2px turns the 5dp side margins into pixels, e.g. 8px at a density of 1.5.
        mCanclePasswordParams.setMargins(dip2px(context, 5f), 0, dip2px(context, 5f), 0);


        // Children sit left to right: the text box with weight 1 takes the leftover width, then
        // the clear icon, then the toggle icon.
        setOrientation(HORIZONTAL);
        // 添加三个组件
        addView(mPasswordEditText, mPasswordParams);
        addView(mCanclePassword, mCanclePasswordParams);
        addView(mShowPasswordImage, mShowImageParams);


        mPasswordEditText.addTextChangedListener(textWatcher);
        mCanclePassword.setOnClickListener(clickLisen);
        mShowPasswordImage.setOnClickListener(clickLisen);

    }

    /*
    点击监听
     */
    private View.OnClickListener clickLisen = new OnClickListener() {

        @Override
        public void onClick(View v) {

            // 清空密码
            if (mCanclePassword == v) {
                // Clearing the text fires the watcher, which hides both icons and resets
                // editTextOld to empty.
                mPasswordEditText.setText("");
                // 显示或隐藏密码
            } else if (mShowPasswordImage == v) {
                if (passwordShow) {
                    // 隐藏密码
                    mPasswordEditText.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mShowPasswordImage.setImageResource(R.mipmap.ic_password_gone);
                    passwordShow = false;
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    mPasswordEditText.setSelection(mPasswordEditText
                            .getText().toString().length());
                } else {
                    // 显示密码
                    mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPasswordImage.setImageResource(R.mipmap.ic_password_visible);
                    passwordShow = true;
                    mPasswordEditText.setSelection(mPasswordEditText
                            .getText().toString().length());
                }
            }
        }
    };


    /*
    文本内容监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the current text from the box itself rather than from the Editable argument.
            String password = mPasswordEditText.getText().toString();
            if (password.length() != 0) {
                mCanclePassword.setVisibility(VISIBLE);
                mShowPasswordImage.setVisibility(VISIBLE);
            } else {
                mCanclePassword.setVisibility(GONE);
                mShowPasswordImage.setVisibility(GONE);
            }
            // Any special character rejects the whole edit: the box is reset to the last accepted
            // text, which makes the watcher run again on that text.
            if (isExChar(password)) {
                if (password.length() > 0) {
                    mPasswordEditText.setText(editTextOld);
                    password = editTextOld;
                    mPasswordEditText.setSelection(mPasswordEditText.getText().length());
                }
                toastText("输入不能含有特殊字符");
            }
            if (password.length() < minPasswordLenght || password.length() > maxPasswordLenght) {
                // Only the upper bound is enforced here; with a maximum of 20, typing a 21st
                // character restores the previous 20 characters, moves the cursor to the end and
                // shows the limit in a toast.
                if (password.length() > maxPasswordLenght) {
                    mPasswordEditText.setText(editTextOld);
                    password = editTextOld;
                    mPasswordEditText.setSelection(mPasswordEditText.getText().length());
                    toastText(String.format("密码不能大于%1$d位", maxPasswordLenght));
                }
            }
            // Records the text that passed both checks so later rejected edits can be rolled back
            // to it.
            editTextOld = password;

        }
    };

    /**
     * 文本提示
     */
    private void toastText(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 判断字符串中是否有特殊字符[除中文意外]
     */
    private static boolean isExChar(String str) {
        // A character class of ASCII and full-width punctuation; find returns true if any one of
        // them appears anywhere, while letters, digits and Chinese characters pass.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        return m.find();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 12dp at density 2.0
        // gives 24.5, which becomes 24.
        return (int) (dpValue * scale + 0.5f);
    }
}
