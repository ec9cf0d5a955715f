/*
 * Shows the security settings, with a lock switch whose state comes from the "LOCK_WHEN_LOAD"
 * preference. Tapping the lock row opens LockFragment: in REMOVE_LOCK mode when the switch is
 * checked, otherwise in SET_LOCK mode. Each change of the switch writes the preference.
 * LockFragment reports its result through lockSettingCallback, which updates the switch state in
 * the view model.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.databind.setting.SafeViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentSafeBinding;
import com.brataren.shiguangjiniance.utils.SPUtils;

public class SafeFragment extends TheDayBaseFragment<FragmentSafeBinding> {

    private SafeViewModel mSafeViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSafeViewModel = ViewModelProviders.of(this).get(SafeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setVm(mSafeViewModel);
        mBinding.setClickProxy(new ClickProxy());

        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.anquanzhongxin));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(view1 -> {
            UniversalNavigator.getInstance().navigateUp(SafeFragment.this);
        });

        // The initial switch state is taken from the stored preference each time the view is
        // created.
        mSafeViewModel.lockChecked.set(SPUtils.getInstance().getBoolean("LOCK_WHEN_LOAD"));
        mBinding.clLock.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The mode follows the switch's current state: a checked switch means a lock exists to
            // remove, and an unchecked one means a new pattern should be set.
            bundle.putSerializable(LockFragment.LOCK_MODE, mBinding.sb.isChecked() ? LockFragment.LockMode.REMOVE_LOCK : LockFragment.LockMode.SET_LOCK);
            UniversalNavigator.getInstance().navigate(this, LockFragment.class, bundle);
        });

        mBinding.sb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Written on every checked change, so the preference follows the switch directly.
            SPUtils.getInstance().put("LOCK_WHEN_LOAD", isChecked);
        });

        // LockFragment posts true after saving a pattern and false after removing one; observing
        // through the view lifecycle stops updates once this view is destroyed.
        mSharedViewModel.lockSettingCallback.observe(getViewLifecycleOwner(), locked -> {
            mSafeViewModel.lockChecked.set(locked);
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_safe;
    }

    public class ClickProxy {

    }
}
