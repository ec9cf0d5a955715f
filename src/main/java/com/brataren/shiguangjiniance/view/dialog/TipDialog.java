/*
 * Shows a two-button confirm dialog with the caller's title, body and button labels, and runs the
 * caller's agree callback when the agree button is tapped. The constructor stores the texts, and
 * onCreate copies them into the views, so they must be chosen before the dialog is first shown.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;

public class TipDialog extends Dialog {

    /**
     * Called before the dialog closes on an agree tap. It must not be null, because the click
     * handler calls it directly.
     */
    private OutLoginInterfaces outLoginInterfaces;
    private TextView tvTitle, tvContent, tvAgree, tvClose;
    private String title, content, agreeStr, closeStr;

    public TipDialog(Context context, OutLoginInterfaces outLoginInterfaces, String title, String content, String agreeStr, String closeStr) {
        super(context, R.style.CustomProgressDialog);
        this.outLoginInterfaces = outLoginInterfaces;
        this.title = title;
        this.content = content;
        this.agreeStr = agreeStr;
        this.closeStr = closeStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_out_login);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvClose = findViewById(R.id.tv_close);
        // Concatenating with an empty string turns a null content or title into the text "null"
        // instead of passing null. The two button labels are set exactly as given.
        tvContent.setText("" + content);
        tvTitle.setText("" + title);
        tvAgree.setText(agreeStr);
        tvClose.setText(closeStr);

        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outLoginInterfaces.agree();
                dismiss();
            }
        });


    }

    public interface OutLoginInterfaces {
        void agree();
    }
}
