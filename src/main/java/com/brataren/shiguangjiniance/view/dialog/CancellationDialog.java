/*
 * Shows a confirmation dialog for cancelling the user. The agree button calls the caller's
 * cancelUser callback and then dismisses, while the close button only dismisses. The callback
 * arrives through the constructor and is held in a field until a tap uses it.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brataren.shiguangjiniance.R;

public class CancellationDialog extends Dialog {

    TextView tvClose,tvAgree;

    /**
     * Called without a null check when agree is tapped, so it must be non-null by then.
     */
    private CancellationInterfaces cancellationInterfaces;



    public interface CancellationInterfaces {
        void cancelUser();
    }

    public CancellationDialog(@NonNull Context context, CancellationInterfaces cancellationInterfaces) {
        super(context, R.style.CustomProgressDialog);
        this.cancellationInterfaces=cancellationInterfaces;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancellation);
        tvAgree=findViewById(R.id.tv_agree);
        tvClose=findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, while the dialog is still showing, and the dialog
                // closes afterwards.
                cancellationInterfaces.cancelUser();
                dismiss();
            }
        });


    }
}
