/*
 * Base fragment that inflates its layout through data binding, owns a loading dialog and finds the
 * SharedViewModel. onAttach reads the one-activity flag from the arguments and keeps the host
 * activity. onCreate then builds the dialog and takes the view model from a TheDayBaseActivity
 * host, or else from the App's provider, and onCreateView binds the layout.
 */
package com.brataren.shiguangjiniance.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.boniu.byutils.view.LoadingDialog;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;

/**
 * 基础Fragment
 *
 */
public abstract class TheDayBaseFragment<DB extends ViewDataBinding> extends Fragment {
    protected DB mBinding;

    public AppCompatActivity mActivity;
    public Context mContext;
    public SharedViewModel mSharedViewModel;
    private LoadingDialog loadingDialog;

    protected boolean oneActivityArchitectureWhatEver;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A missing arguments bundle or a missing key leaves the flag false.
        oneActivityArchitectureWhatEver = getArguments() != null && getArguments().getBoolean(UniversalNavigator.ONE_ACTIVITY_ARCHITECTUE_WHATEVER);
        // The host must be an AppCompatActivity or this cast throws.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, and the fragment manager
        // attaches it later.
        mBinding = DataBindingUtil.bind(inflater.inflate(getLayoutResId(), container, false));
        mContext = getContext();
        mBinding.setLifecycleOwner(this);//用于LiveData观察者
        return mBinding.getRoot();
    }

    protected abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
        if (mActivity instanceof TheDayBaseActivity) {
            mSharedViewModel = ((TheDayBaseActivity) mActivity).getSharedViewModel();
        }
        // This fallback covers hosts that are not TheDayBaseActivity, and hosts whose view model
        // is still null.
        if (mSharedViewModel == null) {
            mSharedViewModel = ((App) mActivity.getApplicationContext()).getAppViewModelProvider(mActivity).get(SharedViewModel.class);
        }
    }

    public boolean isOneActivityArchitectureWhatEver() {
        return oneActivityArchitectureWhatEver;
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

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    public void showToast(String msg) {
        // Uses the App instance rather than the fragment's context, which is null once the
        // fragment is detached.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

}
