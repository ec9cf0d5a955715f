/*
 * Concrete binding for fragment_moment_location. It locates the eight bound objects of the
 * inflated tree in one pass, hands the views to the abstract parent and wraps the included title
 * bar as a child binding. That child is its only observed field, so invalidation, pending checks,
 * the lifecycle owner and binding execution are all forwarded to it. The vm and clickProxy values
 * are stored, but nothing here reads them, and executeBindings only clears the dirty flags and
 * runs the child's bindings.
 */
package com.brataren.shiguangjiniance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brataren.shiguangjiniance.R;

public class FragmentMomentLocationBindingImpl extends FragmentMomentLocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots. Slot 0 is the root FrameLayout, 1 the LinearLayout holding the
    // include, 2 the include_title_bar binding, and 3 to 7 the id-bearing views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to its slot. mapBindings stores the found view there, so slot 3 is the
    // EditText cast first in the private constructor.
    sViewsWithIds.put(R.id.edt_location, 3);
    sViewsWithIds.put(R.id.iv_quxiao, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.header, 6);
    sViewsWithIds.put(R.id.rv, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public FragmentMomentLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns the filled array, which the private constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMomentLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field: slot 0 observes includeTitleBar and is handled in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.EditText) bindings[3]
      , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[6]
      , (com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      );
    // This makes this binding the container of the included one, so a rebind the child requests
    // goes through this binding.
    setContainedBinding(this.includeTitleBar);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the tag removes the marker used to find this view while mapping. setRootTag then
    // stores this binding on the root, so bind can find it later.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, the one mapped to no variable, so the first pass runs even though no
        // variable has been set.
        mDirtyFlags = 0x8L;
    }
    // The child is invalidated too, so hasPendingBindings stays true until the child has also run.
    includeTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Bindings are pending if either this binding or the included one still has dirty flags.
    if (includeTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // variable ids of vm and clickProxy
    if (com.brataren.shiguangjiniance.BR.vm == variableId) {
      // A value of the wrong type for vm or clickProxy fails this cast with a ClassCastException.
      setVm((com.brataren.shiguangjiniance.databind.moment.MomentLocationViewModel) variable);
    }
    else if (com.brataren.shiguangjiniance.BR.clickProxy == variableId) {
      setClickProxy((com.brataren.shiguangjiniance.ui.fragment.moment.MomentLocationFragment.ClickProxy) variable);
    }
    else {
      // Any other id returns false, which tells the caller this layout declares no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.brataren.shiguangjiniance.databind.moment.MomentLocationViewModel Vm) {
    // Both setters only store the reference. No dirty flag is set and no rebind is requested, so
    // assigning a value changes no view.
    this.mVm = Vm;
  }
  public void setClickProxy(@Nullable com.brataren.shiguangjiniance.ui.fragment.moment.MomentLocationFragment.ClickProxy ClickProxy) {
    this.mClickProxy = ClickProxy;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // This is forwarded so the included binding observes with the same owner as this one.
    includeTitleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is includeTitleBar. Any other id is not observed and falls through to
        // false.
        return onChangeIncludeTitleBar((com.brataren.shiguangjiniance.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitleBar(IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which lets the base
      // class schedule a rebind. Other property ids are ignored.
      case com.brataren.shiguangjiniance.BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the child runs, so a change arriving during the
      // pass sets them again and is not lost.
      mDirtyFlags = 0;
    }
    // This runs the child's pending bindings inside this pass. Nothing else here reads a view or a
    // variable.
    executeBindingsOn(includeTitleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTitleBar
      flag 3 (0x8L): null
    flag mapping end*/
}
