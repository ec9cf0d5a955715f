/*
 * Shows the details of a single remind: its day count, the wording chosen by the count's sign, its
 * title and its date. The Remind comes from the arguments in onAttach, the same way as on the
 * share screen. The title-bar edit button and the share action both forward the same Remind
 * parcel, to RemindEditFragment and RemindShareFragment, but only when an "ACCOUNT_ID" is stored;
 * otherwise they start login. When the shared view model reports that a remind was updated or
 * deleted, the fragment navigates up.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.boniu.byutils.utils.TextUtils;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.databind.remind.RemindShowViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentRemindShowBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.utils.SPUtils;

/**
 * explain：纪念日展示页面 ui controller
 */
public class RemindShowFragment extends TheDayBaseFragment<FragmentRemindShowBinding> {
    public static final String REMIND = "REMIND";
    /**
     * Stays null without arguments, and initStatus dereferences it without a check.
     */
    private ResultFactory.Remind mRemind;

    public static RemindShowFragment newInstance(ResultFactory.Remind remind) {
        Bundle args = new Bundle();
        args.putParcelable(REMIND, remind);
        RemindShowFragment remindShowFragment = new RemindShowFragment();
        remindShowFragment.setArguments(args);
        return remindShowFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mRemind = getArguments() != null ? getArguments().getParcelable(REMIND) : null;
    }


    private RemindShowViewModel mRemindShowViewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_remind_show;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRemindShowViewModel = ViewModelProviders.of(this).get(RemindShowViewModel.class);
    }

    private void initStatus() {
        // Uses the same sign rule as the share card: -5 shows "5" with haiyou, and 3 shows "3"
        // with yjjing.
        mRemindShowViewModel.days.set(String.valueOf(Math.abs(mRemind.getSurplusDay())));
        mRemindShowViewModel.has.set(getString(mRemind.getSurplusDay() <= 0 ? R.string.haiyou : R.string.yjjing));
        mRemindShowViewModel.day.set("天");
        mRemindShowViewModel.title.set(mRemind.getTitle());
        // Replaces a week that TextUtils reports as empty with "", so the date below ends in just
        // a space in that case.
        if (TextUtils.isEmpty(mRemind.getWeek()))
            mRemind.setWeek("");
        // A sort date containing 年 is shown without the week.
        String week = mRemind.getSortDate().contains("年")
                ? ""
                : " " + mRemind.getWeek();
        String date = mRemind.getSortDate() + week;
        mRemindShowViewModel.date.set(date);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setVm(mRemindShowViewModel);
        initStatus();
        mBinding.setClickProxy(new ClickProxy());
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.moment_detail_close));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(this));
        mBinding.includeTitleBar.btnRight.setImageDrawable(getResources().getDrawable(R.drawable.remind_edit));
        // Editing is only allowed for a logged-in account; the Remind is forwarded under the same
        // REMIND key.
        mBinding.includeTitleBar.btnRight.setOnClickListener(v -> {
            String accountId = SPUtils.getInstance().getString("ACCOUNT_ID");
            if (!TextUtils.isEmpty(accountId)) {
                Bundle args = new Bundle();
                args.putParcelable(REMIND, mRemind);
                UniversalNavigator.getInstance().navigate(this, RemindEditFragment.class, args);
            } else {
                gotoLogin();
            }
        });
        // Either edit result closes this screen. The observers are tied to the view lifecycle, so
        // they stop when the view is destroyed.
        mSharedViewModel.afterUpdateRemindLiveData.observe(getViewLifecycleOwner(), remind -> {
            UniversalNavigator.getInstance().navigateUp(this);
        });
        mSharedViewModel.afterDeleteRemindLiveData.observe(getViewLifecycleOwner(), remind -> {
            UniversalNavigator.getInstance().navigateUp(this);
        });
    }

    public void gotoLogin() {
        ApiHelper.gotoLogin(getContext());
    }

    public class ClickProxy {

        /**
         * Same login check as the edit button, but opens the share screen.
         */
        public void share() {
            String accountId = SPUtils.getInstance().getString("ACCOUNT_ID");
            if (!TextUtils.isEmpty(accountId)) {
                Bundle args = new Bundle();
                args.putParcelable(REMIND, mRemind);
                UniversalNavigator.getInstance().navigate(RemindShowFragment.this, RemindShareFragment.class, args);
            } else {
               gotoLogin();
            }
        }

    }

}
