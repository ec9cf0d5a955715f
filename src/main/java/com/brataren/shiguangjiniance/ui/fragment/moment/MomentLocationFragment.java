/*
 * Lets the user pick a nearby place and hands it back to the screen that opened this one. The
 * location manager singleton is tied to this fragment's lifecycle, and two of its LiveData streams
 * drive the screen. A location fix starts a nearby-places request using the current search text.
 * Each batch of places either replaces or extends the list, depending on the manager's current
 * page. Pull-to-refresh and the keyboard search action both call refreshNearBy, and scrolling near
 * the end calls loadMoreNearBy, guarded by the view model's isLoading flag.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.databind.moment.MomentLocationViewModel;
import com.brataren.shiguangjiniance.databinding.AdapterLocationBinding;
import com.brataren.shiguangjiniance.databinding.FragmentMomentLocationBinding;
import com.brataren.shiguangjiniance.request.LifeCyclerLocationManager;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.utils.CommonUtils;

/**
 * 选择地址
 */

public class MomentLocationFragment extends TheDayBaseFragment<FragmentMomentLocationBinding> {

    private MomentLocationViewModel mMomentLocationViewModel;
    private SimpleBaseBindingAdapter<LifeCyclerLocationManager.Nearby, AdapterLocationBinding> mAdapter;
    /**
     * Last submitted search text, starting empty. Only the keyboard search action sets it, so
     * refresh and nearby requests keep using the last search even after the field is cleared.
     */
    private String searchTxt = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMomentLocationViewModel = ViewModelProviders.of(this).get(MomentLocationViewModel.class);
        // Registers the shared location manager as an observer of this fragment's lifecycle, so it
        // receives this fragment's lifecycle events.
        getLifecycle().addObserver(LifeCyclerLocationManager.getInstance());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(mMomentLocationViewModel);
        mBinding.setClickProxy(new ClickProxy());

        //等待框
        WaitDialog.show(mActivity, getString(R.string.zhengzaijiazai));

        //设置标题
        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.suozaiweizhi));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(v -> UniversalNavigator.getInstance().navigateUp(this));

        //初始化列表
        initList();
        //初始化监听
        initListener();

        //监听定位结果
        LifeCyclerLocationManager.getInstance().locateUnPeekLiveData.observe(getViewLifecycleOwner(), locate -> {
            //拿到定位信息，请求附近的地址
            mMomentLocationViewModel.latitude.set(locate.getLatitude());
            mMomentLocationViewModel.longitude.set(locate.getLongitude());

            // A fix of exactly (0, 0) is treated as no location. The wait box closes and no nearby
            // request is made, so the list keeps whatever it showed before.
            if (mMomentLocationViewModel.longitude.get() == 0 && mMomentLocationViewModel.latitude.get() == 0.0) {
                WaitDialog.dismiss();
            } else {
                // Asks for places near the fix, filtered by searchTxt. The results arrive through
                // nearbyLiveData below.
                LifeCyclerLocationManager.getInstance().initNearByData(getContext(), searchTxt);
            }

        });
        // 监听附近的地址
        LifeCyclerLocationManager.getInstance().nearbyLiveData.observe(getViewLifecycleOwner(), nearbies -> {
            // Page 0 (first load or refresh) replaces the list, and any later page appends to it;
            // for example, page 1 adds its places after the page-0 rows. A null list is replaced
            // whatever the page.
            if (mAdapter.getList() != null) {
                if (LifeCyclerLocationManager.getInstance().getCurrentPage() > 0) {
                    mAdapter.getList().addAll(nearbies);
                } else {
                    mAdapter.setList(nearbies);
                }
            } else {
                mAdapter.setList(nearbies);
            }
            mAdapter.notifyDataSetChanged();
            mBinding.refreshLayout.finishRefresh();
            // Clearing isLoading here lets the scroll listener trigger the next page again.
            mMomentLocationViewModel.isLoading.set(false);
            WaitDialog.dismiss();

        });


    }

    private void initListener() {
        //刷新监听
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            //请求最新的定位信息、刷新附近的地址列表
            LifeCyclerLocationManager.getInstance().refreshNearBy(getContext(), searchTxt);
        });

        //加载更多
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // The guard reads the manager's current last visible position and item count on
                // every scroll.
                int lastItemPosition = manager.findLastVisibleItemPosition();
                int itemCount = manager.getItemCount();

                View lastChildView = manager.getChildAt(manager.getChildCount() - 1);
                // No laid-out child means there is nothing on screen to measure yet.
                if (lastChildView == null) {
                    return;
                }

                // Fires only when the last visible position equals itemCount - 2. For example,
                // with 20 items it fires when position 18 becomes the last visible one. isLoading
                // blocks repeat requests until the next batch arrives.
                if (lastItemPosition == itemCount - 2 && !mMomentLocationViewModel.isLoading.get()) {
                    mMomentLocationViewModel.isLoading.set(true);
                    //请求更多的附近地址
                    LifeCyclerLocationManager.getInstance().loadMoreNearBy(getContext());
                }
            }
        });

        //搜索
        mBinding.edtLocation.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text starts a new search; empty text
                // leaves searchTxt unchanged. Returning false leaves the event to the default
                // handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        //收起键盘
                        CommonUtils.hideKeyboard(mBinding.edtLocation);
                        searchTxt = mBinding.edtLocation.getText().toString();
                        //等待框
                        WaitDialog.show(mActivity, getString(R.string.zhengzaijiazai));
                        //请求最新的定位信息、刷新附近的地址列表
                        LifeCyclerLocationManager.getInstance().refreshNearBy(getContext(), searchTxt);
                    }
                }
                return false;
            }
        });

        //取消
        mBinding.edtLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                if (s.length() > 0) {
                    mBinding.ivQuxiao.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivQuxiao.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.ivQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field hides the clear icon through the watcher above, but it
                // neither resets searchTxt nor reloads the list.
                mBinding.edtLocation.setText("");
            }
        });
    }

    private void initList() {
        mAdapter = new SimpleBaseBindingAdapter<LifeCyclerLocationManager.Nearby, AdapterLocationBinding>(getContext(), R.layout.adapter_location) {
            @Override
            protected void onSimpleBindItem(AdapterLocationBinding binding, LifeCyclerLocationManager.Nearby item, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(item.getTitle());
                binding.tvContent.setText(item.getContent());

                // Rows whose place has no content hide the second text line instead of leaving it
                // empty.
                binding.tvContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

                binding.getRoot().setOnClickListener(v -> {
                    // The chosen place is posted to the shared view model before navigating up, so
                    // the previous screen can read it.
                    mSharedViewModel.nearbyCallback.setValue(item);
                    UniversalNavigator.getInstance().navigateUp(MomentLocationFragment.this);
                });
            }
        };
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_location;
    }

    /**
     * Has no members; it is only bound to the layout as clickProxy.
     */
    public class ClickProxy {

    }

}
