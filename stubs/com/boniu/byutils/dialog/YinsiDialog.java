// Stand-in for the maker's com.boniu.byutils YinsiDialog (privacy consent), not served by any registry: only what the app calls.
package com.boniu.byutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The privacy-consent dialog shown on first start: a short text, the two agreement links
 * (user agreement, privacy policy), and agree / close buttons. Agree and close dismiss the
 * dialog before calling back; the links only call back. The back key does not dismiss it: only
 * agree and close leave it.
 */
public class YinsiDialog extends Dialog {

    private final YinsiInterfaces mInterfaces;

    public YinsiDialog(Context context, YinsiInterfaces interfaces) {
        super(context);
        mInterfaces = interfaces;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        LinearLayout box = DialogViews.box(c, "用户协议和隐私政策", "感谢您使用本应用！我们依据相关法律制定了《用户协议》和《隐私政策》，"
                + "请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述协议。");

        LinearLayout links = new LinearLayout(c);
        links.setGravity(Gravity.CENTER);
        TextView yonghu = link(c, "《用户协议》");
        yonghu.setOnClickListener(v -> {
            if (mInterfaces != null) mInterfaces.yonghuWeb();
        });
        TextView yinsi = link(c, "《隐私政策》");
        yinsi.setOnClickListener(v -> {
            if (mInterfaces != null) mInterfaces.yinsiWeb();
        });
        links.addView(yonghu);
        links.addView(yinsi);
        box.addView(links);

        DialogViews.finish(this, box, "不同意", () -> {
            if (mInterfaces != null) mInterfaces.close();
        }, "同意", () -> {
            if (mInterfaces != null) mInterfaces.agree();
        });
    }

    private static TextView link(Context c, String text) {
        TextView view = new TextView(c);
        view.setText(text);
        view.setTextColor(0xFF3F7FFF);
        int pad = (int) (6 * c.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public interface YinsiInterfaces {
        void agree();

        void close();

        /** The privacy policy link. */
        void yinsiWeb();

        /** The user agreement link. */
        void yonghuWeb();
    }
}
