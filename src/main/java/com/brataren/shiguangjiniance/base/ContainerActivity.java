/*
 * Host activity that picks which fragment to show from the intent and places it in
 * fragment_container, below the status bar. It loads the background image from saved preferences
 * and reloads it whenever the shared view model's toggleBgCallback emits.
 */
package com.brataren.shiguangjiniance.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.boniu.byutils.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.ui.fragment.MainFragment;
import com.brataren.shiguangjiniance.ui.fragment.setting.LockFragment;
import com.brataren.shiguangjiniance.utils.FileUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;

import java.io.File;

public class ContainerActivity extends TheDayBaseActivity {
    public static final String FRAGMENT_NAME = "FRAGMENT_NAME";
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_base);

        Bundle bundle = getIntent().getBundleExtra(BUNDEL);
        // An empty or missing FRAGMENT_NAME opens MainFragment, the value "LOCK" opens
        // LockFragment, and any other value is used as a fragment class name as given.
        String nextFragmentName= TextUtils.isEmpty(getIntent().getStringExtra(FRAGMENT_NAME))?MainFragment.class.getName():"LOCK".equals(getIntent().getStringExtra(FRAGMENT_NAME))?LockFragment.class.getName():getIntent().getStringExtra(FRAGMENT_NAME);
        frameLayout = this.findViewById(R.id.fragment_container);
        int statusBarHeight = AppUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
        lp.setMargins(0, statusBarHeight, 0, 0);
        frameLayout.setLayoutParams(lp);
        // The BUNDEL bundle, which may be null, is passed on together with the chosen class name.
        UniversalNavigator.getInstance().createFragmentInShellActivity(bundle,nextFragmentName);
        loadBg();
        // This activity is the observer's lifecycle owner, so a background change made elsewhere
        // redraws this screen while it is active.
        mSharedViewModel.toggleBgCallback.observe(this, bg -> {
            loadBg();
        });
    }

    protected  void loadBg(){
        ImageView viewById = this.findViewById(R.id.iv_bg);
        if (viewById != null) {
            // An asset name in BG_DRAWABLE takes priority. CUSTOM_BG_PATH is used only when
            // BG_DRAWABLE is empty and the file exists, and otherwise the view keeps whatever it
            // already shows.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("BG_DRAWABLE"))) {
                Glide.with(getApplicationContext()).load("file:///android_asset/" + SPUtils.getInstance().getString("BG_DRAWABLE")).into(viewById);
            }else{
                if(!TextUtils.isEmpty(SPUtils.getInstance().getString("CUSTOM_BG_PATH"))&&FileUtils.isFileExists(new File(SPUtils.getInstance().getString("CUSTOM_BG_PATH")))){
                    Glide.with(getApplicationContext()).load(SPUtils.getInstance().getString("CUSTOM_BG_PATH")).into(viewById);
                }
            }
        }
    }

    public void finishActivity() {
        finish();
    }

}
