/*
 * Bottom popup with a single non-cyclic wheel. The list and the starting item are pulled from
 * WheelPopupInterface in onCreate, so the interface must be set before the popup is created.
 * Scrolling updates the selected item, and the confirm button passes it to selectItem before
 * dismissing; cancel only dismisses. Without an interface the wheel gets no adapter, and confirm
 * just closes.
 */
package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databinding.PopupWheelBinding;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class WheelPopup extends BindingBottomPopupView {

    private String mSelectedItem;
    private List<String> mStrings;
    private PopupWheelBinding mBinding;
    private WheelPopupInterface mWheelPopupInterface;

    /**
     * Must be called before the popup is created, because onCreate reads it only once.
     */
    public void setWheelPopupInterface(WheelPopupInterface wheelPopupInterface) {
        mWheelPopupInterface = wheelPopupInterface;
    }

    public WheelPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = (PopupWheelBinding) mViewDataBinding;
        mBinding.wheel.setCyclic(false);
        if (null != mWheelPopupInterface) {
            mStrings = mWheelPopupInterface.loadWheelList();
            mSelectedItem = mWheelPopupInterface.initItem();

            mBinding.wheel.setAdapter(new ArrayWheelAdapter<>(mStrings));

            // If initItem is not in the list, indexOf returns -1 and that value goes straight to
            // setCurrentItem.
            int indexOf = mStrings.indexOf(mSelectedItem);
            mBinding.wheel.setCurrentItem(indexOf);

            // The dividers are transparent, so no divider lines are drawn.
            mBinding.wheel.setDividerColor(Color.TRANSPARENT);
            mBinding.wheel.setTextColorCenter(Color.WHITE);
            mBinding.wheel.setTextColorOut(Color.rgb(128, 128, 128));

            // Without any scrolling, mSelectedItem keeps the initItem value, so confirm returns
            // the starting item.
            mBinding.wheel.setOnItemSelectedListener(index -> {
                mSelectedItem = mStrings.get(index);
            });
        }


        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBinding.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the last selected item, which may be null if initItem returned null and
                // the wheel was never moved.
                if (null != mWheelPopupInterface) {
                    mWheelPopupInterface.selectItem(mSelectedItem);
                }
                dismiss();
            }
        });


    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Limits the popup to 85% of the window height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected String bindViewTag() {
        // This tag must match the binding generated for popup_wheel, or the cast in onCreate
        // fails.
        return "layout/popup_wheel_0";
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wheel;
    }

    public interface WheelPopupInterface {

        List<String> loadWheelList();

        String initItem();

        void selectItem(String item);
    }

}
