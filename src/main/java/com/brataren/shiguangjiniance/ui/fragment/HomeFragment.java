/*
 * Runs the home screen: a list of reminders whose first entry also fills a header held in
 * HomeViewModel, plus the title bar, add button and background-style popup. Setup in onViewCreated
 * creates the sound helper, title bar, adapter and drag helper, then starts the network loads. A
 * stored ACCOUNT_ID in SPUtils decides each branch: with it, reminders and categories come from
 * AuthApi; without it, one local sample item is shown and most taps go to login. Later reloads
 * come from pull-to-refresh, EventBus login and logout events, and shared-view-model LiveData
 * fired after add, update, delete or a category switch. A finished drag rebuilds the header and
 * sends the new order to the server.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.boniu.byutils.utils.BitmapUtils;
import com.boniu.byutils.utils.aes.AESUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.SimpleBaseBindingAdapter;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.bean.XVersion;
import com.brataren.shiguangjiniance.databind.main.HomeViewModel;
import com.brataren.shiguangjiniance.databinding.AdapterRemindBinding;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.ui.fragment.remind.CategoryFragment;
import com.brataren.shiguangjiniance.ui.fragment.remind.RemindEditFragment;
import com.brataren.shiguangjiniance.ui.fragment.remind.RemindShowFragment;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.utils.SoundHelper;
import com.brataren.shiguangjiniance.utils.date.ChinaDayUtil;
import com.brataren.shiguangjiniance.utils.date.DateUtil;
import com.brataren.shiguangjiniance.utils.date.Lunar;
import com.brataren.shiguangjiniance.view.dialog.TipDialog;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;
import com.brataren.shiguangjiniance.view.popup.HomeBgTypePopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * The list and header both read shared state: the SPUtils keys ACCOUNT_ID, CATEGORY and
 * VIP_STATUS, the category list in mSharedViewModel, and the type field set by the background
 * popup.
 */
public class HomeFragment extends TheDayBaseFragment<FragmentHomeBinding> {
    public static final String TAG = "HomeFragment";
    private HomeViewModel mHomeViewModel;
    /**
     * Background style from the popup: 0, 1 or 2. Style 2 switches list items to dark text and the
     * black icon set; every other value uses white text and white icons.
     */
    int type = 0;
    /**
     * Alpha from 0 to 255, used as the first argument of Color.argb for styles 1 and 2. It is
     * handed back to the popup so the popup opens on the current setting.
     */
    private int progress = 0;
    /**
     * Last first-completely-visible adapter position seen by the scroll listener; a change plays
     * the click sound.
     */
    int nowPos = 0;
    private HomeBgTypePopup homeBgTypePopup;
    SimpleBaseBindingAdapter<ResultFactory.Remind, AdapterRemindBinding> mAdapter;
    private SoundHelper mSoundHelper;
    Gson gson = new Gson();
    /**
     * Category filter for the current load. An empty value means no filter. requestCategoryList
     * also reads it to decide whether the list must be reloaded.
     */
    private String category;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here. mSoundHelper must exist before initDefaultVolume sets its volume.
        // initList must create mAdapter before listDrag and initHttp, because requestRemindList
        // and loadSampleData call mAdapter.setList.
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // on the same instance when its view is recreated. Unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHomeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mBinding.setVm(mHomeViewModel);
        mSoundHelper = SoundHelper.obtain();
        mSoundHelper.load(getContext(), R.raw.button_choose);
        initDefaultVolume();
        initTitle();
        initList();
        listDrag();
        initHttp();
        initShareReturn();
        // Each branch of requestRemindList calls finishRefresh, so the refresh indicator always
        // stops, even on failure.
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> requestRemindList());
        //版本更新检查
        new XVersion().checkNow(getActivity());

    }

    /**
     * 登录返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLogin(EventBean.LoginEndBean event) {
        //请求提醒列表
        initView();
        // After login the upgrade button is re-evaluated and the list and the categories are
        // reloaded for the account.
        requestRemindList();
        requestCategoryList();
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void outLogin(EventBean.OutLoginBean event) {
        // Re-reads VIP_STATUS for the diamond button, then replaces the list with the single
        // sample item.
        initView();
        mHomeViewModel.containerShow.set(true);
        loadSampleData();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * 获取用户信息
     */
    private void getAccountInfo() {
        // With no account, VIP_STATUS and NOTIFY_TIME are cleared and the diamond button is shown
        // again straight away; no request is sent.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            SPUtils.getInstance().put("VIP_STATUS", false);
            SPUtils.getInstance().put("NOTIFY_TIME", "");
            initView();
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("accountId", "" + SPUtils.getInstance().getString("ACCOUNT_ID"));
            // Timestamp in local time, in the form yyyy-MM-dd HH:mm:ss; the same format is used by
            // the other JSON request bodies in this class.
            jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis())));
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            ApiManager.getInstance().create(AuthApi.class).getAccountInfo(requestBody,
                    "" + SPUtils.getInstance().getString("ACCOUNT_ID"))
                    .enqueue(new XCallback<XResult>() {
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult data) {
                            // Results go only into SPUtils; initView and initTitle read VIP_STATUS
                            // from there the next time they run.
                            ResultFactory.GetAccountInfoResult resultData = data.convertObj(ResultFactory.GetAccountInfoResult.class);
                            if (resultData.isVipAccount()) {
                                SPUtils.getInstance().put("VIP_STATUS", true);
                                // IS_FORVER_VIP is written only when the account is VIP; the
                                // non-VIP branch leaves any earlier value in place.
                                SPUtils.getInstance().put("IS_FORVER_VIP", false);
                            } else {
                                SPUtils.getInstance().put("VIP_STATUS", false);
                            }
                            SPUtils.getInstance().put("VIP_TIME", "" + resultData.getVipExpireTime());
                            SPUtils.getInstance().put("HEAD_IMG", "" + resultData.getHeadImg());
                            SPUtils.getInstance().put("NICK_NAME", "" + resultData.getNickname());
                        }

                        @Override
                        public void onLoadError(String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    /**
     * 设置提醒事项排序
     */
    private void remindChangeOrder(JsonArray jsonArray) {
        // Does nothing without an account, so dragging the sample item reorders it locally only.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            // Unlike the other calls here, this request encrypts both parts. The header is built
            // from ApiHelper.baseParams() with HEADER_KEY. The JSON body is encrypted with
            // BODY_KEY and sent wrapped as a one-field object under "vs".
            String header = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("remindSortRequests", jsonArray);
            jsonObject.addProperty("accountId", "" + SPUtils.getInstance().getString("ACCOUNT_ID"));
            jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis())));
            String bodyData = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
            JsonObject jsonBodyObject = new JsonObject();
            jsonBodyObject.addProperty("vs", bodyData);
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonBodyObject.toString());
            ApiManager.getInstance().create(AuthApi.class).remindChangeOrder(requestBody,
                    "\u65f6\u5149\u7eaa\u5ff5\u518c", header)
                    .enqueue(new XCallback<XResult>() {
                        // A successful reorder needs no local change, because the adapter list was
                        // already rearranged during the drag.
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult data) {
                        }

                        @Override
                        public void onLoadError(String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    /**
     * 删除提醒事项
     */
    final void deleteRemindInfo(String id) {
        // Without an account the user is sent to login instead of deleting anything.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            gotoLogin();
        } else {
            ApiManager.getInstance().create(AuthApi.class)
                    .remindDeleteInfo(id,
                            "" + SPUtils.getInstance().getString("ACCOUNT_ID"))
                    .enqueue(new XCallback<XResult>() {
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult data) {
                            // Publishes the reminder stored earlier by setDeletedRemind. The
                            // observer in initShareReturn then reloads the list, so callers must
                            // call setDeletedRemind before calling this, as the dialog's agree()
                            // does.
                            mSharedViewModel.afterDeleteRemindLiveData.setValue(mSharedViewModel.getDeletedRemind());
                        }

                        @Override
                        public void onLoadError(String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    /**
     * 请求分类列表
     */
    private void requestCategoryList() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("accountId", "" + SPUtils.getInstance().getString("ACCOUNT_ID"));
            jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(new Date(System.currentTimeMillis())));
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    jsonObject.toString());
            ApiManager.getInstance().create(AuthApi.class).getCategorylist(requestBody,
                    "" + SPUtils.getInstance().getString("ACCOUNT_ID"))
                    .enqueue(new XCallback<XResult>() {
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult data) {
                            // A null result keeps whatever category list the shared view model
                            // already holds.
                            List<ResultFactory.GetCategoryInfoResult> result = data.converList(new TypeToken<List<ResultFactory.GetCategoryInfoResult>>() {
                            }.getType());
                            if (result != null) {
                                mSharedViewModel.setCategoryList(result);
                            }
                            // The list may have arrived first, filtered against no categories.
                            if (!TextUtils.isEmpty(category)) {
                                // The list request and the category request run at the same time.
                                // If the list arrives first, its filter compares against an empty
                                // or stale category list, and this second load corrects it.
                                requestRemindList();
                            }
                        }

                        @Override
                        public void onLoadError(String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    /**
     * 请求提醒列表
     */
    private void requestRemindList() {
        // Stores "" when the saved category equals the quanbu label. Otherwise it stores the saved
        // category name. Read on every load, so a new choice applies to the next list.
        category = SPUtils.getInstance().getString("CATEGORY").equals(getString(R.string.quanbu))?"":SPUtils.getInstance().getString("CATEGORY");
        // Without an account the sample item is shown and the container stays visible.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            loadSampleData();
            mHomeViewModel.containerShow.set(true);
            mBinding.refreshLayout.finishRefresh();
        } else {
            ApiManager.getInstance().create(AuthApi.class).getRemindList(
                    "" + SPUtils.getInstance().getString("ACCOUNT_ID"))
                    .enqueue(new XCallback<XResult>() {
                        @Override
                        public void onLoadSuccess(Call<XResult> call, XResult data) {
                            List<ResultFactory.Remind> result = data.converList(new TypeToken<List<ResultFactory.Remind>>() {
                            }.getType());
                            // A chosen category keeps only the reminders whose typeId is that
                            // category's id.
                            if (result != null && !TextUtils.isEmpty(category)) {
                                List<ResultFactory.Remind> chosen = new ArrayList<>();
                                for (ResultFactory.Remind item : result) {
                                    for (ResultFactory.GetCategoryInfoResult categoryInfo : mSharedViewModel.getCategoryList()) {
                                        // typeId is turned into a string before comparing it with
                                        // the category id. For example, category "Work" with id
                                        // "3" keeps only reminders whose typeId is 3. An empty
                                        // category list makes the result empty.
                                        if (category.equals(categoryInfo.getName()) && ("" + item.getTypeId()).equals(categoryInfo.getId())) {
                                            chosen.add(item);
                                        }
                                    }
                                }
                                result = chosen;
                            }
                            if (result != null && result.size() > 0) {
                                mHomeViewModel.containerShow.set(true);
                                // Only the first reminder gets its day count computed here, for
                                // the header. The others get theirs in onSimpleBindItem each time
                                // they are bound.
                                ResultFactory.Remind firstRemind = result.get(0);
                                firstRemind.setSurplusDay(DateUtil.DateCompareNum(firstRemind.getRemindDate(),
                                        System.currentTimeMillis()));
                                mHomeViewModel.remindTitle.set(firstRemind.getTitle());
                                // The header shows the absolute value with a word picked by sign.
                                // A surplus of -5 shows "5" with the haiyou string; 0 also gets
                                // haiyou; 7 shows "7" with yjjing.
                                mHomeViewModel.remindDays.set(String.valueOf(Math.abs(firstRemind.getSurplusDay())));
                                mHomeViewModel.remindHas.set(firstRemind.getSurplusDay() <= 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));
                                // A sort date containing the character 年 is treated as lunar text
                                // and converted with ChinaDayUtil.LunarToSolar. The header then
                                // shows the solar date in yyyy.MM.dd followed by the Lunar text
                                // computed from it.
                                if (firstRemind.getSortDate().contains("年")) {
                                    String solarDate = ChinaDayUtil.LunarToSolar(firstRemind.getSortDate());
                                    if (TextUtils.isEmpty(solarDate)) {
                                        // When the conversion returns empty, the header falls back
                                        // to the original lunar text, after the empty solar part
                                        // and a space.
                                        mHomeViewModel.remindDate.set(solarDate + " " + firstRemind.getSortDate());
                                    } else {
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.setTimeInMillis(DateUtil.date2TimeStamp(solarDate,
                                                "yyyy.MM.dd"));
                                        Lunar lunar = new Lunar(calendar);
                                        mHomeViewModel.remindDate.set(solarDate + " " + lunar.toString());
                                    }

                                } else {
                                    // Plain sort dates are parsed with the yyyy.MM.dd pattern
                                    // before the lunar date is computed for the header.
                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(DateUtil.date2TimeStamp(firstRemind.getSortDate(),
                                            "yyyy.MM.dd"));
                                    Lunar lunar = new Lunar(calendar);
                                    mHomeViewModel.remindDate.set(firstRemind.getSortDate() + " " + lunar.toString());
                                }
                                //判断是否需要显示提醒推送
                                if (!SPUtils.getInstance().getBoolean("NOTIFIER_HOLDER")) {
                                    //是否有开启提醒的事项
                                    boolean hasRemindOn = false;
                                    for (ResultFactory.Remind item : result) {
                                        if (item.getIsRemind().equals("YES")) {
                                            hasRemindOn = true;
                                            break;
                                        }
                                    }
                                    if (hasRemindOn) {
                                        //是否当日第一次
                                        String lastInListDay = SPUtils.getInstance().getString("NOTIFIER_IN_LIST_TODAY");
                                        if (TextUtils.isEmpty(lastInListDay) || (!TextUtils.isEmpty(lastInListDay) && !lastInListDay.equals(DateUtil.getTodayDate()))) {
                                            SPUtils.getInstance().put("NOTIFIER_IN_LIST_TODAY", DateUtil.getTodayDate());
                                        }
                                    }
                                }
                                // Replaces the adapter data and redraws every row, so each row's
                                // day count is recomputed against the current time.
                                mAdapter.setList(result);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                //显示分类是否为全部
                                if (SPUtils.getInstance().getString("CATEGORY").equals(getString(R.string.quanbu))) {
                                    mHomeViewModel.containerShow.set(true);
                                    loadSampleData();
                                } else {
                                    mHomeViewModel.containerShow.set(false);
                                }
                            }
                            mBinding.refreshLayout.finishRefresh();
                        }

                        @Override
                        public void onLoadError(String msg) {
                            // A failed load falls back to the sample item with the container
                            // visible, after showing the error message.
                            mHomeViewModel.containerShow.set(true);
                            showToast(msg);
                            loadSampleData();
                            mBinding.refreshLayout.finishRefresh();
                        }
                    });
        }
    }

    /**
     * 加载本地数据
     */
    private void loadSampleData() {
        // Builds one placeholder reminder with remindId SAMPLE_ID. The delete button checks for
        // that id to refuse deleting it, and icon "2" gives it the "white/white2.png" or
        // "black/black2.png" asset.
        List<ResultFactory.Remind> lists = new ArrayList<>();
        ResultFactory.Remind remind = new ResultFactory.Remind();
        remind.setTitle(getString(R.string.jinianri_shili));
        remind.setCategory("全部");
        remind.setRemindDate(System.currentTimeMillis());
        remind.setRemindId("SAMPLE_ID");
        remind.setRemindIcon("2");
        // The lines below read sortDate and surplusDay after DateUtil.getNextSix has run on the
        // item.
        DateUtil.getNextSix(remind);
        mHomeViewModel.remindTitle.set(remind.getTitle());
        mHomeViewModel.remindDays.set(String.valueOf(Math.abs(remind.getSurplusDay())));
        mHomeViewModel.remindHas.set(remind.getSurplusDay() <= 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));
        Calendar calendar = Calendar.getInstance();
        // The sample's sort date is parsed with yyyy-MM-dd, not the yyyy.MM.dd pattern used for
        // server reminders.
        calendar.setTimeInMillis(DateUtil.date2TimeStamp(remind.getSortDate(),
                "yyyy-MM-dd"));
        Lunar lunar = new Lunar(calendar);
        mHomeViewModel.remindDate.set(remind.getSortDate() + " " + lunar.toString());
        lists.add(remind);
        mAdapter.setList(lists);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Observers are tied to the view lifecycle, so they detach when the view is destroyed and are
     * not stacked on recreation. LiveData hands its latest value to a newly active observer, so a
     * recreated view whose LiveData already holds a value also triggers a reload here.
     */
    private void initShareReturn() {
        //创建提醒code返回
        mSharedViewModel.afterAddRemindLiveData.observe(getViewLifecycleOwner(), result -> {
            requestRemindList();
        });
        //删除提醒code返回
        mSharedViewModel.afterDeleteRemindLiveData.observe(getViewLifecycleOwner(), result -> {
            requestRemindList();
        });
        //修改提醒code返回
        mSharedViewModel.afterUpdateRemindLiveData.observe(getViewLifecycleOwner(), result -> {
            requestRemindList();
        });
        //切换分类
        mSharedViewModel.toggleCategory.observe(getViewLifecycleOwner(), result -> {
            // The title is refreshed from CATEGORY before reloading, because requestRemindList
            // reads the same key to build its filter.
            mBinding.includeTitleBar.tvTitle.setText(SPUtils.getInstance().getString("CATEGORY"));
            requestRemindList();
        });
    }

    /**
     * The two list requests run at the same time with no ordering between them;
     * requestCategoryList re-requests the list when a filter is active. getAccountInfo runs
     * independently and only writes SPUtils.
     */
    private void initHttp() {
        //请求提醒列表
        requestRemindList();
        //请求分类列表
        requestCategoryList();
        //获取用户信息
        getAccountInfo();
    }

    /**
     * vip status
     */
    private void initView() {
        // The diamond (VIP) button on the right is hidden for VIP accounts and shown otherwise.
        if (SPUtils.getInstance().getBoolean("VIP_STATUS", false)) {
            ((FragmentHomeBinding) mBinding).includeTitleBar.btnRight.setVisibility(View.GONE);
        } else {
            ((FragmentHomeBinding) mBinding).includeTitleBar.btnRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The title shows the raw CATEGORY value, which can be the quanbu string itself.
        mBinding.includeTitleBar.tvTitle.setText(SPUtils.getInstance().getString("CATEGORY"));
        mBinding.includeTitleBar.ivTitle.setVisibility(View.VISIBLE);
        mBinding.includeTitleBar.ivTitle.
                setImageDrawable(getResources().getDrawable(R.drawable.home_spinner));
        // Tapping the title opens CategoryFragment, or login when there is no account. The chosen
        // category comes back through the toggleCategory LiveData.
        mBinding.includeTitleBar.llTitle.setOnClickListener(v -> {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                gotoLogin();
            } else {
                UniversalNavigator.getInstance().navigate(getParentFragment(), CategoryFragment.class);
            }
        });
        mBinding.includeTitleBar.btnLeft.
                setImageDrawable(getResources().getDrawable(R.drawable.home_menu));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(view -> {
            // The popup is created once and reused. setType re-syncs it with the current type and
            // progress before each show, because both can change while it is hidden.
            if (homeBgTypePopup == null) {
                homeBgTypePopup = new HomeBgTypePopup(getContext(), homeBgInterfaces, type, progress);
                homeBgTypePopup.setBackgroundColor(Color.TRANSPARENT);
            }
            homeBgTypePopup.setType(type, progress);
            homeBgTypePopup.showPopupWindow(mBinding.includeTitleBar.btnLeft);
        });
        if (!SPUtils.getInstance().getBoolean("VIP_STATUS", false)) {
            ((FragmentHomeBinding) mBinding).includeTitleBar.btnRight.setVisibility(View.VISIBLE);
        } else {
            ((FragmentHomeBinding) mBinding).includeTitleBar.btnRight.setVisibility(View.GONE);
        }
        mBinding.includeTitleBar.btnRight.
                setImageDrawable(getResources().getDrawable(R.drawable.zuanshi));
        // Opens VipDialog for signed-in users; otherwise it goes to login.
        mBinding.includeTitleBar.btnRight.setOnClickListener(view -> {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                gotoLogin();
            } else {
                new VipDialog(getContext(), getActivity()).show();
            }
        });
        // 添加事件
        mBinding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录 没有登录先去登录
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                    gotoLogin();
                } else {
                    // New reminders are saved by RemindEditFragment. The list reloads when
                    // afterAddRemindLiveData fires.
                    UniversalNavigator.getInstance().navigate(getParentFragment(), RemindEditFragment.class);
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initList() {
        mAdapter = new SimpleBaseBindingAdapter<ResultFactory.Remind, AdapterRemindBinding>(getContext(), R.layout.adapter_remind) {
            @Override
            protected void onSimpleBindItem(AdapterRemindBinding binding, ResultFactory.Remind remind, RecyclerView.ViewHolder holder) {
                // Recomputed on every bind, so a list left open across midnight shows updated
                // counts after any rebind.
                remind.setSurplusDay(DateUtil.DateCompareNum(remind.getRemindDate(),
                        System.currentTimeMillis()));

                //显示图标
                String iconId = remind.getRemindIcon();
                // An icon id of "" or "0" clears the icon. Any other id picks an asset by
                // background style; for example, id "5" with type 0 loads "white/white5.png", and
                // with type 2 loads "black/black5.png".
                if ("".equals(iconId) || "0".equals(iconId)) {
                    binding.ivIcon.setImageBitmap(null);
                } else {
                    Bitmap icon = null;
                    if (HomeFragment.this.type == 2) {
                        icon = BitmapUtils.getImageFromAssetsFile(HomeFragment.this.getContext(), "black/black" + iconId + ".png");
                    } else {
                        icon = BitmapUtils.getImageFromAssetsFile(HomeFragment.this.getContext(), "white/white" + iconId + ".png");
                    }
                    binding.ivIcon.setImageBitmap(icon);
                }
                // The category label's background is cast to GradientDrawable, so its layout
                // background must be a shape drawable. Its stroke follows the text colour: solid
                // dark grey for style 2, half-transparent white otherwise.
                GradientDrawable drawable = (GradientDrawable) binding.tvCategory.getBackground();
                if (HomeFragment.this.type == 2) {
                    binding.tvTitle.setTextColor(0xFF333333);
                    drawable.setStroke(1, 0xFF333333);
                    binding.tvAimDate.setTextColor(0xFF333333);
                    binding.tvCategory.setTextColor(0xFF333333);
                    binding.tvHas.setTextColor(0xFF333333);
                    binding.tvDay.setTextColor(0xFF333333);
                    binding.tvDays.setTextColor(0xFF333333);
                } else {
                    drawable.setStroke(1, 0x80FFFFFF);
                    binding.tvTitle.setTextColor(Color.WHITE);
                    binding.tvAimDate.setTextColor(Color.WHITE);
                    binding.tvCategory.setTextColor(Color.WHITE);
                    binding.tvHas.setTextColor(Color.WHITE);
                    binding.tvDay.setTextColor(Color.WHITE);
                    binding.tvDays.setTextColor(Color.WHITE);
                }
                binding.tvCategory.setBackground(drawable);
                binding.tvTitle.setText(remind.getTitle());
                binding.tvAimDate.setText(getString(R.string.aim_date, remind.getSortDate()));
                // Falls back to the literal "全部" when no category id matches typeId, for example
                // for the sample item or before the category list has loaded.
                String categoryText = "全部";
                List<ResultFactory.GetCategoryInfoResult> categoryArray = mSharedViewModel.getCategoryList();
                for (ResultFactory.GetCategoryInfoResult categoryInfo : categoryArray) {
                    if (("" + remind.getTypeId()).equals(categoryInfo.getId())) {
                        categoryText = categoryInfo.getName();
                        break;
                    }
                }
                binding.tvCategory.setText(categoryText);
                // A surplus of 0 shows only the today string. Otherwise the sign picks the word:
                // -3 shows the haiyou string with "3" and the days unit; 3 shows yjjing with "3".
                // The header instead applies haiyou to 0 as well.
                if (remind.getSurplusDay() == 0) {
                    binding.tvHas.setText("");
                    binding.tvDay.setText("");
                    binding.tvDays.setText(R.string.today);
                } else {
                    binding.tvHas.setText(remind.getSurplusDay() < 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));
                    binding.tvDay.setText(R.string.days);
                    binding.tvDays.setText(String.valueOf(Math.abs(remind.getSurplusDay())));
                }
                binding.clRemind.setOnClickListener(v -> {
                    //判断是否登录 没有登录先去登录
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                        gotoLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        // The reminder itself is passed as a Parcelable under "REMIND" for the
                        // detail screen.
                        bundle.putParcelable("REMIND", remind);
                        UniversalNavigator.getInstance().navigate(getParentFragment(), RemindShowFragment.class, bundle);
                    }

                });
                binding.btnTop.setOnClickListener(v -> {
                    //判断是否登录 没有登录先去登录
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                        gotoLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("REMIND", remind);
                        UniversalNavigator.getInstance().navigate(getParentFragment(), RemindEditFragment.class, bundle);
                        // indexOf finds the row by the object bound to this holder, so the row is
                        // rebound after navigating to the edit screen.
                        mAdapter.notifyItemChanged(mAdapter.getList().indexOf(remind));
                    }
                });
                binding.btnDelete.setOnClickListener(v -> {
                    // Checks the first list item, not the tapped one. The sample list holds just
                    // that one item, so this catches a tap on the sample.
                    if (mAdapter.getList().get(0).getRemindId().equals("SAMPLE_ID")) {
                        showToast(getString(R.string.del_tip));
                        mAdapter.notifyItemChanged(0);
                    } else {
                        //显示删除对话框
                        TipDialog tipDialog = new TipDialog(mContext, new TipDialog.OutLoginInterfaces() {
                            @Override
                            public void agree() {
                                // Stored before the request so deleteRemindInfo's success callback
                                // can publish this reminder.
                                mSharedViewModel.setDeletedRemind(remind);
                                //执行删除提醒
                                deleteRemindInfo(remind.getRemindId());
                            }
                        }, getString(R.string.tishi), getString(R.string.querenshanchu), getString(R.string.shanchu), "取消");
                        tipDialog.show();
                    }
                });
            }
        };
        RecyclerView view = mBinding.rv;
        view.setAdapter(mAdapter);
        // The cast requires the RecyclerView's layout manager, set outside this class, to be a
        // LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstCompletelyVisibleItemPosition returns -1 (NO_POSITION) when no item is
                // fully visible, and that change also plays the sound.
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (nowPos != pos) {
                    if (mSoundHelper != null) {
                        mSoundHelper.playSoundEffect();
                    }
                    nowPos = pos;
                }
            }
        });
    }

    /**
     * 滑动整理
     */
    private void listDrag() {
        // Drag only: swipe flags are 0, so onSwiped never has work to do. Grid layouts may drag in
        // four directions; linear ones only up and down.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // 关心上、下、左、右四个方向的拖动
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
                // 如果是LinearLayoutManager关心上下拖动。
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                List<ResultFactory.Remind> posData = mAdapter.getList();
                int toPosition = target.getAdapterPosition();
                // Moves the item by adjacent swaps in the adapter's list. From 0 to 3 swaps (0,1),
                // (1,2), (2,3), so the dragged item lands at index 3 and the ones between shift up
                // by one.
                if (fromPosition < toPosition) {
                    for (int j = fromPosition; j < toPosition; j++) {
                        Collections.swap(posData, j, j + 1);
                    }
                } else {
                    for (int j = fromPosition; j > toPosition; j--) {
                        Collections.swap(posData, j, j - 1);
                    }
                }
                mAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // clearView runs when the drag gesture ends. There is no check whether the order
                // changed, so every finished drag rebuilds the header and sends the full order.
                super.clearView(recyclerView, viewHolder);
                List<ResultFactory.Remind> posData = mAdapter.getList();
                JsonArray jsonArray = new JsonArray();
                for (int j = 0; j < posData.size(); j++) {
                    ResultFactory.Remind remind = posData.get(j);
                    // The header is refreshed from the new first item using the surplusDay from
                    // its last bind, with the yyyy.MM.dd date pattern.
                    if (j == 0) {
                        mHomeViewModel.remindTitle.set(remind.getTitle());
                        mHomeViewModel.remindDays.set(String.valueOf(Math.abs(remind.getSurplusDay())));
                        mHomeViewModel.remindHas.set(remind.getSurplusDay() <= 0 ? getString(R.string.haiyou) : getString(R.string.yjjing));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(DateUtil.date2TimeStamp(remind.getSortDate(), "yyyy.MM.dd"));
                        Lunar lunar = new Lunar(calendar);
                        mHomeViewModel.remindDate.set(remind.getSortDate() + " " + lunar.toString());
                    }
                    JsonObject sortItem = new JsonObject();
                    sortItem.addProperty("remindId", remind.getRemindId());
                    // The sort value is the list index. For [A, B, C] the array is [{A,0}, {B,1},
                    // {C,2}].
                    sortItem.addProperty("sort", j);
                    jsonArray.add(sortItem);
                }
                //执行排序接口
                remindChangeOrder(jsonArray);
            }
        });
        itemTouchHelper.attachToRecyclerView(mBinding.rv);
    }

    /**
     * go to login
     */
    public void gotoLogin() {
        ApiHelper.gotoLogin(getContext());
    }

    /**
     * 首页背景样式回调
     */
    private HomeBgTypePopup.HomeBgInterfaces homeBgInterfaces = new HomeBgTypePopup.HomeBgInterfaces() {
        @Override
        public void setType(int type, int pro) {
            // Stored first so that the rebind below, and every later bind, uses the new style for
            // icons and text colours.
            HomeFragment.this.type = type;
            HomeFragment.this.progress = pro;
            GradientDrawable drawable = (GradientDrawable)
                    mBinding.rv.getBackground();
            // Style 0 makes the list background fully transparent. Style 1 uses black and style 2
            // uses white, each with alpha progress. For example, type 2 with progress 128 gives
            // argb(128, 255, 255, 255), a half-transparent white behind dark text. Any other type
            // leaves the colour unchanged but is still stored.
            switch (type) {
                case 0:
                    drawable.setColor(Color.argb(0, 0, 0,
                            0));
                    mBinding.rv.setBackgroundDrawable(drawable);
                    break;
                case 1:
                    drawable.setColor(Color.argb(progress, 0, 0,
                            0));
                    mBinding.rv.setBackgroundDrawable(drawable);
                    break;
                case 2:
                    drawable.setColor(Color.argb(progress, 255, 255,
                            255));
                    mBinding.rv.setBackgroundDrawable(drawable);
                    break;
                default:
                    break;
            }
            // Rebinds every row so icons and text colours switch to the new style.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void openVip() {
            // Opens VipDialog directly, with no account check here.
            new VipDialog(getContext(), getActivity()).show();
        }
    };


    /**
     * 初始化音量设置
     */
    private void initDefaultVolume() {
        // Scales the click sound to the current music-stream volume. For example, 5 of a maximum
        // 15 gives 0.333. Without an AudioManager it falls back to 0.3.
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxV = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mSoundHelper.setPlayVolume(1.0f * curVolume / maxV);
        } else {
            mSoundHelper.setPlayVolume(0.3f);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onViewCreated. Events stay subscribed until the
        // fragment itself is destroyed, not just its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
