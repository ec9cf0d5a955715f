package com.brataren.shiguangjiniance.base;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.brataren.shiguangjiniance.request.ApiHelper;
import com.kunminx.common.utils.Utils;

/**
 * The application. Holds an app-wide ViewModelStore, so view models fetched through
 * getAppViewModelProvider (SharedViewModel) are one instance for every page.
 */
public class App extends Application implements ViewModelStoreOwner {

    private static App sInstance;

    private ViewModelStore mAppViewModelStore;

    private ViewModelProvider.Factory mFactory;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mAppViewModelStore = new ViewModelStore();
        Utils.init(this);
        // Writes the defaults only until the user has agreed to the first-start dialog.
        ApiHelper.initConfigs();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider(Activity activity) {
        return new ViewModelProvider(this, getAppFactory());
    }

    private ViewModelProvider.Factory getAppFactory() {
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return mFactory;
    }
}
