package com.brataren.shiguangjiniance.base.manage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

/**
 * Swaps fragments inside one activity's container with plain FragmentManager transactions.
 * init() is called by every TheDayBaseActivity; navigate() follows the activity of the page it
 * starts from, so navigateUp() acts on the activity the last in-activity swap happened in.
 */
public class FragmentNavigator {

    private static final FragmentNavigator sNavigator = new FragmentNavigator();

    private WeakReference<FragmentActivity> mActivity = new WeakReference<>(null);
    private int mContainerId;

    private FragmentNavigator() {
    }

    public static FragmentNavigator getInstance() {
        return sNavigator;
    }

    public void init(FragmentActivity activity, int containerId) {
        mActivity = new WeakReference<>(activity);
        mContainerId = containerId;
    }

    /**
     * Shows the fragment as the only page of the container, dropping any pages stacked on it.
     */
    public void loadRootFragment(Fragment fragment) {
        FragmentActivity activity = mActivity.get();
        if (activity == null || fragment == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fm.beginTransaction()
                .replace(mContainerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Hides the page navigated from (its view and state are kept) and shows the new page on top
     * of it; the back stack entry brings the old page back.
     */
    public void navigate(Fragment from, Fragment to) {
        if (to == null) {
            return;
        }
        FragmentActivity activity = from != null && from.getActivity() != null ? from.getActivity() : mActivity.get();
        if (activity == null) {
            return;
        }
        mActivity = new WeakReference<>(activity);
        Fragment top = from;
        while (top != null && top.getParentFragment() != null) {
            top = top.getParentFragment();
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (top != null && top.isAdded() && top.getParentFragmentManager() == fm) {
            ft.hide(top);
        }
        ft.add(mContainerId, to, to.getClass().getName())
                .addToBackStack(to.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Pops the top page; finishes the activity when there is nothing left to pop.
     */
    public void navigateUp() {
        FragmentActivity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            activity.finish();
        }
    }
}
