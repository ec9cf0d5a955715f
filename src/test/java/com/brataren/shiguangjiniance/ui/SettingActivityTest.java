/*
 * Checks the settings screen reached from the main screen's My tab: signing out through its
 * confirm dialog, the two agreement pages, cache clearing and the system app-details page.
 * openMyTab and clickMenu are public static helpers. They open the main screen on the My tab and
 * click a menu row, returning the intent that row started. Each test then builds the target
 * activity from that intent itself.
 */
package com.brataren.shiguangjiniance.ui;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.utils.SPUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {


    /** The main screen (as the launcher opens it) on the My tab. */
    public static ContainerActivity openMyTab() {
        // An empty Intent opens the main screen as the launcher would. Each idle runs the work
        // posted to the paused main looper, so the tab's views are filled before use.
        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup().get();
        idle();
        main.findViewById(R.id.ll_my).performClick();
        idle();
        return main;
    }

    /** Clicks row position of the My tab's menu and returns the intent it started. */
    public static Intent clickMenu(ContainerActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.recyclerview);
        // The RecyclerView is measured and laid out by hand, at 1000x2000, so that it creates view
        // holders. Without this, findViewHolderForAdapterPosition returns null and the click
        // throws.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signOutAfterTheConfirmDialogClearsTheAccountAndTheMyTab() throws Exception {
        TestServer.signIn("13900000201");
        SPUtils.getInstance().put("NICK_NAME", "用户0201");
        ContainerActivity main = openMyTab();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("用户0201", name.getText().toString());

        // The test relies on menu row 3 starting the settings screen.
        Intent settings = clickMenu(main, 3);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        // The sign-out entry is expected to be visible while an account is stored.
        assertEquals(View.VISIBLE, activity.mBinding.tvOutlogin.getVisibility());
        activity.mBinding.tvOutlogin.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_agree is the confirm button on the latest dialog.
        dialog.findViewById(R.id.tv_agree).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("", SPUtils.getInstance().getString("ACCOUNT_ID"));
        assertEquals("", SPUtils.getInstance().getString("MOBILE"));
        assertEquals(View.GONE, activity.mBinding.tvOutlogin.getVisibility());
        assertEquals(View.GONE, activity.mBinding.rlUser.getVisibility());
        // name belongs to the main activity that stays open behind settings, so this checks that
        // signing out also refreshed the My tab.
        assertEquals("点击登录", name.getText().toString());
    }

    @Test
    public void settingsOpenTheAgreementsClearTheCacheAndOpenTheAppSettings() throws Exception {
        // No account is stored in this test, so the user row is expected to be hidden.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("版本号：v1.0.1", activity.mBinding.tvVersion.getText().toString());
        assertEquals(View.GONE, activity.mBinding.rlUser.getVisibility());

        activity.mBinding.rlYonghu.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("用户协议", page.mBinding.titleInclude.tvTitle.getText().toString());
        activity.mBinding.rlYinsi.performClick();
        web = shadowOf(activity).getNextStartedActivity();
        page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("隐私协议", page.mBinding.titleInclude.tvTitle.getText().toString());

        // The file sits inside a subfolder, to check that cache clearing removes nested content
        // and not only top-level files.
        File cached = new File(activity.getCacheDir(), "old/pic.jpg");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        activity.mBinding.rlHuancun.performClick();
        assertFalse(cached.exists());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());

        activity.mBinding.rlQuanxian.performClick();
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.getAction());
        // The settings intent targets this app through a package: URI.
        assertEquals(Uri.parse("package:com.brataren.shiguangjiniance"), app.getData());
    }
}
