/*
 * Offers a reward prompt. Tapping the rl_save_reward area calls rewardNum on the caller's
 * SaveRewardInterfaces and then dismisses, while tv_close only dismisses. The callback is supplied
 * once, through the constructor.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.brataren.shiguangjiniance.R;

public class SaveRewardDialog extends Dialog {

    /**
     * Called without a null check, so it must be non-null by the time the reward area is tapped.
     */
    private SaveRewardInterfaces saveRewardInterfaces;

    public interface SaveRewardInterfaces {
        void rewardNum();
    }

    public SaveRewardDialog(@NonNull Context context, SaveRewardInterfaces saveRewardInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.saveRewardInterfaces = saveRewardInterfaces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_reward);

        findViewById(R.id.rl_save_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs while the dialog is still showing, and the dialog closes after
                // it returns.
                saveRewardInterfaces.rewardNum();
                dismiss();

            }
        });

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }
}
