/*
 * Base activity for data-bound screens. onCreate inflates the layout through setContentView, locks
 * the screen to portrait, makes the status bar transparent and switches it to dark mode, pushes
 * any title_include view below the status bar, and then calls initView. It also owns a loading
 * dialog that is shown and hidden on demand and dismissed on pause and on destroy. Resume and
 * pause are reported to the Umeng MobclickAgent.
 */
package com.brataren.shiguangjiniance.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.boniu.byutils.utils.AppUtils;
import com.boniu.byutils.view.LoadingDialog;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.kunminx.common.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 基础Activity
 *
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity {
    protected AppCompatActivity mContext;
    public DB mBinding;
    protected SharedViewModel mSharedViewModel;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created first so that findViewById and initView can rely on the inflated
        // layout.
        setContentView();
        mContext = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        //透明状态栏
        StatusBarUtil.setTransparentForWindow(this);
        //状态栏颜色
        StatusBarUtil.setDarkMode(this);
        View viewById = this.findViewById(R.id.title_include);
        if (viewById != null) {
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            // The cast requires title_include to sit inside a LinearLayout, and any other parent
            // throws a ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewById.getLayoutParams();
            lp.setMargins(0, statusBarHeight, 0, 0);
            viewById.setLayoutParams(lp);
        }
        // The dialog exists before initView runs, so subclasses may call showLoading from
        // initView.
        loadingDialog = new LoadingDialog(this);
        initView(savedInstanceState);
    }

    /**
     * A subclass that overrides this without setting mBinding leaves it null.
     */
    protected void setContentView() {
        mBinding = DataBindingUtil.setContentView(this, getContentViewId());
    }

    protected abstract int getContentViewId();

    protected abstract void initView(Bundle savedInstanceState);


    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
