/*
 * Serves as a hub that several screens share to pass events and hand data to one another. Each
 * UnPeekLiveData field is a channel that one screen posts to and others observe; the channels
 * carry booleans, strings, reminders, moments, categories or nearby results. Alongside them, three
 * plain values sit behind getters and setters: the last deleted reminder, the category list and
 * the today-in-history list. These plain values send no notification when they change, so a reader
 * sees a new value only by calling the getter again.
 */
package com.brataren.shiguangjiniance.databind.main;

import androidx.lifecycle.ViewModel;

import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.request.LifeCyclerLocationManager;
import com.kunminx.common.bridge.base.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

public class SharedViewModel extends ViewModel {
    public static final String SAMPLE_ID = "SAMPLE_ID";

    public final UnPeekLiveData<Boolean> payedCallback = new UnPeekLiveData<>();//支付页回调
    public final UnPeekLiveData<String> toggleCategory = new UnPeekLiveData<>();//主页切换分类列表回调
    public final UnPeekLiveData<ResultFactory.GetCategoryInfoResult> addedCategory = new UnPeekLiveData<>();//增加了分类的回调

    /**
     * The three reminder channels each carry the affected Remind object itself, so observers can
     * update their lists without looking the item up again.
     */
    public final UnPeekLiveData<ResultFactory.Remind> afterDeleteRemindLiveData = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Remind> afterUpdateRemindLiveData = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Remind> afterAddRemindLiveData = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> showHistoryInHome = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> lockWhenLoad = new UnPeekLiveData<>();

    public final UnPeekLiveData<ResultFactory.Moment> addMomentCallback = new UnPeekLiveData<>();
    public final UnPeekLiveData<ResultFactory.Moment> deleteMomentCallback = new UnPeekLiveData<>();

    public final UnPeekLiveData<String> toggleBgCallback = new UnPeekLiveData<>();

    /**
     * Carries a Nearby value from LifeCyclerLocationManager, so location results reach observers
     * through this shared model.
     */
    public final UnPeekLiveData<LifeCyclerLocationManager.Nearby> nearbyCallback = new UnPeekLiveData<>();

    public final UnPeekLiveData<Boolean> lockSettingCallback = new UnPeekLiveData<>();
    public final UnPeekLiveData<Boolean> lockCheckCallback = new UnPeekLiveData<>();


    public final UnPeekLiveData<Boolean> onBackPressListener = new UnPeekLiveData<>();
    /**
     * Not observable: it stays null until setDeletedRemind is called, and a reader must fetch it
     * again with the getter to see a newer value.
     */
    private ResultFactory.Remind deletedRemind;//被删除的念日

    public ResultFactory.Remind getDeletedRemind() {
        return deletedRemind;
    }

    public void setDeletedRemind(ResultFactory.Remind deletedRemind) {
        this.deletedRemind = deletedRemind;
    }

    /**
     * Starts as an empty list, so getCategoryList returns null only if a caller passes null to the
     * setter. The setter stores the caller's list itself, so changes made through either reference
     * are seen by both.
     */
    private List<ResultFactory.GetCategoryInfoResult> categoryList = new ArrayList<>();
    public List<ResultFactory.GetCategoryInfoResult> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ResultFactory.GetCategoryInfoResult> categoryList) {
        this.categoryList = categoryList;
    }
    /**
     * Follows the same rule as categoryList: empty at first, and the reference is replaced, not
     * copied, by the setter.
     */
    private List<ResultFactory.TodayInHistory> todayInHistories = new ArrayList<>();

    public List<ResultFactory.TodayInHistory> getTodayInHistories() {
        return todayInHistories;
    }

    public void setTodayInHistories(List<ResultFactory.TodayInHistory> todayInHistories) {
        this.todayInHistories = todayInHistories;
    }
}
