/*
 * Base fragment that shows an offline overlay and retry button when the layout has them, and
 * delays initial data loading until the enter animation has run. onViewCreated binds the optional
 * views and observes NetworkStateManager for the life of the view. A failed state shows the
 * overlay and, when it has a response code, a toast for 4xx or 5xx codes. Subclasses override
 * loadInitData and reloadWhenNetworkError. mActivity is set in onAttach, and the toast and debug
 * helpers depend on it.
 */
package com.kunminx.common.ui.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.Fragment;

import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.R;
import com.kunminx.common.ui.manager.NetworkStateManager;
import com.kunminx.common.utils.NetworkUtils;

/**
 * 提供网络状态提示、延迟加载初始数据和 Toast 的基础 Fragment
 */
public class BaseFragment extends Fragment {

    /**
     * Only read in this class, by the delayed animation runnable; nothing here sets it to true.
     */
    protected boolean mInitDataCame;
    protected boolean mAnimationLoaded;
    /**
     * Assigned by a cast in onAttach, so a host that is not an AppCompatActivity throws
     * ClassCastException there.
     */
    protected AppCompatActivity mActivity;

    /**
     * A static handler shared by all fragments. Each fragment's delayed tasks are posted with the
     * fragment as their token and removed when its view is destroyed.
     */
    private static Handler sHandler = new Handler();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initNetStatusView(view);
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        NetworkStateManager.getInstance().mNetworkStateCallback.observe(getViewLifecycleOwner(), networkState -> {
            if (networkState.isSuccess()) {
                Log.d("RESPONSE_CODE", networkState.getResponseCode());
            } else {

                showNetworkTip();

                // The overlay is shown first; the toast follows only when a response code is
                // present.
                if (!TextUtils.isEmpty(networkState.getResponseCode())) {
                    showNetworkErrorInfo(networkState.getResponseCode());
                }
            }
        });
    }


    /**
     * 延迟一个动画时长后标记动画完成，若初始数据已到则加载
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an enter transition counts; it waits a fixed 250 ms whatever nextAnim is. Data is
        // loaded here only if mInitDataCame is already true. Code that sets it later has to check
        // mAnimationLoaded itself.
        if (enter) {
            HandlerCompat.postDelayed(sHandler, () -> {
                mAnimationLoaded = true;
                if (mInitDataCame) loadInitData();
            }, this, 250);
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the fragment is the token, only this fragment's pending runnables are removed,
        // and loadInitData cannot fire after its view is gone.
        sHandler.removeCallbacksAndMessages(this);
    }

    /**
     * 首次动画完成后加载数据
     */
    public void loadInitData() {
    }

    /**
     * 判断应用是否是 Debug 模式
     */
    public boolean isDebug() {
        return mActivity.getApplicationContext().getApplicationInfo() != null &&
                (mActivity.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 使用长时间显示（Toast）
     */
    public void showLongToast(String msg) {
        Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 使用短时间显示（Toast）
     */
    public void showShortToast(String msg) {
        Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }


    //以下是网络监听相关的代码

    private View mBackGround, mClickView;
    /**
     * Looked up only when tv_click exists; otherwise it stays null and showNetworkTip does
     * nothing.
     */
    private TextView mTvNetworkTip;
    private ImageView mBgImage;

    private void initNetStatusView(@NonNull View view) {
        mBackGround = view.findViewById(R.id.bg_load);
        mClickView = view.findViewById(R.id.tv_click);
        mBgImage = view.findViewById(R.id.iv_skeleton);

        if (mClickView != null) {
            mClickView.setOnClickListener(v -> {

                // A tap shows a wait dialog, hides the overlay, waits 1 second and then checks
                // connectivity again.
                WaitDialog.show(mActivity, "");

                mBackGround.setVisibility(View.GONE);

                if (mTvNetworkTip != null) {
                    mTvNetworkTip.setVisibility(View.GONE);
                    mTvNetworkTip.postDelayed(() -> {
                        // When connected, the subclass reloads; when still offline, the overlay
                        // and tip come back. In both cases the dialog is dismissed afterwards.
                        if (NetworkUtils.isConnected()) reloadWhenNetworkError();
                        else {
                            mBackGround.setVisibility(View.VISIBLE);
                            mTvNetworkTip.setVisibility(View.VISIBLE);
                        }

                        WaitDialog.dismiss();
                    }, 1000);
                }
            });
            // The click listener reads this field only when tapped, so looking it up after setting
            // the listener works.
            mTvNetworkTip = view.findViewById(R.id.tv_tip);
            // Shows the overlay right away if the device is already offline when the view is
            // created.
            showNetworkTip();
        }
    }

    protected void showNetworkTip() {
        // Shows the overlay only; nothing here hides it again apart from the retry tap.
        if (!NetworkUtils.isConnected() && mBackGround != null && mTvNetworkTip != null) {
            mBackGround.setVisibility(View.VISIBLE);
            mTvNetworkTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets subclasses close the wait dialog opened by a retry tap.
     */
    protected void afterLoadFromNetworkError(){
        WaitDialog.dismiss();
    }

    /**
     * 网络错误后点击重新加载
     */
    public void reloadWhenNetworkError() {
    }

    /**
     * Checks only the first character of the code: "200" returns true with no toast, "404" shows
     * the client error toast, "503" the server error toast, and "301", "" or null return false
     * silently.
     */
    protected boolean showNetworkErrorInfo(String responseCode) {
        if (!TextUtils.isEmpty(responseCode)) {
            if (responseCode.charAt(0) == '2')
                return true;
            if (responseCode.charAt(0) == '4') {
                showShortToast(getString(R.string.network_error_c));
                return false;
            }
            if (responseCode.charAt(0) == '5') {
                showShortToast(getString(R.string.network_error_s));
                return false;
            }
        }
        return false;
    }

    /**
     * Does nothing when the layout has no iv_skeleton view.
     */
    protected void setSkeletonImage(int id) {
        if (mBgImage != null) {
            mBgImage.setImageResource(id);
        }
    }
}
