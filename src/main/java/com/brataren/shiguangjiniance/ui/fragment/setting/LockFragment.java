/*
 * Runs a pattern-lock screen in one of three modes read from its arguments. SET_LOCK asks for a
 * pattern twice and, if both entries match, stores it under "PASSWORD". REMOVE_LOCK checks the
 * entry against the stored pattern, then clears it and "LOCK_WHEN_LOAD". CHECK_LOCK checks the
 * entry and, on success, opens MainFragment and finishes the activity. LockViewModel keeps the
 * entry step, the first pattern, the remaining tries and the tip text. Outcomes go through
 * mSharedViewModel: lockSettingCallback reports whether a lock is now set, and lockCheckCallback
 * reports the check result.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.databind.setting.LockViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentLockBinding;
import com.brataren.shiguangjiniance.ui.fragment.MainFragment;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.patternlock.PatternLockView;
import com.brataren.shiguangjiniance.view.patternlock.listener.PatternLockViewListener;
import com.brataren.shiguangjiniance.view.patternlock.utils.PatternLockUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 解锁、加锁Fragment
 */
public class LockFragment extends TheDayBaseFragment<FragmentLockBinding> {

    /**
     * Bundle key for the mode; SafeFragment uses it to pass the mode through the navigator.
     */
    public static final String LOCK_MODE = "LOCK_MODE";
    /**
     * Read from the arguments in onAttach, so it is set before the pattern view can report input.
     */
    private LockMode mLockMode;
    private LockViewModel mLockViewModel;
    /**
     * Holds all of the mode logic; it is attached to the pattern view in onViewCreated.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {

        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            PatternLockUtils.patternToString(mBinding.patternLockView, progressPattern);
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            PatternLockUtils.patternToString(mBinding.patternLockView, pattern);
            String passwordStr = PatternLockUtils.patternToString(mBinding.patternLockView, pattern);
            // Any completed pattern whose string form is shorter than four characters is rejected
            // before the mode is checked.
            if (passwordStr.length() < 4) {
                mBinding.patternLockView.setViewMode(PatternLockView.WRONG);
                mLockViewModel.tip.set(getString(R.string.shoushimima_tip));
                return;
            }

            //加锁
            if (mLockMode == LockMode.SET_LOCK) {
                // Step 0 is the first entry. The pattern is saved, the view is cleared and step
                // moves to 1, so the next completion is treated as the confirmation.
                if (mLockViewModel.step.get() == 0) {
                    mLockViewModel.pattern.clear();
                    // Copies the dots into the view model so they are still available after
                    // resetPattern clears the view.
                    mLockViewModel.pattern.addAll(pattern);
                    mBinding.patternLockView.resetPattern();
                    mLockViewModel.step.set(1);
                    mLockViewModel.tip.set(getString(R.string.zaicishurumima));
                } else {
                    // The confirmation is compared with the first entry through the string form of
                    // both patterns.
                    String firstPass = PatternLockUtils.patternToString(mBinding.patternLockView, mLockViewModel.pattern);
                    if (!passwordStr.equals(firstPass)) {
                        mLockViewModel.tip.set(getString(R.string.liangcimimabuyizhi));
                        mBinding.patternLockView.setViewMode(PatternLockView.WRONG);
                        // Step stays at 1 on a mismatch, so each further entry is compared with
                        // the same first pattern.
                        mBinding.patternLockView.resetPattern();
                    } else {
                        mBinding.patternLockView.setViewMode(PatternLockView.CORRECT);
                        //设置密码成功
                        SPUtils.getInstance().put("PASSWORD", passwordStr);
                        // Lets SafeFragment's observer show the lock as enabled.
                        mSharedViewModel.lockSettingCallback.setValue(true);
                        showToast(getString(R.string.shezhimimachenggong));
                        UniversalNavigator.getInstance().navigateUp(LockFragment.this);
                    }
                }
            } else if (mLockMode == LockMode.REMOVE_LOCK) {//验证并解锁
                mLockViewModel.tip.set(getString(R.string.qingquxiaomima));
                String lockPwd = SPUtils.getInstance().getString("PASSWORD");
                // wrongStep counts the tries left; the tip shows the current count and then it
                // decreases. For example, starting at 3, wrong entries show 3, then 2, then 1, and
                // the entry made at 1 leaves the screen.
                if (!lockPwd.equals(passwordStr)) {
                    mLockViewModel.tip.set(String.format(getString(R.string.mimacuowu_zaicishuru), mLockViewModel.wrongStep.get()));
                    if (mLockViewModel.wrongStep.get() > 1) {
                        mLockViewModel.wrongStep.set(mLockViewModel.wrongStep.get() - 1);
                    } else {
                        showToast(getString(R.string.mimacuowu_tuichu));
                        UniversalNavigator.getInstance().navigateUp(LockFragment.this);
                    }
                } else {
                    //取消密码
                    SPUtils.getInstance().put("PASSWORD", "");
                    SPUtils.getInstance().put("LOCK_WHEN_LOAD", false);
                    mSharedViewModel.lockSettingCallback.setValue(false);
                    showToast(getString(R.string.quxiaomimachenggong));
                    UniversalNavigator.getInstance().navigateUp(LockFragment.this);
                }
            } else if (mLockMode == LockMode.CHECK_LOCK) {
                String lockPwd = SPUtils.getInstance().getString("PASSWORD");
                if (!lockPwd.equals(passwordStr)) {
                    mLockViewModel.tip.set(String.format(getString(R.string.mimacuowu_zaicishuru), mLockViewModel.wrongStep.get()));
                    // Here the count goes down to 0 and the pattern is cleared after each wrong
                    // entry; a wrong entry made while the count is 0 leaves the screen.
                    if (mLockViewModel.wrongStep.get() >= 1) {
                        mLockViewModel.wrongStep.set(mLockViewModel.wrongStep.get() - 1);
                        mBinding.patternLockView.resetPattern();
                    } else {
                        UniversalNavigator.getInstance().navigateUp(LockFragment.this);
                    }
                } else {
                    //验证成功
                    mSharedViewModel.lockCheckCallback.setValue(true);
                    UniversalNavigator.getInstance().navigate(LockFragment.this, MainFragment.class);
                    // Finishes the hosting activity once MainFragment has been opened.
                    getActivity().finish();

                }
            }
        }

        @Override
        public void onCleared() {
        }
    };

    /**
     * Stores the mode in the arguments, where onAttach reads it back.
     */
    public static LockFragment newInstance(LockMode lockMode) {
        Bundle args = new Bundle();
        args.putSerializable(LOCK_MODE, lockMode);
        LockFragment fragment = new LockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // requireArguments throws if no arguments were set; when the bundle has no mode, the
        // screen falls back to checking the lock.
        Bundle bundle = requireArguments();
        mLockMode = (LockMode) bundle.getSerializable(LOCK_MODE);
        if (mLockMode == null) {
            mLockMode = LockMode.CHECK_LOCK;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLockViewModel = ViewModelProviders.of(this).get(LockViewModel.class);
    }

    /**
     * Inflates and binds the layout here and attaches the view model before the view is returned,
     * so the tip binding is in place when the view first draws.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lock, container, false);
        mBinding = FragmentLockBinding.bind(view);
        mBinding.setVm(mLockViewModel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.moment_detail_close));
        // Closing the screen reports a failed check to whoever is waiting on lockCheckCallback.
        mBinding.includeTitleBar.btnLeft.setOnClickListener(view1 -> {
            mSharedViewModel.lockCheckCallback.setValue(false);
            UniversalNavigator.getInstance().navigateUp(LockFragment.this);
        });

        mBinding.patternLockView.addPatternLockListener(mPatternLockViewListener);
        // Turns off haptic feedback while drawing the pattern.
        mBinding.patternLockView.setTactileFeedbackEnabled(false);
        mBinding.patternLockView.resetPattern();

        // A back press is reported as a failed check as well; tying the observer to the view
        // lifecycle removes it when the view is destroyed.
        mSharedViewModel.onBackPressListener.observe(getViewLifecycleOwner(), pressed -> {
            mSharedViewModel.lockCheckCallback.setValue(false);
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lock;
    }


    public class ClickProxy {

    }

    /**
     * Declared Serializable so the mode can be stored with putSerializable and cast back in
     * onAttach.
     */
    public enum LockMode implements Serializable {
        SET_LOCK,
        REMOVE_LOCK,
        CHECK_LOCK,
    }
}
