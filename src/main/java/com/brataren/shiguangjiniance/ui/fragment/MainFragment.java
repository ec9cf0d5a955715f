/*
 * Hosts a three-tab bottom bar and swaps child fragments in one container by showing the chosen
 * one and hiding the rest, so each tab keeps its state once created. onViewCreated reads parallel
 * tag-name and class-path arrays from ConfigKeys and sizes the mFragments cache to match. Each tab
 * click sets selPos and calls loadFragment. loadFragment reuses a cached or tag-found fragment,
 * otherwise builds one by reflection in createFragment, then refreshes the tab highlights from
 * selPos.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.databinding.FragmentMainBinding;
import com.brataren.shiguangjiniance.request.ConfigKeys;

public class MainFragment extends TheDayBaseFragment<FragmentMainBinding> {

    public static final String TAG = "MainFragment";
    /**
     * Index of the shown tab; 0, 1 and 2 map to the home, moment and my bars, and must also be
     * valid indexes into the ConfigKeys arrays.
     */
    private int selPos = 0;
    /**
     * Cache of child fragments by tab index, filled lazily; an entry stays null until its tab is
     * first shown or found by tag.
     */
    private Fragment[] mFragments;
    private String[] mFragmentNames;
    /**
     * Fully qualified class names parallel to mFragmentNames, used only for reflective creation;
     * the names double as fragment tags.
     */
    private String[] mFragmentPaths;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentNames = ConfigKeys.NAV_FRAGMENTS_NAME;
        mFragmentPaths = ConfigKeys.NAV_FRAGMENTS_PATH;
        mFragments = new Fragment[mFragmentNames.length];
        // Shows tab 0 first; after a restore the cache is empty, so the tag lookup in loadFragment
        // reattaches the existing children instead of adding duplicates.
        loadFragment(selPos);

        mBinding.llHome.setOnClickListener(v -> {
            // Re-tapping the current tab returns early, so no transaction is built.
            if (selPos == 0) return;
            selPos = 0;
            loadFragment(selPos);
        });
        mBinding.llMoment.setOnClickListener(v -> {
            if (selPos == 1) return;
            selPos = 1;
            loadFragment(selPos);
        });
        mBinding.llMy.setOnClickListener(v -> {
            if (selPos == 2) return;
            selPos = 2;
            loadFragment(selPos);
        });
    }

    private void loadFragment(int showPosition) {
        int length = mFragmentNames.length;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Lookup order is cache, then the child manager by tag, then a new instance, which keeps
        // one fragment per tag in the container.
        if (mFragments[showPosition] == null) {
            //查找mFragment
            Fragment fragment = getChildFragmentManager().findFragmentByTag(mFragmentNames[showPosition]);
            if (fragment != null) {
                mFragments[showPosition] = fragment;
                ft.show(mFragments[showPosition]);
            } else {
                //添加显示的fragment
                mFragments[showPosition] = createFragment(showPosition);
                ft.add(R.id.child_fragment_container, mFragments[showPosition], mFragmentNames[showPosition]);
            }

        } else {
            //显示需要显示的fragment
            ft.show(mFragments[showPosition]);
        }
        // Highlights follow selPos, not showPosition; every caller sets selPos first, so both
        // agree.
        selectStateToggle();
        //隐藏不显示的fragment
        for (int i = 0; i < length; i++) {
            if (i != showPosition) {
                // A tab restored by the child manager is not cached yet; it is found by its tag.
                if (mFragments[i] == null) {
                    mFragments[i] = getChildFragmentManager().findFragmentByTag(mFragmentNames[i]);
                }
                if (mFragments[i] != null) {
                    ft.hide(mFragments[i]);
                }
            }
        }

        // Allows the commit even after state is saved; the change may then be dropped if the host
        // is recreated.
        ft.commitAllowingStateLoss();

    }


    private Fragment createFragment(Integer position) {
        if (mFragments[position] != null) return mFragments[position];
        String className = mFragmentPaths[position];
        Fragment fragment = null;
        try {
            // Needs a public no-argument constructor; on failure the exception is only printed,
            // and null is cached and returned.
            fragment = (Fragment) Class.forName(className).newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        mFragments[position] = fragment;
        return mFragments[position];
    }

    /**
     * Marks the icon and label of the selected tab and clears the other two, so exactly one tab
     * reads as selected.
     */
    private void selectStateToggle() {
        mBinding.ivHome.setSelected(selPos == 0);
        mBinding.tvHome.setSelected(selPos == 0);
        mBinding.ivMoment.setSelected(selPos == 1);
        mBinding.tvMoment.setSelected(selPos == 1);
        mBinding.ivMy.setSelected(selPos == 2);
        mBinding.tvMy.setSelected(selPos == 2);
    }
}
