/*
 * Binds the remind share screen to a RemindShareViewModel and a ClickProxy. The constructor pulls
 * the views out of the inflated tree by slot index, builds four click listeners, and calls
 * invalidateAll to schedule the first full bind. Setters and observable-field callbacks set bits
 * in mDirtyFlags. executeBindings takes those bits, re-registers observers on the five string
 * fields it needs, and copies their values into five TextViews. Clicks arrive in
 * _internalCallbackOnClick, which picks a ClickProxy method by source id. Every read or write of
 * mDirtyFlags happens under synchronized(this), so marking work and taking the snapshot never
 * interleave.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.BR;
import com.brataren.shiguangjiniance.R;

public class FragmentRemindShareBindingImpl extends FragmentRemindShareBinding implements com.brataren.shiguangjiniance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get the slots after the tagged views, 10
        // through 15, so they can still be handed to the base constructor. sIncludes is null
        // because this layout includes no other layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_today, 10);
        sViewsWithIds.put(R.id.iv_bg, 11);
        sViewsWithIds.put(R.id.iv_qrcode, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.share_container, 14);
        sViewsWithIds.put(R.id.close_container, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each listener carries a fixed source id: mCallback19 is 1, mCallback20 is 2, mCallback21 is
     * 3 and mCallback22 is 4. _internalCallbackOnClick turns those ids into wechat, friend, save
     * and close.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks the root view tree and fills a 16-slot array. Tagged views land in slots 0
     * through 9, and the ids listed in sViewsWithIds land in 10 through 15.
     */
    public FragmentRemindShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRemindShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 through 4, that updateRegistration and
        // onFieldChange use. The casts must follow the base constructor's parameter order, since a
        // swapped index would throw ClassCastException or bind the wrong view.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (com.brataren.shiguangjiniance.view.RatioImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the placeholder tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.ivClose.setTag(null);
        this.ivFriend.setTag(null);
        this.ivSave.setTag(null);
        this.ivWeachat.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvDays.setTag(null);
        this.tvHas.setTag(null);
        this.tvTitle.setTag(null);
        this.tvToday.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback21 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.brataren.shiguangjiniance.generated.callback.OnClickListener(this, 4);
        // The first bind comes from flag 7 (0x80), which every mask in executeBindings includes,
        // so the first pass reads all fields and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x80 alone already matches every branch
                // of executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is still waiting for executeBindings, which clears the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than vm or clickProxy, which tells the caller the
        // variable does not belong to this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brataren.shiguangjiniance.databind.remind.RemindShareViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.brataren.shiguangjiniance.ui.fragment.remind.RemindShareFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 5 (0x20), which is part of every text mask, so a new vm makes the next pass reread
     * all five fields and move the observers onto the new vm's fields.
     */
    public void setVm(@Nullable com.brataren.shiguangjiniance.databind.remind.RemindShareViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Flag 6 (0x40) is in none of the masks in executeBindings, so this rebind touches no views.
     * The new proxy takes effect because click handling reads mClickProxy at the moment of the
     * click.
     */
    public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.remind.RemindShareFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 title, 1 date, 2 day, 3 has, 4
        // days. A true result marks the change as relevant so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHas((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDays((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only BR._all, a change of the whole field value, marks the title dirty. Other property
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the title, but it sets flag 1 (0x2), which only the date mask 0xa2 checks,
     * so only tvToday is refreshed.
     */
    private boolean onChangeVmDate(androidx.databinding.ObservableField<java.lang.String> VmDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDay(androidx.databinding.ObservableField<java.lang.String> VmDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHas(androidx.databinding.ObservableField<java.lang.String> VmHas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 4 (0x10), which only the days mask 0xb0 checks, so only tvDays is refreshed.
     */
    private boolean onChangeVmDays(androidx.databinding.ObservableField<java.lang.String> VmDays, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and zeroes them under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        com.brataren.shiguangjiniance.databind.remind.RemindShareViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDays = null;
        androidx.databinding.ObservableField<java.lang.String> vmHas = null;
        androidx.databinding.ObservableField<java.lang.String> vmDate = null;
        androidx.databinding.ObservableField<java.lang.String> vmDay = null;
        java.lang.String vmDaysGet = null;
        com.brataren.shiguangjiniance.ui.fragment.remind.RemindShareFragment.ClickProxy clickProxy = mClickProxy;
        java.lang.String vmDateGet = null;
        java.lang.String vmHasGet = null;
        java.lang.String vmDayGet = null;

        // 0xbf covers flags 0 to 5 and flag 7, so these field reads are skipped only when the sole
        // change is clickProxy (0x40).
        if ((dirtyFlags & 0xbfL) != 0) {


            // For example, if only vm.title changed, dirtyFlags is 0x1. Then 0x1 & 0xa1 is
            // nonzero, so the title is reread, while 0x1 & 0xa2 is 0, so the date is left alone.
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.title;
                    }
                    // Points observer slot 0 at the current title field, which drops any listener
                    // left on a previous vm's field. When vm is null the slot is given null and
                    // vmTitleGet stays null, so tvTitle is set to null text.
                    updateRegistration(0, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                    if (vm != null) {
                        // read vm.date
                        vmDate = vm.date;
                    }
                    // Slot 1 tracks vm.date, matching case 1 in onFieldChange. Slots 2, 3 and 4
                    // below match day, has and days the same way.
                    updateRegistration(1, vmDate);


                    if (vmDate != null) {
                        // read vm.date.get()
                        vmDateGet = vmDate.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    if (vm != null) {
                        // read vm.day
                        vmDay = vm.day;
                    }
                    updateRegistration(2, vmDay);


                    if (vmDay != null) {
                        // read vm.day.get()
                        vmDayGet = vmDay.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    if (vm != null) {
                        // read vm.has
                        vmHas = vm.has;
                    }
                    updateRegistration(3, vmHas);


                    if (vmHas != null) {
                        // read vm.has.get()
                        vmHasGet = vmHas.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    if (vm != null) {
                        // read vm.days
                        vmDays = vm.days;
                    }
                    updateRegistration(4, vmDays);


                    if (vmDays != null) {
                        // read vm.days.get()
                        vmDaysGet = vmDays.get();
                    }
            }
        }
        // Listeners are attached only on a full invalidation. They never need reattaching, because
        // they are fixed objects that look up mClickProxy when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivClose.setOnClickListener(mCallback22);
            this.ivFriend.setOnClickListener(mCallback20);
            this.ivSave.setOnClickListener(mCallback21);
            this.ivWeachat.setOnClickListener(mCallback19);
        }
        // Each setText uses the same mask as the block that computed its value, so a TextView is
        // written only when its value was recomputed in this pass.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, vmDayGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDays, vmDaysGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHas, vmHasGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // tvToday shows vm.date, not a field named after today.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToday, vmDateGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.brataren.shiguangjiniance.ui.fragment.remind.RemindShareFragment.ClickProxy clickProxy = mClickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = false;



        // With no proxy set, a click on any of the four views does nothing.
        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {






            // sourceId is the id given to each listener in the constructor: 1 comes from
            // ivWeachat, 2 from ivFriend, 3 from ivSave and 4 from ivClose. Any other id does
            // nothing.
            switch(sourceId) {
                case 1: {
                    // clickProxy.wechat()

                    clickProxy.wechat();
                    break;
                }
                case 2: {
                    // clickProxy.friend()

                    clickProxy.friend();
                    break;
                }
                case 3: {
                    // clickProxy.save()

                    clickProxy.save();
                    break;
                }
                case 4: {
                    // clickProxy.close()

                    clickProxy.close();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.date
        flag 2 (0x4L): vm.day
        flag 3 (0x8L): vm.has
        flag 4 (0x10L): vm.days
        flag 5 (0x20L): vm
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): null
    flag mapping end*/
}
