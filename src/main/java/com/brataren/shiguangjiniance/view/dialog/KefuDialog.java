/*
 * Offers two contact choices and a close control. Each choice dismisses the dialog and then passes
 * a type code and a fixed string to the caller's DialogClick. Type 1 goes with the ll_wx row and
 * type 2 with the ll_qq row, so callers branch on the type rather than on the text.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brataren.shiguangjiniance.R;

public class KefuDialog extends Dialog {

    private ImageView ivImage;

    /**
     * Public and set by the constructor. Both contact rows call it without a null check.
     */
    public DialogClick dialogClick;


    public KefuDialog(@NonNull Context context, DialogClick dialogClick) {
        super(context, R.style.CustomProgressDialog);
        this.dialogClick = dialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu);

        ivImage = findViewById(R.id.iv_image);

        findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here dismiss comes first, so the callback runs after the dialog has been asked
                // to close, unlike the other dialogs here, which call back before dismissing.
                dismiss();
                dialogClick.dialogClick(1,"example_service");

            }
        });
        findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dialogClick.dialogClick(2,"100000000");
            }
        });

        findViewById(R.id.img_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface DialogClick {
        void dialogClick(int type,String text);
    }
}
