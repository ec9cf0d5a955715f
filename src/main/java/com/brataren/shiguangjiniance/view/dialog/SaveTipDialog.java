/*
 * Offers two save choices. tv_save_gaoqing calls saveGaoqing and tv_save_biaoqing calls
 * saveBiaoqing on the caller's SaveTipInterfaces, and each then dismisses the dialog. The callback
 * is set once in the constructor, and both buttons share it.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.brataren.shiguangjiniance.R;

public class SaveTipDialog extends Dialog {

    /**
     * Must be non-null before either button is tapped, since neither listener checks it.
     */
    private SaveTipInterfaces saveTipInterfaces;

    public interface SaveTipInterfaces {
        void saveGaoqing();

        void saveBiaoqing();
    }

    public SaveTipDialog(@NonNull Context context, SaveTipInterfaces saveTipInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.saveTipInterfaces = saveTipInterfaces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_tip);

        findViewById(R.id.tv_save_gaoqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the other option, the callback comes first and the dismiss after it.
                saveTipInterfaces.saveGaoqing();
                dismiss();

            }
        });

        findViewById(R.id.tv_save_biaoqing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTipInterfaces.saveBiaoqing();
                dismiss();

            }
        });

    }
}
