/*
 * Shows the signed-in user's list of moments, or a single sample entry when no account id is
 * stored or loading fails, inside a pull-to-refresh list. Loads start from view creation,
 * pull-to-refresh, login events and the shared add-moment signal, and all go through
 * requestGetMomentList, which fills the shared list field that MomentAdapter renders. Tapping a
 * row, its image or its more button records the row in savePos before any dialog or popup opens.
 * The save, reward and delete callbacks then act on list.get(savePos), so savePos must already
 * point at a valid row when they run.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.MomentResponse;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.moment.MomentListViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentMomentListBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.GlideUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.utils.Utils;
import com.brataren.shiguangjiniance.utils.date.DateUtil;
import com.brataren.shiguangjiniance.view.dialog.DownloadImgDialog;
import com.brataren.shiguangjiniance.view.dialog.MomentDetailDialog;
import com.brataren.shiguangjiniance.view.dialog.SaveRewardDialog;
import com.brataren.shiguangjiniance.view.dialog.SaveTipDialog;
import com.brataren.shiguangjiniance.view.dialog.TipDialog;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;
import com.brataren.shiguangjiniance.view.popup.MomentMenuPopup;
import com.kunminx.common.utils.CommonUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomentListFragment extends TheDayBaseFragment<FragmentMomentListBinding> {

    /**
     * Scoped to this fragment, so the page number and loading flag outlive view recreation.
     */
    private MomentListViewModel mMomentListViewModel;
    /**
     * The same instance is handed to MomentAdapter, so changing it and then calling a notify
     * method is how the screen updates.
     */
    private ArrayList<MomentResponse.ResultDTO> list = new ArrayList<>();
    private View footView;
    /**
     * Set once the footer has been attached, so that repeated sample loads never add it a second
     * time.
     */
    private boolean isAdd = false;
    private static final int PAGE_SIZE = 10;
    private MomentAdapter momentAdapter;
    /**
     * Adapter position of the row a menu or dialog acts on; it stays -1 until a row is tapped.
     */
    private int savePos = -1;
    private Gson gson = new Gson();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_moment_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMomentListViewModel = ViewModelProviders.of(this).get(MomentListViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout binds to the view model and to ClickProxy, whose addMoment is the add action.
        mBinding.setVm(mMomentListViewModel);
        mBinding.setClickProxy(new ClickProxy());
        //添加footView
        footView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_moment_footer, null);

        mBinding.includeTitleBar.tvTitle.setText(getString(R.string.shunjian));
        // The fragment outlives its view, and unregistering only happens in onDestroy. The check
        // stops a second register call when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initList();
        initListence();
        initHttp();
    }

    //登录后，重新加载添加记录列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLogin(EventBean.LoginEndBean loginEndBean) {
        // After login the list is reloaded from page 1, so the clearing branch in the response
        // handler replaces any sample entry.
        mMomentListViewModel.isLoading.set(true);
        mMomentListViewModel.page .set(1);
        requestGetMomentList(mMomentListViewModel.page.get(), PAGE_SIZE);
    }

    //退出登录后，加载示例数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(EventBean.OutLoginBean outLoginBean) {
        loadSampleData();
    }

    private void initHttp() {
        //添加记录后触发列表更新
        mSharedViewModel.addMomentCallback.observe(getViewLifecycleOwner(), addMomentBean -> {
            requestGetMomentList(mMomentListViewModel.page.get(), PAGE_SIZE);
        });
        mMomentListViewModel.isLoading.set(true);
        requestGetMomentList(mMomentListViewModel.page.get(), PAGE_SIZE);
    }

    private void initListence() {
        // Pull-to-refresh resets to page 1 so the response replaces the list instead of appending
        // to it.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mMomentListViewModel.isLoading.set(true);
            mMomentListViewModel.page .set(1);
            requestGetMomentList(mMomentListViewModel.page.get(), PAGE_SIZE);
        });
    }

    private void requestGetMomentList(int page, int pageSize) {
        // An empty stored account id means nobody is signed in. Then no request is made and the
        // sample entry is shown.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            loadSampleData();
        } else {
            // The request sends only the account id; the page and pageSize arguments are not part
            // of it.
            ApiManager.getInstance().create(AuthApi.class).getMomentList("" + SPUtils.getInstance().getString("ACCOUNT_ID")).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // An error status has no body; it is handled as a failed request.
                    if (response.body() == null) {
                        // Sending a missing body to onFailure gives error statuses the same
                        // fallback as network errors: the sample entry, with refresh and loading
                        // ended.
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    try {
                        String responseStr = response.body().string();
                        MomentResponse momentResponse = new Gson().fromJson(responseStr, MomentResponse.class);
                        // Non-empty results are applied. On page 1 the list is cleared first;
                        // otherwise rows are appended. For example, 4 results on page 1 leave
                        // exactly 4 rows.
                        if (momentResponse != null && momentResponse.getResult() != null && momentResponse.getResult().size() != 0) {
                            if (mMomentListViewModel.page.get()==1) {
                                list.clear();
                            }
                            for (MomentResponse.ResultDTO r : momentResponse.getResult()) {
                                list.add(r);
                            }
                            momentAdapter.notifyDataSetChanged();
                        } else if (list == null || list.size() == 0) {
                            loadSampleData();
                        }
                        mBinding.refreshLayout.finishRefresh();
                        mMomentListViewModel.isLoading.set(false);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A body that cannot be read takes the same path as a failed call.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    loadSampleData();
                    mBinding.refreshLayout.finishRefresh();
                    mMomentListViewModel.isLoading.set(false);
                }
            });
        }
    }

    private void delMomentInfo(String recordId) {
        // The request runs in the background while the caller has already removed the row locally.
        // Success does nothing more; an error only shows its message.
        ApiManager.getInstance().create(AuthApi.class).delMomentInfo(recordId, "" + SPUtils.getInstance().getString("ACCOUNT_ID")).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
            }

            @Override
            public void onLoadError(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    private void initList() {
        momentAdapter = new MomentAdapter(list);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.setAdapter(momentAdapter);
        // Child clicks are delivered only for ids registered here, so iv_more must be listed for
        // the child click listener to fire.
        momentAdapter.addChildClickViewIds(R.id.iv_more);
        momentAdapter.setOnItemChildClickListener(new OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.iv_more) {
                    savePos = position;
                    showMomentMore();
                }
            }

        });
        momentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The dialog gets the tapped item directly. savePos is still set so that its more
                // action, through momentDetailInterfaces, targets this same row.
                savePos = position;
                new MomentDetailDialog(getContext(), list.get(position), momentDetailInterfaces, getActivity()).show();
            }
        });
    }

    private class MomentAdapter extends BaseQuickAdapter<MomentResponse.ResultDTO, BaseViewHolder> {
        public MomentAdapter(List<MomentResponse.ResultDTO> datas) {
            super(R.layout.item_moment_list, datas);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MomentResponse.ResultDTO momentResultDTO) {
            RecyclerView mImageRecyclerView = baseViewHolder.getView(R.id.recyclerview);
            View view1 = baseViewHolder.getView(R.id.view1);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view1.getLayoutParams();
            List<String> imgList = new ArrayList<>();
            List<String> imageBeanList = new ArrayList<>();
            if (!TextUtils.isEmpty(momentResultDTO.getPic())) {
                imgList.add(momentResultDTO.getPic());
            }
            if (imgList.size()==0) {
                baseViewHolder.setGone(R.id.recyclerview, true);
                baseViewHolder.setGone(R.id.tv_duotu, true);
                // view1's bottom edge follows whichever view ends the row: tv_content when there
                // are no images, the image grid otherwise.
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_content);
                view1.setLayoutParams(params);
            } else if (imgList.size() > 3) {
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.recyclerview);
                view1.setLayoutParams(params);
                baseViewHolder.setGone(R.id.recyclerview, false);
                baseViewHolder.setGone(R.id.tv_duotu, false);
                imageBeanList.add(imgList.get(0));
                imageBeanList.add(imgList.get(1));
                imageBeanList.add(imgList.get(2));
            } else {
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.recyclerview);
                view1.setLayoutParams(params);
                baseViewHolder.setGone(R.id.recyclerview, false);
                baseViewHolder.setGone(R.id.tv_duotu, true);
                imageBeanList.addAll(imgList);
            }
            if (imageBeanList.size() > 0) {
                // The column count equals the image count, so the images share one row. Vertical
                // scrolling is disabled so touches are not taken from the outer list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), imageBeanList.size()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mImageRecyclerView.setLayoutManager(gridLayoutManager);
                ImageAdapter imageAdapter = new ImageAdapter(imageBeanList);
                mImageRecyclerView.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Row holders are reused across items, so the position is read at click
                        // time rather than captured when the row was bound.
                        savePos = baseViewHolder.getLayoutPosition();
                        new MomentDetailDialog(getContext(), momentResultDTO, momentDetailInterfaces, getActivity()).show();
                    }
                });
            }
            baseViewHolder.setText(R.id.tv_content, "" + momentResultDTO.getContent());
            String recordTime = momentResultDTO.getRecordTime();
            // recordTime is expected in "yyyy-MM-dd HH:mm" form. The same timestamp feeds both the
            // date text and the HH:mm time text.
            long textTime = DateUtil.date2TimeStamp(recordTime, "yyyy-MM-dd HH:mm");
            baseViewHolder.setText(R.id.tv_date, "" + DateUtil.getTimeStr(textTime));
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            baseViewHolder.setText(R.id.tv_time, "" + sdf.format(new Date(textTime)));
            // The year is the text before the first '-'. A recordTime with no '-' would make
            // indexOf return -1 and substring throw.
            String year = recordTime.substring(0, recordTime.indexOf("-"));
            // The first row always shows its year. Later rows show it only when it differs from
            // the year of the row above, so each run of same-year rows gets one header.
            if (baseViewHolder.getLayoutPosition()==0) {
                baseViewHolder.setGone(R.id.tv_year, false);
                baseViewHolder.setText(R.id.tv_year, "" + year);
            } else {
                String oldRecordTime = list.get(baseViewHolder.getLayoutPosition() - 1).getRecordTime();
                String oldYear = oldRecordTime.substring(0, oldRecordTime.indexOf("-"));
                if (oldYear.equals(year)) {
                    baseViewHolder.setGone(R.id.tv_year, true);
                } else {
                    baseViewHolder.setGone(R.id.tv_year, false);
                    baseViewHolder.setText(R.id.tv_year, "" + year);
                }
            }
        }
    }

    private class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ImageAdapter(List<String> data) {
            super(R.layout.item_image_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String imgUrl) {
            ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
            // Each image is loaded through GlideUtils with a corner value of 0.
            GlideUtils.loadRoundImg(getContext(), imgUrl, ivImage, 0);
        }
    }

    /**
     * Replaces the whole list with one placeholder entry. The server list is dropped, so the next
     * real load starts from an empty list.
     */
    private void loadSampleData() {
        list.clear();
        MomentResponse.ResultDTO sampleBean = new MomentResponse.ResultDTO();
        // The id -1 marks the placeholder. Deleting it would send "-1" as the record id.
        sampleBean.setId(-1);
        sampleBean.setRecordTime(DateUtil.getTodayDate("yyyy-MM-dd HH:mm"));
        sampleBean.setPic("https://media.example/sample/example.jpg");
        sampleBean.setContent(getString(R.string.diyici_jilu));
        sampleBean.setFirstImgSize("400*800");
        sampleBean.setAddress(getString(R.string.xiniugongzuoshi));
        list.add(sampleBean);

        // The footer is attached the first time sample data appears and then stays attached.
        if (!isAdd) {
            isAdd = !isAdd;
            momentAdapter.addFooterView(footView);
        }
        momentAdapter.notifyDataSetChanged();

        // Stops the refresh spinner here as well, because this method is also reached without a
        // network call, when no account is stored.
        mBinding.refreshLayout.finishRefresh();
    }

    public class ClickProxy {
        /**
         * Without a stored account id the user is sent to login; otherwise MomentAddFragment opens
         * through the parent fragment.
         */
        public void addMoment() {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                ApiHelper.gotoLogin(getContext());
            } else {
                UniversalNavigator.getInstance().navigate(getParentFragment(), MomentAddFragment.class);
            }
        }
    }

    private SaveTipDialog.SaveTipInterfaces saveTipInterfaces = new SaveTipDialog.SaveTipInterfaces() {
        @Override
        public void saveGaoqing() {
            // This local list shadows the field. The image url is read from the outer list at
            // savePos.
            ArrayList<String> list = new ArrayList<>();
            list.add(MomentListFragment.this.list.get(savePos).getPic());
            // High-quality saving depends on the stored VIP flag. Without it the VIP dialog is
            // shown instead of a download.
            if (SPUtils.getInstance().getBoolean("VIP_STATUS")) {
                new DownloadImgDialog(getContext(), list,true).show();
            } else {
                VipDialog vipDialog = new VipDialog(getContext(),getActivity());
                if (!vipDialog.isShowing()) {
                    vipDialog.show();
                }
            }
        }

        @Override
        public void saveBiaoqing() {
            // Standard saving has no VIP check and passes false to DownloadImgDialog.
            ArrayList<String> list = new ArrayList<>();
            list.add(MomentListFragment.this.list.get(savePos).getPic());
            new DownloadImgDialog(getContext(), list,false).show();
        }
    };

    private SaveRewardDialog.SaveRewardInterfaces saveRewardInterfaces = new SaveRewardDialog.SaveRewardInterfaces() {

        @Override
        public void rewardNum() {
            String version = CommonUtils.getVersionName(App.getInstance());
            if (Utils.compareVersion(SPUtils.getInstance().getString("VERSION_NAME") + "", version) < 0) {
                SPUtils.getInstance().put("SAVE_IMG_STATUS", true);
                showToast("领取成功，快去保存吧");
            } else {
                SPUtils.getInstance().put("SAVE_IMG_STATUS", true);
                showToast("领取成功，快去保存吧");
            }
        }
    };

    private MomentDetailDialog.MomentDetailInterfaces momentDetailInterfaces = new MomentDetailDialog.MomentDetailInterfaces() {
        // The detail dialog's more button opens the same menu as the row's iv_more, acting on the
        // savePos set when the dialog was opened.
        @Override
        public void momentMore() {
            showMomentMore();
        }
    };

    /**
     * The menu reads savePos only when an action is picked. If the list changes in between, the
     * stored position may point at a different row.
     */
    private void showMomentMore() {
        new MomentMenuPopup(getContext(), new MomentMenuPopup.MomentMenuInterfaces() {
            @Override
            public void saveImg() {
                SaveTipDialog saveTipDialog = new SaveTipDialog(getContext(), saveTipInterfaces);
                saveTipDialog.show();
            }

            @Override
            public void delImg() {
                new TipDialog(mContext, new TipDialog.OutLoginInterfaces() {
                    @Override
                    public void agree() {
                        // The server delete uses the id read before removal. The row is then
                        // dropped locally and only that position is animated out, without waiting
                        // for the server reply.
                        delMomentInfo(list.get(savePos).getId() + "");
                        list.remove(savePos);
                        momentAdapter.notifyItemRemoved(savePos);
                    }
                }, getString(R.string.tishi),getString(R.string.quedingshanchu_shunjian), "确定", "取消").show();
            }
        }).showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onViewCreated, so events stop only when the fragment
        // itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
