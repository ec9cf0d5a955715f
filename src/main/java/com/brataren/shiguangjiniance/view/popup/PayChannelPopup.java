/*
 * Bottom payment popup showing an amount and two channel rows. The caller's flags decide which
 * rows are visible, and the chosen channel is passed to OnPayListener.onPay as ALIPAY (100) or
 * WECHAT (200). init must be called before the popup is created, because onCreate reads the
 * amount, flags and listener it sets. onDismiss is forwarded to the listener, so a payment is
 * followed by a dismiss callback.
 */
package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.databinding.PopupPayChannelBinding;
import com.lxj.xpopup.util.XPopupUtils;

public class PayChannelPopup extends BindingBottomPopupView {

    private PopupPayChannelBinding mBinding;

    /**
     * Channel codes passed to onPay. Any other value of type sends nothing.
     */
    public static final int ALIPAY = 100;
    public static final int WECHAT = 200;

    private String mCost;
    private boolean showZfb;
    private boolean showWx;
    private OnPayListener mOnPayListener;

    public PayChannelPopup(@NonNull Context context) {
        super(context);
    }

    public void init(String cost, OnPayListener onPayListener,boolean showZfb,boolean showWx) {
        mCost = cost;
        mOnPayListener = onPayListener;
        this.showWx=showWx;
        this.showZfb=showZfb;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = (PopupPayChannelBinding) mViewDataBinding;
        mBinding.setClick(new ClickProxy());

        mBinding.tvCost.setText(mCost);
        mBinding.stvAlipay.setVisibility(showZfb?View.VISIBLE:View.GONE);
        mBinding.stvWechat.setVisibility(showWx?View.VISIBLE:View.GONE);
        // If Alipay is hidden, WeChat is preselected even when showWx is false too, so pay would
        // still report WECHAT.
        if (showZfb){
            mBinding.stvAlipay.setSelected(true);
            type = ALIPAY;
        }else {
            mBinding.stvWechat.setSelected(true);
            type = WECHAT;
        }

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        // Runs on every close, including the dismiss after pay, so listeners see onDismiss after
        // onPay.
        if (mOnPayListener != null) {
            mOnPayListener.onDismiss();
        }
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public interface OnPayListener {
        void onPay(int type);

        void onDismiss();
    }

    @Override
    protected String bindViewTag() {
        return "layout/popup_pay_channel_0";
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_channel;
    }

    /**
     * Stays 0 until onCreate picks a default. While it is 0, pay only dismisses.
     */
    private int type = 0;

    public class ClickProxy {

        public void alipay() {
            type = ALIPAY;
            mBinding.stvAlipay.setSelected(true);
            mBinding.stvWechat.setSelected(false);
        }

        public void wepay() {
            type = WECHAT;
            mBinding.stvAlipay.setSelected(false);
            mBinding.stvWechat.setSelected(true);
        }

        /**
         * The listener is called only for the two known codes. The popup closes either way.
         */
        public void pay() {
            if (mOnPayListener != null) {
                if (type == ALIPAY) {
                    mOnPayListener.onPay(ALIPAY);
                } else if (type == WECHAT) {
                    mOnPayListener.onPay(WECHAT);
                }
            }
            dismiss();
        }

        /**
         * Named dismiss so the layout binding can call it, and delegates to the outer popup.
         */
        public void dismiss() {
            PayChannelPopup.this.dismiss();
        }

    }
}
