/*
 * Checks what the "my" tab of the main screen shows and opens, both before and after sign-in, and
 * how it reacts when a stored sign-in has expired. Both tests reach the tab through
 * SettingActivityTest.openMyTab. The tab draws from values held in SPUtils, so each test writes
 * those keys before it opens the tab. TestServer supplies the accounts the server side answers
 * for.
 */
package com.brataren.shiguangjiniance.ui.fragment;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;
import com.brataren.shiguangjiniance.ui.SettingActivity;
import com.brataren.shiguangjiniance.ui.SettingActivityTest;
import com.brataren.shiguangjiniance.ui.UserInfoActivity;
import com.brataren.shiguangjiniance.ui.UserInfoActivityTest;
import com.brataren.shiguangjiniance.ui.fragment.setting.BgFragment;
import com.brataren.shiguangjiniance.ui.fragment.setting.FeedbackFragment;
import com.brataren.shiguangjiniance.ui.fragment.setting.SafeFragment;
import com.brataren.shiguangjiniance.utils.SPUtils;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Account;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {


    /** Clicks row position of the menu; returns the started screen: an activity class, or the fragment a ContainerActivity opens. */
    private static String clickMenu(ContainerActivity main, int position) {
        // SettingActivityTest.clickMenu returns the Intent the row click started. When that Intent
        // targets ContainerActivity, the screen is the fragment class named in its FRAGMENT_NAME
        // extra; otherwise it is the target activity's class name. Both cases therefore compare as
        // plain class names.
        Intent next = SettingActivityTest.clickMenu(main, position);
        return next.getComponent().getClassName().equals(ContainerActivity.class.getName())
                ? next.getStringExtra(ContainerActivity.FRAGMENT_NAME) : next.getComponent().getClassName();
    }

    /**
     * Signed out, rows 0 and 2 lead to LoginActivityNew, while rows 1 and 3 open their screens
     * either way. Once signed in, rows 0 and 2 open BgFragment and FeedbackFragment instead.
     */
    @Test
    public void signedOutAsksSignInForWallpaperAndFeedbackSignedInShowsTheProfile() throws Exception {
        // The server is obtained before any sign-in, so this first opening of the tab shows the
        // signed-out text checked next.
        TestServer.get();
        ContainerActivity main = SettingActivityTest.openMyTab();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        // img_1 is GONE here and must turn VISIBLE once VIP_STATUS is true further down.
        assertEquals(View.GONE, main.findViewById(R.id.img_1).getVisibility());
        assertEquals(LoginActivityNew.class.getName(), clickMenu(main, 0));
        assertEquals(SafeFragment.class.getName(), clickMenu(main, 1));
        assertEquals(LoginActivityNew.class.getName(), clickMenu(main, 2));
        assertEquals(SettingActivity.class.getName(), clickMenu(main, 3));

        // The expiry and head image are set on the server's account record, and the same values
        // are copied into the SPUtils keys. The tab is only rebuilt after all four keys are
        // written, so it shows exactly these values.
        StubServer server = TestServer.get();
        String accountId = TestServer.signIn("13900000401");
        Account account = server.account(accountId);
        account.vipExpire = LocalDate.now().plusMonths(1);
        // This URL is only compared with the model handed to Glide at the img_head check below.
        account.headImg = server.baseUrl() + "/files/none.jpg";
        // LocalDate.toString gives yyyy-MM-dd, and tv_time must show the fixed prefix followed by
        // exactly that string.
        String expiry = account.vipExpire.toString();
        SPUtils.getInstance().put("NICK_NAME", account.nickname);
        SPUtils.getInstance().put("HEAD_IMG", account.headImg);
        SPUtils.getInstance().put("VIP_STATUS", true);
        SPUtils.getInstance().put("VIP_TIME", expiry);
        // Opening the tab again builds a new screen, so it reads the keys just written rather than
        // the signed-out state of the first one.
        main = SettingActivityTest.openMyTab();
        assertEquals("用户0401", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("会员有效期至" + expiry, ((TextView) main.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_1).getVisibility());
        assertEquals(account.headImg, UserInfoActivityTest.glideModel(main.findViewById(R.id.img_head)));
        main.findViewById(R.id.tv_name).performClick();
        // Tapping the name while signed in starts no activity at all.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(BgFragment.class.getName(), clickMenu(main, 0));
        assertEquals(FeedbackFragment.class.getName(), clickMenu(main, 2));
    }

    /**
     * Keeps a reference to the first screen's name view, then makes a request with an account id
     * the server rejects. The held view must fall back to the signed-out text, a toast must
     * appear, ACCOUNT_ID must be cleared and the sign-in activity must be started.
     */
    @Test
    public void anExpiredSignInGoesBackToTheSignedOutLookAndOpensSignIn() throws Exception {
        TestServer.signIn("13900000402");
        // NICK_NAME is written by hand so the tab shows a signed-in name before the sign-in
        // expires.
        SPUtils.getInstance().put("NICK_NAME", "用户0402");
        ContainerActivity main = SettingActivityTest.openMyTab();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("用户0402", name.getText().toString());
        // Idling first lets the startup work finish. Clearing the started activities means
        // getNextStartedActivity at the end sees only what the expiry starts.
        idle();
        shadowOf(main.getApplication()).clearNextStartedActivities();

        // The server no longer knows the stored account: its next answer is 9991.
        SPUtils.getInstance().put("ACCOUNT_ID", "expired-account");
        // The click on tvZhuxiao in a fresh UserInfoActivity is the request that meets the expired
        // answer. The name view polled next belongs to the earlier screen, so the reset must reach
        // a screen that is already open.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.mBinding.tvZhuxiao.performClick();
        TestServer.await(() -> "点击登录".equals(name.getText().toString()));
        assertEquals("账号登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // After the reset the stored id reads back as an empty string.
        assertEquals("", SPUtils.getInstance().getString("ACCOUNT_ID"));
        assertEquals(LoginActivityNew.class.getName(), shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
