/*
 * Lets the user pick between two payment channels for a displayed cost and reports the choice as
 * ALIPAY or WECHAT through PayChannelPopup.OnPayListener. The constructor flags decide which
 * channel rows are visible and which one starts selected. The type field tracks the current choice
 * as row clicks change it, and the pay button reads it, calls the listener and dismisses. show is
 * overridden to pin the window to the bottom at full width.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.view.popup.PayChannelPopup;

public class PayChannelDialog extends Dialog {
    public static final int ALIPAY = 100;
    public static final int WECHAT = 200;
    private PayChannelPopup.OnPayListener mOnPayListener;
    private ImageView ivClose;
    private String mCost;
    private TextView tvCost;
    private SuperTextView stvAlipay;
    private SuperTextView stvWechat;
    private SuperButton btnPay;
    /**
     * 0 until onCreate runs. Afterwards it is always ALIPAY or WECHAT, since onCreate and both row
     * clicks assign only those two values.
     */
    private int type = 0;
    private boolean showWx, showZfb;

    public PayChannelDialog(@NonNull Context context, String mCost, PayChannelPopup.OnPayListener mOnPayListener, boolean showZfb, boolean showWx) {
        super(context, R.style.CustomProgressDialog);
        this.mCost = mCost;
        this.mOnPayListener = mOnPayListener;
        this.showWx = showWx;
        this.showZfb = showZfb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_pay_channel_new);
        initView();

        tvCost.setText(mCost);
        stvAlipay.setVisibility(showZfb ? View.VISIBLE : View.GONE);
        stvWechat.setVisibility(showWx ? View.VISIBLE : View.GONE);
        // ALIPAY wins when both channels are shown. If showZfb is false, the stv_wechat row is
        // selected even when showWx is also false, which leaves type as WECHAT with that row
        // hidden.
        if (showZfb) {
            stvAlipay.setSelected(true);
            type = ALIPAY;
        } else {
            stvWechat.setSelected(true);
            type = WECHAT;
        }

        // Each row click sets type and the selected state of both rows together, so exactly one
        // row is marked as selected.
        stvAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = ALIPAY;
                stvAlipay.setSelected(true);
                stvWechat.setSelected(false);

            }
        });
        stvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = WECHAT;
                stvAlipay.setSelected(false);
                stvWechat.setSelected(true);
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the dialog still closes without reporting. The two branches
                // cover every value type can hold after onCreate.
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
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @Override
    public void show() {
        // The attributes are changed after super.show(), once the window is showing. Clearing the
        // decor view's padding lets the full-width content reach the screen edges.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
