/*
 * Binds the activity_account_cancellation layout, which has no variables of its own and one
 * included title layout. The static tables name the view slots: sIncludes puts include_title at
 * slot 1, and sViewsWithIds maps the three TextView ids to slots 2 to 4. mapBindings fills a
 * five-entry array from them. A 64-bit dirty mask records pending work, and executeBindings only
 * clears it and forwards to the included binding.
 */
package com.brataren.shiguangjiniance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brataren.shiguangjiniance.BR;

public class ActivityAccountCancellationBindingImpl extends ActivityAccountCancellationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count given to mapBindings. Slot 0 is the root LinearLayout,
        // whose include entry places include_title in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_title"},
            new int[] {1},
            new int[] {com.brataren.shiguangjiniance.R.layout.include_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this table, so tv_user is 2, tv_time is 3 and tv_close is 4.
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_user, 2);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_time, 3);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_close, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountCancellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed slot, the included title binding. Arguments follow the parent's
        // parameter order, not the slot order: slot 1 gives titleInclude, then slot 4 gives
        // tvClose, slot 3 gives tvTime and slot 2 gives tvUser.
        super(bindingComponent, root, 1
            , (com.brataren.shiguangjiniance.databinding.IncludeTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to locate it, so the tag no longer holds
        // layout data.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child, so the parent can forward rebinds to it and
        // learn of its changes.
        setContainedBinding(this.titleInclude);
        setRootTag(root);
        // Schedules a first binding pass at once, so the views are bound even if no variable is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting mask with bit 1 only. The included binding is
                // invalidated separately, because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the mask under the same lock that writers use, so a flag set on another thread
            // is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included title has unbound changes, even if this
        // binding's mask is 0.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding, so observers inside include_title follow
        // the same lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local slot 0 is the included title binding, the only slot this layout observes; any
            // other id returns false and no rebind is asked for.
            case 0 :
                return onChangeTitleInclude((com.brataren.shiguangjiniance.databinding.IncludeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.brataren.shiguangjiniance.databinding.IncludeTitleBinding TitleInclude, int fieldId) {
        // Only a change flagged as BR._all marks bit 0, 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag before forwarding. Nothing here reads a value, so the only work is
            // to run the included binding's pending updates.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
        flag mapping end*/
}
