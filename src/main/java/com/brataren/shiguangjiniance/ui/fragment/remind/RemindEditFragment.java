/*
 * Add-or-edit screen for one reminder. The reminder arrives as a Parcelable argument, or a blank
 * one is made; an empty remind id means add mode and a non-empty one means edit mode. initStatus
 * copies the reminder into RemindEditViewModel, whose observable fields the bound layout, pickers
 * and popups edit. On save those fields are copied back into mRemind and sent as JSON to the add
 * or update endpoint. Delete is confirmed through a TipDialog first. Each successful call posts
 * the reminder to a shared LiveData and navigates up; with no stored account id the login flow
 * opens instead.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.boniu.byutils.utils.BitmapUtils;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.remind.RemindEditViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentRemindEditBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.utils.date.DateUtil;
import com.brataren.shiguangjiniance.utils.date.Lunar;
import com.brataren.shiguangjiniance.view.dialog.CategoryDialog;
import com.brataren.shiguangjiniance.view.dialog.TipDialog;
import com.brataren.shiguangjiniance.view.popup.RemindLablePopup;
import com.brataren.shiguangjiniance.view.popup.WheelPopup;
import com.kunminx.common.utils.BarUtils;
import com.kunminx.common.utils.CommonUtils;
import com.lxj.xpopup.XPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @Description: 日历添加事件页面
 */

public class RemindEditFragment extends TheDayBaseFragment<FragmentRemindEditBinding> {
    /**
     * Form state as observable fields bound to the layout. It is created in onViewCreated, so it
     * is null until the view exists.
     */
    private RemindEditViewModel mRemindEditViewModel;

    /**
     * Argument key under which callers pass the reminder to edit, as a Parcelable.
     */
    public static final String REMIND = "REMIND";
    /**
     * The reminder being edited. It is package-private so RemindDeleteAgreement can read it. Its
     * remind id decides between add mode and edit mode throughout this class.
     */
    ResultFactory.Remind mRemind;

    private RemindLablePopup remindLablePopup;
    /**
     * Icon number kept as text: "0" or an empty string means no icon. Save writes this value into
     * the reminder.
     */
    private String remindIcon = "0";
    /**
     * Kept in a field because the picker's own change listener and its solar/lunar toggles call
     * back into it after build.
     */
    private TimePickerView pvCustomLunar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Missing arguments and a missing REMIND entry both end in a new blank reminder, which is
        // add mode.
        mRemind = getArguments() != null ? getArguments().getParcelable(REMIND) : null;

        if (mRemind == null) {
            mRemind = new ResultFactory.Remind();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_remind_edit;
    }

    private void initStatus() {
        mRemindEditViewModel.title.set(mRemind.getTitle());
        // 分类
        if (!TextUtils.isEmpty(mRemind.getRemindId())) {
            String categoryName = "";
            for (ResultFactory.GetCategoryInfoResult remindCategory : mSharedViewModel.getCategoryList()) {
                if (("" + mRemind.getTypeId()).equals(remindCategory.getId())) {
                    categoryName = remindCategory.getName();
                    break;
                }
            }
            mRemindEditViewModel.category.set(categoryName);
        } else {
            mRemindEditViewModel.category.set(SPUtils.getInstance().getString("CATEGORY"));
        }
        // 日历类型
        mRemindEditViewModel.calendarType.set(mRemind.getCalendarType());
        mRemindEditViewModel.lunarAim.set(mRemind.getLunarCalendar());
        // A remind date of 0 means none was set, so today is shown; otherwise the millisecond
        // timestamp is shown as yyyy-MM-dd. solarAim is filled even for lunar reminders, because
        // save derives the remind date from it.
        mRemindEditViewModel.solarAim.set((mRemind.getRemindDate()==0) ?DateUtil.getTodayDate():DateUtil.timeStamp2Date(String.valueOf(mRemind.getRemindDate()), "yyyy-MM-dd"));
        // aimDate is the text shown to the user. It is chosen by calendar type, and any type other
        // than SOLAR shows the lunar text.
        if (mRemind.getCalendarType().equals("SOLAR")) {
            mRemindEditViewModel.aimDate.set(mRemindEditViewModel.solarAim.get());
        } else {
            mRemindEditViewModel.aimDate.set(mRemindEditViewModel.lunarAim.get());
        }

        // reminderTime holds the numeric notify key, which is turned into its label here.
        mRemindEditViewModel.notifyType.set(getNotifyTypeValueByKey(mRemind.getReminderTime()));

        // 重复模式
        String repeatMode = "不重复";
        // -1 and 0 each have their own label, and any other value, such as 1, gets the third. On
        // save the label is matched against the R.string repeat texts, and a label that matches
        // none is treated as buchongfu.
        if (mRemind.getRepetition() == -1) {
            repeatMode = "不重复";
        } else if (mRemind.getRepetition() == 0) {
            repeatMode = "月重复";
        } else {
            repeatMode = "年重复";
        }

        mRemindEditViewModel.repeatMode.set(repeatMode);

        // Delete applies only to a reminder that already has a server id.
        mRemindEditViewModel.btnDeleteVisibled.set(!TextUtils.isEmpty(mRemind.getRemindId()));

        remindIcon = mRemind.getRemindIcon();
        // Icons load from assets as white/white<n>.png; for example, icon "3" reads
        // white/white3.png.
        if ("".equals(remindIcon) || "0".equals(remindIcon)) {
            mBinding.ivLableValue.setImageBitmap(null);
        } else {
            Bitmap bitmap = BitmapUtils.getImageFromAssetsFile(App.getInstance(), "white/white" + remindIcon + ".png");
            mBinding.ivLableValue.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the form state stays apart from the shared view model.
        mRemindEditViewModel = ViewModelProviders.of(this).get(RemindEditViewModel.class);
        mBinding.setVm(mRemindEditViewModel);

        // This must run after the view model is created and bound, since it writes into it and
        // into mBinding.
        initStatus();

        initClick();

        // The title uses tianjia in add mode and bianji in edit mode.
        mBinding.includeTitleBar.tvTitle.setText(getString(TextUtils.isEmpty(mRemind.getRemindId()) ? R.string.tianjia : R.string.bianji));
        mBinding.includeTitleBar.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        mBinding.includeTitleBar.btnLeft.setOnClickListener(view1 -> {
            UniversalNavigator.getInstance().navigateUp(this);
        });

        // The right button acts as save in add mode and as delete in edit mode.
        if (TextUtils.isEmpty(mRemind.getRemindId())) {
            mBinding.includeTitleBar.btnRight.setImageDrawable(getResources().getDrawable(R.drawable.select_sort));
        } else {
            mBinding.includeTitleBar.btnRight.setImageDrawable(getResources().getDrawable(R.drawable.remind_del));
        }
        mBinding.includeTitleBar.btnRight.setOnClickListener(view1 -> {
            // Add-mode save path. It applies the same checks and copying as btnSave, apart from
            // the defaults noted below.
            if (TextUtils.isEmpty(mRemind.getRemindId())) {
                if (!TextUtils.isEmpty(mRemind.getRemindId()) && mRemind.getRemindId().equals("SAMPLE_ID")) {
                    showToast(getString(R.string.shilishuju_buketijiao));
                    return;
                }
                if (TextUtils.isEmpty(mRemindEditViewModel.title.get())) {
                    showToast(getString(R.string.qingshurubiaoti));
                    return;
                }
                mRemind.setCalendarType(mRemindEditViewModel.calendarType.get());
                mRemind.setCategory(mRemindEditViewModel.category.get());
                mRemind.setNotifyType(getNotifyTypeKeyByValue(mRemindEditViewModel.notifyType.get()));
                mRemind.setRemindDate(DateUtil.date2TimeStamp(mRemindEditViewModel.solarAim.get(), "yyyy-MM-dd"));
                mRemind.setRemindType(getRepeatTypeKeyByValue(mRemindEditViewModel.repeatMode.get()));
                // isRemind follows the repeat type: NONE gives NO, and MONTH or YEAR gives YES.
                // The repeat type therefore has to be set first.
                mRemind.setIsRemind(mRemind.getRemindType().equals("NONE") ? "NO" : "YES");
                mRemind.setTitle(mRemindEditViewModel.title.get());
                mRemind.setLunarCalendar(mRemindEditViewModel.lunarAim.get());
                // sortDate holds the shown date text for the chosen calendar type, so calendarType
                // must already be copied.
                mRemind.setSortDate(mRemind.getCalendarType().equals("SOLAR") ? mRemindEditViewModel.solarAim.get() : mRemindEditViewModel.lunarAim.get());
                // With no date picked this session, remaining days default to 0 and the week to
                // today's week. btnSave instead derives both from the shown solar date.
                if (mRemindEditViewModel.surplusDay.get() == null) {
                    mRemindEditViewModel.surplusDay.set(0);
                }
                mRemind.setSurplusDay(mRemindEditViewModel.surplusDay.get());
                if (mRemindEditViewModel.week.get() == null) {
                    mRemindEditViewModel.week.set(DateUtil.getWeek(DateUtil.timeStamp2Date(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd")));
                }
                mRemind.setWeek(mRemindEditViewModel.week.get());
                mRemind.setRemindIcon("" + remindIcon);
                if (TextUtils.isEmpty(mRemind.getRemindId())) {
                    addRemindInfo(mRemind);
                } else {
                    updateRemindInfo(mRemind);
                }
            } else {
                // In edit mode the sample reminder cannot be deleted; any other reminder needs
                // confirmation first.
                if (mRemind.getRemindId().equals("SAMPLE_ID")) {
                    showToast(getString(R.string.del_tip));
                    return;
                }
                // On agree, the callback stores mRemind as the deleted reminder and then calls
                // deleteRemindInfo with its id.
                TipDialog tipDialog = new TipDialog(mContext, new RemindDeleteAgreement(RemindEditFragment.this)
                        , getString(R.string.tishi), getString(R.string.querenshanchu), getString(R.string.shanchu), "取消");
                tipDialog.show();

            }

        });

        // A category created in CategoryAddFragment, reached through the "+" entry, comes back
        // here. It is appended to the shared list so later name lookups find its id, and it
        // becomes the selected category. The view lifecycle owner stops this observer when the
        // view is destroyed.
        mSharedViewModel.addedCategory.observe(getViewLifecycleOwner(), category -> {
            mSharedViewModel.getCategoryList().add(category);

            mRemindEditViewModel.category.set(category.getName());
        });
    }

    /**
     * Creates the reminder on the server from the reminder and the view model. On success the
     * returned id is stored and the reminder is posted for other screens.
     */
    private void addRemindInfo(ResultFactory.Remind remind) {
        // An empty or absent account id opens login, and no request is sent.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            JsonObject params = new JsonObject();
            String typeId = "0";
            // typeId is looked up by category name. A name missing from the shared list, such as a
            // default fenlei_tip label added only in the category dialog, is sent as "0".
            for (ResultFactory.GetCategoryInfoResult categoryResult : mSharedViewModel.getCategoryList()) {
                if (categoryResult.getName().equals(remind.getCategory())) {
                    typeId = categoryResult.getId();
                    break;
                }
            }

            // Repeat label to number: buchongfu gives -1, yuechongfu 0 and nianchongfu 1. An
            // unrecognized label keeps -1.
            int dateRepetition = -1;
            if (getString(R.string.buchongfu).equals(mRemindEditViewModel.repeatMode.get())) {
                dateRepetition = -1;
            } else if (getString(R.string.yuechongfu).equals(mRemindEditViewModel.repeatMode.get())) {
                dateRepetition = 0;
            } else if (getString(R.string.nianchongfu).equals(mRemindEditViewModel.repeatMode.get())) {
                dateRepetition = 1;
            }
            params.addProperty("calendarType", remind.getCalendarType());
            params.addProperty("typeId", typeId);
            // sort is one more than the number of known categories; for example, 4 categories give
            // 5.
            params.addProperty("sort", mSharedViewModel.getCategoryList().size() + 1);
            params.addProperty("isRemind", remind.getIsRemind());
            // Solar reminders send the remind timestamp formatted as yyyy.MM.dd, since
            // SimpleDateFormat.format accepts a Number as epoch milliseconds. Lunar reminders send
            // the lunar text.
            params.addProperty("lunarCalendar",
                    remind.getCalendarType().equals("SOLAR") ?
                            new SimpleDateFormat("yyyy.MM.dd").format(remind.getRemindDate()) :
                            remind.getLunarCalendar());
            // Notify label to key, following getNotifyTypeKeyByValue: butixing -1, dangtiantixing
            // 0, tiqianyitian 1, tiqianliangtian 2.
            params.addProperty("reminderTime", getNotifyTypeKeyByValue(mRemindEditViewModel.notifyType.get()));
            params.addProperty("notifyDate", "0");
            params.addProperty("remindDate", remind.getRemindDate());
            params.addProperty("repetition", dateRepetition);
            params.addProperty("name", remind.getTitle());
            params.addProperty("remindIcon", "" + remind.getRemindIcon());

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), params.toString());
            ApiManager.getInstance().create(AuthApi.class).addRemindInfo(body, "" + SPUtils.getInstance().getString("ACCOUNT_ID")).enqueue(new XCallback<XResult>() {
                @Override
                public void onLoadSuccess(Call<XResult> call, XResult response) {
                    // Only a non-empty result counts as created. The id is stored before posting
                    // so observers receive a reminder with its id; an empty result leaves the
                    // screen open with no message.
                    if (!TextUtils.isEmpty(response.result)) {
                        mRemind.setRemindId(response.result);

                        mSharedViewModel.afterAddRemindLiveData.setValue(mRemind);

                        UniversalNavigator.getInstance().navigateUp(RemindEditFragment.this);
                    }
                }

                @Override
                public void onLoadError(String err) {
                    showToast(err);
                }
            });
        } else {
            gotoLogin();
        }
    }

    /**
     * Sends the same fields as addRemindInfo plus the reminder id, to the update endpoint, with
     * the same login check.
     */
    private void updateRemindInfo(ResultFactory.Remind remind) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            JsonObject params = new JsonObject();
            String typeId = "0";
            for (ResultFactory.GetCategoryInfoResult categoryResult : mSharedViewModel.getCategoryList()) {
                if (categoryResult.getName().equals(remind.getCategory())) {
                    typeId = categoryResult.getId();
                    break;
                }
            }

            int dateRepetition = -1;
            if (getString(R.string.buchongfu).equals(mRemindEditViewModel.repeatMode.get())) {
                dateRepetition = -1;
            } else if (getString(R.string.yuechongfu).equals(mRemindEditViewModel.repeatMode.get())) {
                dateRepetition = 0;
            } else if (getString(R.string.nianchongfu).equals(mRemindEditViewModel.repeatMode.get())) {
                dateRepetition = 1;
            }
            // id names the stored reminder to change; it is the only field that add does not send.
            params.addProperty("id", remind.getRemindId());
            params.addProperty("calendarType", remind.getCalendarType());
            params.addProperty("typeId", typeId);
            params.addProperty("sort", mSharedViewModel.getCategoryList().size() + 1);
            params.addProperty("isRemind", remind.getIsRemind());
            params.addProperty("lunarCalendar",
                    remind.getCalendarType().equals("SOLAR") ?
                            new SimpleDateFormat("yyyy.MM.dd").format(remind.getRemindDate()) :
                            remind.getLunarCalendar());
            params.addProperty("reminderTime", getNotifyTypeKeyByValue(mRemindEditViewModel.notifyType.get()));
            params.addProperty("notifyDate", "0");
            params.addProperty("remindDate", remind.getRemindDate());
            params.addProperty("repetition", dateRepetition);
            params.addProperty("name", remind.getTitle());
            params.addProperty("remindIcon", "" + remind.getRemindIcon());

            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), params.toString());
            ApiManager.getInstance().create(AuthApi.class).updateRemindInfo(body, "" + SPUtils.getInstance().getString("ACCOUNT_ID")).enqueue(new XCallback<XResult>() {
                @Override
                public void onLoadSuccess(Call<XResult> call, XResult response) {
                    // Unlike add, any success response posts the update and leaves, with no check
                    // of the result.
                    mSharedViewModel.afterUpdateRemindLiveData.setValue(mRemind);
                    UniversalNavigator.getInstance().navigateUp(RemindEditFragment.this);
                }

                @Override
                public void onLoadError(String err) {
                    showToast(err);
                }
            });
        } else {
            gotoLogin();
        }
    }

    /**
     * Package-private and final so RemindDeleteAgreement can call it once the user confirms.
     */
    final void deleteRemindInfo(String id) {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            gotoLogin();
        } else {
            ApiManager.getInstance().create(AuthApi.class).remindDeleteInfo(id, "" + SPUtils.getInstance().getString("ACCOUNT_ID")).enqueue(new XCallback<XResult>() {
                @Override
                public void onLoadSuccess(Call<XResult> call, XResult response) {
                    // Posts the reminder that RemindDeleteAgreement stored through
                    // setDeletedRemind, so that call must happen before this request.
                    mSharedViewModel.afterDeleteRemindLiveData.setValue(mSharedViewModel.getDeletedRemind());
                    UniversalNavigator.getInstance().navigateUp(RemindEditFragment.this);
                }

                @Override
                public void onLoadError(String err) {
                    showToast(err);
                }
            });
        }
    }

    public void gotoLogin() {
        ApiHelper.gotoLogin(getContext());
    }

    /**
     * Wires each form row to its editor. Every editor writes only into RemindEditViewModel;
     * nothing reaches mRemind until a save.
     */
    private void initClick() {
        mBinding.clTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the title row focuses the title field.
                mBinding.etTitle.requestFocus();
            }
        });
        mBinding.clSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(mBinding.btnSave);

                // A null shared list is treated as empty.
                List<ResultFactory.GetCategoryInfoResult> categoryResults = mSharedViewModel.getCategoryList();
                if (categoryResults == null)
                    categoryResults = new ArrayList<>();
                List<String> categories = new ArrayList<>();
                for (ResultFactory.GetCategoryInfoResult category : categoryResults) {
                    categories.add(category.getName());
                }
                // The "+" entry goes first and opens the add-category screen.
                if (!categories.contains("+"))
                    categories.add(0, "+");

                // The four fenlei_tip labels are inserted at positions 1 to 4 unless fenlei_tip1
                // is already present. For example, a shared list [A, B] gives ["+", tip1, tip2,
                // tip3, tip4, A, B], and picking index 5 selects A.
                if (!categories.contains(getString(R.string.fenlei_tip1))) {
                    categories.add(1, getString(R.string.fenlei_tip1));
                    categories.add(2, getString(R.string.fenlei_tip2));
                    categories.add(3, getString(R.string.fenlei_tip3));
                    categories.add(4, getString(R.string.fenlei_tip4));
                }

                // Copy in the same order as the list given to the dialog, so a dialog index maps
                // straight to a name.
                String[] items = new String[categories.size()];
                for (int i = 0; i < categories.size(); i++) {
                    items[i] = categories.get(i);
                }
                CategoryDialog categoryDialog = new CategoryDialog(mActivity, categories, new CategoryDialog.DialogIndexInterfaces() {
                    @Override
                    public void setIndex(int i) {
                        // Index 0 is "+"; any other index sets the category text.
                        if (i != 0) {
                            mRemindEditViewModel.category.set(items[i]);
                        } else {
                            UniversalNavigator.getInstance().navigate(RemindEditFragment.this, CategoryAddFragment.class);
                        }
                    }
                });
                categoryDialog.show();
            }
        });

        mBinding.clLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Built once and reused on later taps.
                if (remindLablePopup == null) {
                    remindLablePopup = new RemindLablePopup(getContext(), new RemindLablePopup.RemindLableInterfaces() {
                        @Override
                        public void setBitmap(Bitmap bitmap, int iconNumber) {
                            // Icon 0 clears the image. The number is kept as text in remindIcon
                            // for the next save.
                            if (iconNumber == 0) {
                                mBinding.ivLableValue.setImageBitmap(null);
                            } else {
                                mBinding.ivLableValue.setImageBitmap(bitmap);
                            }
                            remindIcon = "" + iconNumber;
                        }
                    });
                    remindLablePopup.setBackground(0);
                }
                remindLablePopup.showPopupWindow();
            }
        });

        mBinding.clAim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(mBinding.btnSave);

                // The picker opens on the current time, not on the reminder's stored date.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                Calendar startDate = Calendar.getInstance();
                // Calendar months are zero-based, so 0 here is January and 11 below is December.
                // The range runs from the first day of 1919 through the last day of 2049.
                startDate.set(1919, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(2049, 11, 31);
                //时间选择器
                pvCustomLunar = new TimePickerBuilder(mActivity, (date, v1) -> {//选中事件回调
                    // Each call recomputes every derived field from the one picked date: solar
                    // text, lunar text, shown date, remaining days and week.
                    mRemindEditViewModel.solarAim.set(getTime(date));
                    Calendar calendar = Calendar.getInstance();
                    // The lunar date is built from the picked day's yyyy-MM-dd text, converted
                    // back to a timestamp by DateUtil.
                    calendar.setTimeInMillis(DateUtil.date2TimeStamp(getTime(date), "yyyy-MM-dd"));
                    Lunar lunar = new Lunar(calendar);
                    mRemindEditViewModel.lunarAim.set(lunar.toString2());

                    if (mRemindEditViewModel.calendarType.get().equals("SOLAR")) {
                        mRemindEditViewModel.aimDate.set(getTime(date));
                    } else {
                        mRemindEditViewModel.aimDate.set(lunar.toString2());
                    }
                    /*
                     * @describe 获取设置的时间和今天相差的天数
                     */
                    int surplusDays = (int) ((date.getTime() - System.currentTimeMillis()) / (24 * 60 * 60 * 1000));
                    // surplusDays divides the millisecond gap by 86,400,000 and truncates toward
                    // zero. For example, 36 hours ahead gives 1, 12 hours behind gives 0 and 30
                    // hours behind gives -1.
                    mRemindEditViewModel.surplusDay.set(surplusDays);
                    mRemindEditViewModel.week.set(DateUtil.getWeek(
                            DateUtil.timeStamp2Date(String.valueOf(date.getTime()), "yyyy-MM-dd")));
                })
                        .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                            @Override
                            public void onTimeSelectChanged(Date date) {
                                // returnData passes the current wheel date to the select callback
                                // above, so the form updates as the wheels scroll, without a
                                // confirm tap.
                                pvCustomLunar.returnData();
                            }
                        })
                        .setLunarCalendar(!mRemindEditViewModel.calendarType.get().equals("SOLAR"))
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLayoutRes(R.layout.pickerview_custom_lunar_new, v1 -> {
                            final TextView mTvYangli = v1.findViewById(R.id.tv_yangli);
                            final TextView mTvNongli = v1.findViewById(R.id.tv_nongli);
                            View bottom = v1.findViewById(R.id.bottom);
                            // The bottom spacer is hidden on devices without a navigation bar.
                            if (!BarUtils.isSupportNavBar()) {
                                bottom.setVisibility(View.GONE);
                            }
                            // The solar and lunar toggles start from the current calendar type.
                            if (mRemindEditViewModel.calendarType.get().equals("SOLAR")) {
                                mTvYangli.setSelected(true);
                                mTvNongli.setSelected(false);
                            } else {
                                mTvYangli.setSelected(false);
                                mTvNongli.setSelected(true);
                            }
                            mTvYangli.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v2) {
                                    // Switching mode flips the wheels and calendarType, then fires
                                    // the select callback again so the shown date follows the new
                                    // mode.
                                    pvCustomLunar.setLunarCalendar(false);
                                    mRemindEditViewModel.calendarType.set("SOLAR");
                                    mTvYangli.setSelected(true);
                                    mTvNongli.setSelected(false);
                                    pvCustomLunar.returnData();
                                }
                            });
                            mTvNongli.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomLunar.setLunarCalendar(true);
                                    mRemindEditViewModel.calendarType.set("LUNAR");
                                    mTvYangli.setSelected(false);
                                    mTvNongli.setSelected(true);
                                    // Same as the solar toggle but for LUNAR; aimDate then shows
                                    // lunar text.
                                    pvCustomLunar.returnData();
                                }
                            });
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setDividerColor(Color.TRANSPARENT)
                        .setTextColorCenter(Color.WHITE)
                        .setBgColor(Color.TRANSPARENT)
                        .build();
                pvCustomLunar.show();
            }
        });
        mBinding.clRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(mBinding.btnSave);

                // Repeat choices. The chosen label is stored as it is and mapped to a key only on
                // save.
                WheelPopup wheelPopup = new WheelPopup(mActivity);
                final List<String> list = new ArrayList<>();
                list.add(getString(R.string.buchongfu));
                list.add(getString(R.string.yuechongfu));
                list.add(getString(R.string.nianchongfu));
                wheelPopup.setWheelPopupInterface(new WheelPopup.WheelPopupInterface() {
                    @Override
                    public List<String> loadWheelList() {
                        return list;
                    }

                    @Override
                    public String initItem() {
                        // The wheel opens on the current label.
                        return mRemindEditViewModel.repeatMode.get();
                    }

                    @Override
                    public void selectItem(String mItem) {
                        mRemindEditViewModel.repeatMode.set(mItem);
                    }
                });
                new XPopup.Builder(mActivity).moveUpToKeyboard(false).asCustom(wheelPopup).show();
            }
        });
        mBinding.clTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard(mBinding.btnSave);

                // Notify choices, listed in key order -1, 0, 1, 2 as getNotifyTypeKeyByValue maps
                // them.
                WheelPopup wheelPopup = new WheelPopup(mActivity);
                final List<String> list = new ArrayList<>();
                list.add(getString(R.string.butixing));
                list.add(getString(R.string.dangtiantixing));
                list.add(getString(R.string.tiqianyitian));
                list.add(getString(R.string.tiqianliangtian));
                wheelPopup.setWheelPopupInterface(new WheelPopup.WheelPopupInterface() {
                    @Override
                    public List<String> loadWheelList() {
                        return list;
                    }

                    @Override
                    public String initItem() {
                        return mRemindEditViewModel.notifyType.get();
                    }

                    @Override
                    public void selectItem(String mItem) {
                        mRemindEditViewModel.notifyType.set(mItem);
                    }
                });
                new XPopup.Builder(mActivity).moveUpToKeyboard(false).asCustom(wheelPopup).show();
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sample reminder cannot be saved.
                if (!TextUtils.isEmpty(mRemind.getRemindId()) && mRemind.getRemindId().equals("SAMPLE_ID")) {
                    showToast(getString(R.string.shilishuju_buketijiao));
                    return;
                }
                if (TextUtils.isEmpty(mRemindEditViewModel.title.get())) {
                    showToast(getString(R.string.qingshurubiaoti));
                    return;
                }
                // Copies the form into mRemind. The order matters: isRemind reads the repeat type
                // and sortDate reads the calendar type, so both must be set before them.
                mRemind.setCalendarType(mRemindEditViewModel.calendarType.get());
                mRemind.setCategory(mRemindEditViewModel.category.get());
                mRemind.setRemindDate(DateUtil.date2TimeStamp(mRemindEditViewModel.solarAim.get(), "yyyy-MM-dd"));
                mRemind.setRemindType(getRepeatTypeKeyByValue(mRemindEditViewModel.repeatMode.get()));
                mRemind.setNotifyType(getNotifyTypeKeyByValue(mRemindEditViewModel.notifyType.get()));
                mRemind.setIsRemind(mRemind.getRemindType().equals("NONE") ? "NO" : "YES");
                mRemind.setTitle(mRemindEditViewModel.title.get());
                mRemind.setLunarCalendar(mRemindEditViewModel.lunarAim.get());
                mRemind.setSortDate(mRemind.getCalendarType().equals("SOLAR") ? mRemindEditViewModel.solarAim.get() : mRemindEditViewModel.lunarAim.get());
                // If no date was picked in this session, the remaining days and the week are
                // worked out from the shown solar date, as the picker does.
                if (mRemindEditViewModel.surplusDay.get() == null) {
                    // For example, a shown date two days ahead, saved at noon today, is 36 hours
                    // away and gives 1.
                    mRemindEditViewModel.surplusDay.set((int) ((DateUtil.date2TimeStamp(mRemindEditViewModel.solarAim.get(), "yyyy-MM-dd") - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)));
                }
                mRemind.setSurplusDay(mRemindEditViewModel.surplusDay.get());
                if (mRemindEditViewModel.week.get() == null) {
                    mRemindEditViewModel.week.set(DateUtil.getWeek(mRemindEditViewModel.solarAim.get()));
                }
                mRemind.setWeek(mRemindEditViewModel.week.get());
                mRemind.setRemindIcon("" + remindIcon);
                // An empty id means add; otherwise the stored reminder is updated.
                if (TextUtils.isEmpty(mRemind.getRemindId())) {
                    addRemindInfo(mRemind);
                } else {
                    updateRemindInfo(mRemind);
                }
            }
        });
    }

    /**
     * Repeat label to key; a null or unknown label gives NONE.
     */
    private String getRepeatTypeKeyByValue(String repeatType) {
        if (getString(R.string.buchongfu).equals(repeatType)) {
            return "NONE";
        } else if (getString(R.string.yuechongfu).equals(repeatType)) {
            return "MONTH";
        } else if (getString(R.string.nianchongfu).equals(repeatType)) {
            return "YEAR";
        }
        return "NONE";
    }

    private String getRepeatTypeValueByKey(String repeatType) {
        if ("NONE".equals(repeatType)) {
            return getString(R.string.buchongfu);
        } else if ("MONTH".equals(repeatType)) {
            return getString(R.string.yuechongfu);
        } else if ("YEAR".equals(repeatType)) {
            return getString(R.string.nianchongfu);
        }
        return getString(R.string.buchongfu);
    }

    /**
     * Notify label to key; a null or unknown label gives -1.
     */
    private int getNotifyTypeKeyByValue(String notifyType) {
        if (getString(R.string.butixing).equals(notifyType)) {
            return -1;
        } else if (getString(R.string.dangtiantixing).equals(notifyType)) {
            return 0;
        } else if (getString(R.string.tiqianyitian).equals(notifyType)) {
            return 1;
        } else if (getString(R.string.tiqianliangtian).equals(notifyType)) {
            return 2;
        }
        return -1;
    }

    /**
     * Inverse of getNotifyTypeKeyByValue. Keys outside -1 to 2, such as 5, show the butixing
     * label.
     */
    private String getNotifyTypeValueByKey(int notifyType) {
        if (notifyType == -1) {
            return getString(R.string.butixing);
        } else if (notifyType == 0) {
            return getString(R.string.dangtiantixing);
        } else if (notifyType == 1) {
            return getString(R.string.tiqianyitian);
        } else if (notifyType == 2) {
            return getString(R.string.tiqianliangtian);
        }
        return getString(R.string.butixing);
    }

    /**
     * A new formatter on each call. yyyy-MM-dd is the form the rest of this class parses back with
     * DateUtil.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard as the fragment is destroyed.
        CommonUtils.hideKeyboard(mBinding.btnSave);
    }
}
