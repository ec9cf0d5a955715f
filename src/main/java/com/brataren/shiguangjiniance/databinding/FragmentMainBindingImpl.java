/*
 * Fills the FragmentMainBinding view fields from the inflated fragment_main tree and has no
 * expressions to evaluate. Each of the eleven named views is found by id through sViewsWithIds,
 * and the root takes slot 0. With no variables and no observed fields, mDirtyFlags only records
 * whether a first pass is still pending, and executeBindings just clears it.
 */
package com.brataren.shiguangjiniance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;


    static {
        // This layout has no include tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.child_fragment_container, 1);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.blur_view, 2);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.ll_home, 3);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.iv_home, 4);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_home, 5);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.ll_moment, 6);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.iv_moment, 7);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_moment, 8);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.ll_my, 9);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.iv_my, 10);
        sViewsWithIds.put(com.brataren.shiguangjiniance.R.id.tv_my, 11);
    }

    public FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange never has a registration to
        // report.
        super(bindingComponent, root, 0
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so every call returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write. Clearing the flag under the lock ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
