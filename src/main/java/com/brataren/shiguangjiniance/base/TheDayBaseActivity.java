/*
 * Base activity that gives its fragments a SharedViewModel and sets up fragment navigation on
 * fragment_container. onCreate initializes the FragmentNavigator, colors the navigation bar black
 * on Lollipop and later, makes the status bar transparent, and fetches the view model from the
 * App's provider. It also offers toasts, a debuggable-flag check, background loading from
 * preferences and a cached view lookup.
 */
package com.brataren.shiguangjiniance.base;

import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.manage.FragmentNavigator;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.brataren.shiguangjiniance.utils.FileUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.kunminx.common.utils.BarUtils;
import com.kunminx.common.utils.StatusBarUtil;

import java.io.File;

/**
 * 基础Activity
 *
 */
public abstract class TheDayBaseActivity extends AppCompatActivity {
    protected SharedViewModel mSharedViewModel;
    public static final String BUNDEL = "BUNDEL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before subclasses call setContentView, so the container id is registered
        // before that view exists.
        FragmentNavigator.getInstance().init(this, R.id.fragment_container);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setNavBarColor(this, Color.BLACK);
        }
        StatusBarUtil.setTransparentForWindow(this);
        // The application object must be App, because any other Application type makes the cast in
        // getAppViewModelProvider fail.
        mSharedViewModel = getAppViewModelProvider().get(SharedViewModel.class);
    }

    public boolean isDebug() {
        // Checks the FLAG_DEBUGGABLE bit of the installed app rather than a build constant.
        return getApplicationContext().getApplicationInfo() != null
                && (getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public void showLongToast(String msg){
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String msg){
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
    }

    protected  void loadBg(){
        ImageView viewById = this.findViewById(R.id.iv_bg);
        if (viewById != null) {
            // An empty BG_DRAWABLE falls back to CUSTOM_BG_PATH, which loads only if that file
            // exists, and a non-empty BG_DRAWABLE is loaded as an asset URL.
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("BG_DRAWABLE"))) {
                if(!TextUtils.isEmpty(SPUtils.getInstance().getString("CUSTOM_BG_PATH"))&&FileUtils.isFileExists(new File(SPUtils.getInstance().getString("CUSTOM_BG_PATH")))){
                    Glide.with(getApplicationContext()).load(SPUtils.getInstance().getString("CUSTOM_BG_PATH")).into(viewById);
                }
            }else{
                Glide.with(getApplicationContext()).load("file:///android_asset/" + SPUtils.getInstance().getString("BG_DRAWABLE")).into(viewById);
            }
        }
    }

    protected ViewModelProvider getAppViewModelProvider() {
        return ((App) getApplicationContext()).getAppViewModelProvider(this);
    }

    private SparseArray<View> mViewArray;

    /**
     * 获取View
     *
     * @param id viewId
     * @return view
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getView(int id) {
        if (mViewArray == null) mViewArray = new SparseArray<>();
        View view = mViewArray.get(id);
        // A null result from findViewById is stored too, but a cached null reads as a miss, so a
        // missing view is looked up again on the next call.
        if (view == null) {
            view = this.findViewById(id);
            mViewArray.put(id, view);
        }
        // Because the cast is unchecked, a wrong T fails only where the caller uses the result.
        return (T) view;
    }

}
