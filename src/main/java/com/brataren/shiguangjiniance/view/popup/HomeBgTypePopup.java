/*
 * Popup for choosing a home background type, 0, 1 or 2, plus a seek bar value that is shown only
 * for non-zero types. Each tap or slider move is reported at once through
 * HomeBgInterfaces.setType, together with the current type field. Type 2 requires the VIP_STATUS
 * preference to be true; otherwise openVip is called and nothing changes. The seek bar is looked
 * up in onViewCreated, so setType must not run before the content view exists.
 */
package com.brataren.shiguangjiniance.view.popup;

import android.content.Context;
import android.view.View;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.xw.repo.BubbleSeekBar;

import razerdp.basepopup.BasePopupWindow;

public class HomeBgTypePopup extends BasePopupWindow {

    private BubbleSeekBar seekBar;
    /**
     * Current type, 0 to 2. Type 0 hides the seek bar.
     */
    private int type;
    /**
     * Initial seek bar value. A value of 0 means none was stored, and 220 is used instead.
     */
    private int progress;
    private HomeBgInterfaces homeBgInterfaces;

    public HomeBgTypePopup(Context context, HomeBgInterfaces homeBgInterfaces, int type, int progress) {
        super(context);
        this.homeBgInterfaces = homeBgInterfaces;
        this.type = type;
        this.progress = progress;
        setContentView(R.layout.popup_home_bg_type);
    }

    public interface HomeBgInterfaces {
        void openVip();

        void setType(int type, int progress);
    }

    /**
     * Repeats the setup from onViewCreated for a new type and progress. It dereferences seekBar,
     * so it needs the view to be created first.
     */
    public void setType(int type, int progress) {
        this.type = type;
        this.progress = progress;
        if (type != 0) {
            seekBar.setVisibility(View.VISIBLE);
            if (progress != 0) {
                seekBar.setProgress(progress);
            } else {
                // A stored progress of 0 falls back to 220. For example, type 1 with progress 0
                // shows the bar at 220.
                seekBar.setProgress(220);
            }
        } else {
            seekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the constructor's type and progress to the seek bar, then wires up the three options
     * and the slider.
     */
    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        seekBar = findViewById(R.id.sb_img);
        if (type != 0) {
            seekBar.setVisibility(View.VISIBLE);
            if (progress != 0) {
                seekBar.setProgress(progress);
            } else {
                seekBar.setProgress(220);
            }
        } else {
            seekBar.setVisibility(View.GONE);
        }
        // Type 0 hides the bar and always reports a fixed progress of 100, whatever the bar holds.
        findViewById(R.id.ll_touming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.GONE);
                type = 0;
                homeBgInterfaces.setType(type, 100);
            }
        });
        findViewById(R.id.ll_kuhei).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekBar.setVisibility(View.VISIBLE);
                type = 1;
                // Picking type 1 resets the bar to 110, and that value is reported along with the
                // new type.
                seekBar.setProgress(110);
                homeBgInterfaces.setType(type, seekBar.getProgress());
            }
        });
        findViewById(R.id.rl_nuanbai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without VIP status, the type stays as it was and the caller is only asked to
                // open the VIP flow.
                if (SPUtils.getInstance().getBoolean("VIP_STATUS", false)) {
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setProgress(110);
                    type = 2;
                    homeBgInterfaces.setType(type, seekBar.getProgress());
                } else {
                    homeBgInterfaces.openVip();
                }
            }
        });
        // Every progress change, whether from the user or from setProgress, forwards the current
        // type with the new value. This includes the setProgress calls in the click handlers
        // above.
        seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                homeBgInterfaces.setType(type, progress);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {

            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }
}
