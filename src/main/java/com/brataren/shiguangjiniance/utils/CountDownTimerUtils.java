/*
 * Drives a TextView as a countdown: CountDownTimer calls onTick every countDownInterval ms until
 * millisInFuture has passed, then onFinish, once the owner calls start().
 */
package com.brataren.shiguangjiniance.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数且不可点，结束后恢复为可点的“重新获取”。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setSelected(false);
        // Rounds up to whole seconds: 59001 ms shows 60, 59000 ms shows 59.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // Selected flips to true here and back to false on each tick, alongside clickability.
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setSelected(true);
    }
}
