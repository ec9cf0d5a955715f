/*
 * Payment popup built on BasePopupWindow with the same amount display, channel toggles and codes
 * as PayChannelPopup. Everything is passed to the constructor, and the views are looked up and
 * wired in onViewCreated. It reuses PayChannelPopup.OnPayListener but only ever calls onPay;
 * onDismiss on that listener is not called from here.
 */
package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.brataren.shiguangjiniance.R;

import razerdp.basepopup.BasePopupWindow;

public class PayChannelPopupNew extends BasePopupWindow {

    //取消
    private ImageView ivClose;
    //金额
    private TextView tvCost;
    //支付宝
    private SuperTextView stvAlipay;
    //微信
    private SuperTextView stvWechat;
    //确定支付
    private SuperButton btnPay;

    public static final int ALIPAY = 100;
    public static final int WECHAT = 200;

    private String mCost;
    private boolean showZfb;
    private boolean showWx;
    private PayChannelPopup.OnPayListener mOnPayListener;

    /**
     * Stores the inputs before setContentView, because onViewCreated, which reads them, runs as a
     * result of that call.
     */
    public PayChannelPopupNew(Context context, String cost, PayChannelPopup.OnPayListener onPayListener, boolean showZfb, boolean showWx) {
        super(context);
        mCost = cost;
        mOnPayListener = onPayListener;
        this.showWx = showWx;
        this.showZfb = showZfb;
        setContentView(R.layout.popup_pay_channel_new);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Must run first: every line below uses the fields that initView fills.
        initView();


        tvCost.setText(mCost);
        stvAlipay.setVisibility(showZfb ? View.VISIBLE : View.GONE);
        stvWechat.setVisibility(showWx ? View.VISIBLE : View.GONE);

        // Alipay wins when shown. Otherwise WeChat is selected even if it is hidden as well.
        if (showZfb) {
            stvAlipay.setSelected(true);
            type = ALIPAY;
        } else {
            stvWechat.setSelected(true);
            type = WECHAT;
        }

        stvAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = ALIPAY;
                stvAlipay.setSelected(true);
                stvWechat.setSelected(false);
            }
        });

        stvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = WECHAT;
                stvAlipay.setSelected(false);
                stvWechat.setSelected(true);
            }
        });

        // Reports the selected code, then closes. With type still 0 it only closes.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPayListener != null) {
                    if (type == ALIPAY) {
                        mOnPayListener.onPay(ALIPAY);
                    } else if (type == WECHAT) {
                        mOnPayListener.onPay(WECHAT);
                    }
                }
                dismiss();
            }
        });

        // The close icon dismisses without calling the listener.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        ivClose = findViewById(R.id.iv_close);
        tvCost = findViewById(R.id.tv_cost);
        stvAlipay = findViewById(R.id.stv_alipay);
        stvWechat = findViewById(R.id.stv_wechat);
        btnPay = findViewById(R.id.btn_pay);
    }

    /**
     * Selected channel code. It is set to ALIPAY or WECHAT in onViewCreated and by the two row
     * taps.
     */
    private int type = 0;
}
