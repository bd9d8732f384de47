/*
 * Fragment base that builds its view in a fixed order. It stores the inflater and the host
 * activity, asks the subclass for the view, binds ButterKnife fields to it, and then calls
 * initData and initOperation. So inflater and mContext are ready inside initContentView, and bound
 * views are ready in both later steps.
 */
package com.velretec.gonghui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * 功 能：Fragment基类，依次创建视图、绑定控件、初始化数据与操作
 */
public abstract class BzBaseFragment extends Fragment {
    public LayoutInflater inflater;
    public Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Stored once here; getContext returns this value, not the live host. It is null if the
        // view is created while detached.
        mContext = getActivity();
        View view = initContentView();
        // Binding needs the view from initContentView and must finish before initData uses the
        // bound fields.
        ButterKnife.bind(this, view);
        initData();
        initOperation();
        return view;
    }

    protected abstract View initContentView();

    protected abstract void initData();

    protected abstract void initOperation();

    public Context getContext() {
        return mContext;
    }

    public Fragment getInstance() {
        return this;
    }

    public CharSequence getTitle() {
        return null;
    }

    /**
     * 请求结束
     */
    public void onLoad() {
    }

    public void alert(int id) {
        Toast.makeText(mContext, id, Toast.LENGTH_SHORT).show();
    }

    public void alert(String res) {
        Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
    }
}
