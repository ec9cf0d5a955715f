/*
 * Drives the SMS sign-in screen under Robolectric against TestServer's server. The first test
 * stores a reminder and a moment for an account, drops the local sign-in, and checks that the main
 * screen hides both. It then signs in through LoginActivityNew and checks that the still-open main
 * activity refreshes its My tab name and its Moments list. The second test checks, by toast, each
 * input the screen refuses, and that a wrong code creates no account.
 */
package com.brataren.shiguangjiniance.ui;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityNewTest {


    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    /** Whether a laid-out TextView under root shows the text. */
    private static boolean shows(View root, String text) {
        // Only a detached view or a window's root is measured and laid out, at a fixed 1080x1920.
        // Children are then searched through the recursion without being laid out again, so list
        // items already exist when they are reached.
        if (root.getParent() == null || root.getRootView() == root) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        // A view matches only on its whole text, and visibility is not checked, so hidden text
        // counts too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void smsCodeSignsInAndRefreshesHomeMomentsAndMy() throws Exception {
        StubServer server = TestServer.get();
        String mobile = "13900000101";
        String accountId = TestServer.signIn(mobile);
        AuthApi api = ApiManager.getInstance().create(AuthApi.class);
        // execute() runs synchronously, so both items exist on the server before any screen
        // starts.
        api.addRemindInfo(json("{\"calendarType\":\"SOLAR\",\"isRemind\":\"NO\",\"lunarCalendar\":\"2024.05.20\",\"reminderTime\":-1,"
                + "\"notifyDate\":\"0\",\"remindDate\":1716134400000,\"repetition\":-1,\"name\":\"结婚纪念日\",\"remindIcon\":\"0\"}"), accountId).execute();
        api.addMomentInfo(json("{\"content\":\"海边的日落\",\"pic\":\"\",\"address\":\"\",\"recordTime\":\"2024-05-20 18:30\"}"), accountId).execute();
        // The local account is dropped while the server keeps the data, so the main screen opens
        // signed out.
        ApiHelper.cleanUser();

        ContainerActivity main = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup().get();
        idle();
        main.findViewById(R.id.ll_moment).performClick();
        idle();
        View root = main.getWindow().getDecorView();
        assertFalse(shows(root, "结婚纪念日") || shows(root, "海边的日落"));
        main.findViewById(R.id.ll_my).performClick();
        idle();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("点击登录", name.getText().toString());
        name.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());

        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class, next).setup().get();
        // substring(1) leaves the ten digits 3900000101, one short of a valid number. The get-code
        // button must stay unclickable until all eleven digits are typed.
        login.mBinding.edtPhone.setText(mobile.substring(1));
        assertFalse(login.mBinding.tvCode.isClickable());
        login.mBinding.edtPhone.setText(mobile);
        assertTrue(login.mBinding.tvCode.isClickable());
        login.mBinding.tvCode.performClick();
        // The wait ends on the countdown's first label, 60s, and the button must stay unclickable
        // while it counts down.
        TestServer.await(() -> "60s后重新获取".equals(login.mBinding.tvCode.getText().toString()));
        assertFalse(login.mBinding.tvCode.isClickable());

        login.mBinding.edtCode.setText(server.smsCode(mobile));
        login.mBinding.tvCheck.performClick();
        login.mBinding.tvLogin.performClick();
        TestServer.await(login::isFinishing);
        assertEquals(accountId, SPUtils.getInstance().getString("ACCOUNT_ID"));
        assertEquals(mobile, SPUtils.getInstance().getString("MOBILE"));
        // The My tab, already on screen, is expected to read 用户 followed by the number's last four
        // digits, here 0101, without being reopened.
        assertEquals("用户0101", name.getText().toString());
        main.findViewById(R.id.ll_moment).performClick();
        idle();
        TestServer.await(() -> shows(root, "结婚纪念日") && shows(root, "海边的日落"));
    }

    @Test
    public void wrongPhoneShortCodeUntickedAgreementAndWrongCodeAreRefused() {
        StubServer server = TestServer.get();
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        idle();
        // 23900000102 has eleven digits but starts with 2. Asking for a code answers 请输入手机号, while
        // submitting answers 请输入正确的手机号.
        login.mBinding.edtPhone.setText("23900000102");
        login.mBinding.tvCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login.mBinding.edtCode.setText("123456");
        // tvCheck toggles the agreement box. This click ticks it, the click after 000000 unticks
        // it, and the following click ticks it again.
        login.mBinding.tvCheck.performClick();
        login.mBinding.tvLogin.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String mobile = "13900000102";
        login.mBinding.edtPhone.setText(mobile);
        // The five-digit code is refused on its length while the box is still ticked.
        login.mBinding.edtCode.setText("12345");
        login.mBinding.tvLogin.performClick();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // 000000 has the right length, but no code was requested for this number, so the server is
        // expected to reject it once the box is ticked.
        login.mBinding.edtCode.setText("000000");
        login.mBinding.tvCheck.performClick();
        login.mBinding.tvLogin.performClick();
        assertEquals("请先勾选隐私协议与用户协议", ShadowToast.getTextOfLatestToast());

        login.mBinding.tvCheck.performClick();
        login.mBinding.tvLogin.performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused code must leave no account on the server and none stored locally.
        assertNull(server.accountId(mobile));
        assertEquals("", SPUtils.getInstance().getString("ACCOUNT_ID"));
    }
}
