/*
 * A ListView with a pull-down refresh header and a load-more footer, both reported to one
 * IXListViewListener. While the list shows its first row, downward moves grow the header.
 * Releasing past PULL_REFRESH_DELTA holds the header open, sets mPullRefreshing and calls
 * onRefresh, until the owner calls stopRefresh. A footer click, or scrolling that settles with the
 * last row visible, calls onLoadMore once; it is not called again until stopLoadMore clears
 * mPullLoading. The header's height is stored as the layout height of its hint text.
 */
package com.velretec.gonghui.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 功 能：下拉刷新、加载更多的ListView
 * 第0行是下拉刷新头部，数据从第1行开始；尾部 mFooterView 点击或滑到底部时加载更多
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    // 下拉超过此高度松手即刷新
    private static final int PULL_REFRESH_DELTA = 60;

    private final TextView mHeaderHint;
    private final TextView mHeaderTime;
    public final XListViewFooter mFooterView;

    private IXListViewListener mListViewListener;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullRefreshing = false;
    private boolean mPullLoading = false;
    /**
     * Raw Y of the last consumed move. -1 means no gesture is being tracked, so the first move
     * measures zero distance.
     */
    private float mLastY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHint = new TextView(context);
        mHeaderTime = new TextView(context);
        LinearLayout headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerView.addView(mHeaderHint);
        headerView.addView(mHeaderTime);
        // The header starts collapsed, with the time line hidden.
        setHeaderHeight(0);
        // Not selectable, so tapping the header row is not treated as an item click.
        addHeaderView(headerView, null, false);

        mFooterView = new XListViewFooter(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer row is also not selectable; only its own click listener reacts to it.
        addFooterView(mFooterView, null, false);
        // The list watches its own scroll state to trigger load-more at the bottom. A ListView has
        // one scroll listener, so a later setOnScrollListener call would replace this one.
        super.setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    /**
     * 刷新结束，收起头部
     */
    public void stopRefresh() {
        mPullRefreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        // Clears only the busy flag; the footer's look is left to the caller through setState.
        mPullLoading = false;
    }

    /**
     * 头部显示最近刷新时间
     */
    public void setRefreshTime() {
        mHeaderTime.setText("最近更新：" + DateFormat.format("HH:mm", System.currentTimeMillis()));
    }

    private int getHeaderHeight() {
        // Reads back the height last stored by setHeaderHeight. The constructor sets it to 0
        // first.
        return mHeaderHint.getLayoutParams() == null ? 0 : mHeaderHint.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        // Dragging back up can make the height negative; it is clamped to 0, which also hides the
        // time line.
        height = Math.max(height, 0);
        mHeaderHint.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        mHeaderTime.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private void startLoadMore() {
        // One callback per load: repeated footer clicks or scroll-idle events are ignored until
        // stopLoadMore. Nothing happens with no listener set.
        if (mEnablePullLoad && !mPullLoading && mListViewListener != null) {
            mPullLoading = true;
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = mLastY == -1 ? 0 : ev.getRawY() - mLastY;
                // Dividing by 1.8 damps the pull. A single 90 px move grows the header by 50 px,
                // and a 30 px move by 16 px, since 16.67 is truncated.
                int step = (int) (deltaY / 1.8f);
                // 不足一步的位移留给下一次，慢慢下拉也能拉出头部
                if (mLastY == -1 || step != 0) {
                    mLastY = ev.getRawY();
                }
                // Applies only while refresh is enabled and not running, the first row is on
                // screen, and the header is already open or the finger moves down. Returning true
                // keeps ListView from also scrolling on the same move.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + step);
                    // The hint switches to release once the header passes 60 px. For example, one
                    // 120 px move gives a 66 px header.
                    mHeaderHint.setText(getHeaderHeight() > PULL_REFRESH_DELTA ? "松开刷新数据" : "下拉刷新");
                    return true;
                }
                break;
            default:
                // Up, cancel and every other action end the gesture. A release past the threshold
                // starts a refresh with the header held at 60 px. Otherwise the header collapses,
                // unless a refresh is already showing.
                mLastY = -1;
                if (getHeaderHeight() > PULL_REFRESH_DELTA && !mPullRefreshing && mListViewListener != null) {
                    mPullRefreshing = true;
                    setHeaderHeight(PULL_REFRESH_DELTA);
                    mHeaderHint.setText("正在刷新...");
                    mListViewListener.onRefresh();
                } else if (!mPullRefreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        // Events not consumed above still reach ListView, so normal scrolling and item clicks keep
        // working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑到底部时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 列表尾部：0 查看更多，2 正在加载
     */
    public static class XListViewFooter extends LinearLayout {
        public final TextView mHintView;
        public final ProgressBar mProgressBar;

        public XListViewFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            mProgressBar = new ProgressBar(context);
            mHintView = new TextView(context);
            addView(mProgressBar, new LayoutParams(60, 60));
            addView(mHintView);
            setState(0);
        }

        public void setState(int state) {
            // Any state other than 2 shows the idle look without the spinner.
            mProgressBar.setVisibility(state == 2 ? VISIBLE : GONE);
            mHintView.setText(state == 2 ? "正在加载..." : "查看更多");
        }
    }

    /**
     * 刷新与加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
