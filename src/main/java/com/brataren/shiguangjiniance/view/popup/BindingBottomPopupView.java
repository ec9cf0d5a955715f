package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * Bottom popup whose content is a data-binding layout. The binding is created when the content is
 * added (before onCreate), so subclasses cast mViewDataBinding to their binding class in onCreate.
 */
public abstract class BindingBottomPopupView extends BottomPopupView {

    protected ViewDataBinding mViewDataBinding;

    public BindingBottomPopupView(@NonNull Context context) {
        super(context);
    }

    /** The root tag of the layout, "layout/<name>_0", which the binding is looked up by. */
    protected abstract String bindViewTag();

    @Override
    protected abstract int getImplLayoutId();

    @Override
    protected void addInnerContent() {
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getImplLayoutId(), this, false);
        if (mViewDataBinding == null) {
            throw new IllegalStateException("layout " + getResources().getResourceEntryName(getImplLayoutId())
                    + " is not a data-binding layout with root tag " + bindViewTag());
        }
        addView(mViewDataBinding.getRoot());
    }
}
