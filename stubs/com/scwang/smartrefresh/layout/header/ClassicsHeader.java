// Stand-in for SmartRefreshLayout v1's ClassicsHeader (com.scwang.smartrefresh.layout.header), not served by any registry: only what the app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The text header above the content: tells the user to pull, release, wait, or that it is done. */
public class ClassicsHeader extends LinearLayout {

    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FINISH = 3;

    private final TextView mTitle;
    private final ProgressBar mProgress;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    /**
     * Only a title line and a small spinner are built here; the library's ClassicsHeader also
     * shows an arrow and a line with the last update time.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int height = (int) (60 * getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgress.setVisibility(GONE);
        addView(mProgress);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFF666666);
        mTitle.setPadding(height / 6, 0, 0, 0);
        addView(mTitle);
        setState(STATE_PULL);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_RELEASE:
                mTitle.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mTitle.setText("正在刷新...");
                break;
            case STATE_FINISH:
                mTitle.setText("刷新完成");
                break;
            default:
                mTitle.setText("下拉可以刷新");
                break;
        }
        mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
    }
}
