/*
 * Follows the lock setting on the security screen through a full cycle: setting a pattern by
 * drawing it twice, the next launch being routed to the lock screen, a failed removal that keeps
 * the lock, and a removal with the right pattern. Each lock screen is a second ContainerActivity
 * started by the security screen; openLock and back move both activities through pause, stop,
 * restart and resume, so the security screen's switch is read only after it has resumed.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databinding.FragmentLockBinding;
import com.brataren.shiguangjiniance.databinding.FragmentSafeBinding;
import com.brataren.shiguangjiniance.ui.SplashActivity;
import com.brataren.shiguangjiniance.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SafeFragmentTest {


    private static ActivityController<ContainerActivity> open(Intent intent) {
        ActivityController<ContainerActivity> c = Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        idle();
        return c;
    }

    /**
     * The caller's target type decides B, so a mismatch surfaces as a ClassCastException at the
     * assignment; the fragment is found under its class name as tag.
     */
    @SuppressWarnings("unchecked")
    private static <B> B binding(ContainerActivity activity, Class<? extends Fragment> page) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(page.getName());
        return (B) DataBindingUtil.getBinding(f.requireView());
    }

    /** Taps the lock row of the security screen and opens the lock screen it starts. */
    private static ActivityController<ContainerActivity> openLock(ActivityController<ContainerActivity> safe, FragmentSafeBinding sb) {
        sb.clLock.performClick();
        idle();
        // The lock screen does not open in place: the click starts a new activity, whose intent is
        // taken from the shadow and built here.
        Intent next = shadowOf(safe.get()).getNextStartedActivity();
        assertEquals(LockFragment.class.getName(), next.getStringExtra(ContainerActivity.FRAGMENT_NAME));
        // The security screen is paused and stopped as it would be beneath the new screen, so the
        // later restart and resume in back run its resume path.
        safe.pause().stop();
        return open(next);
    }

    private static void back(ActivityController<ContainerActivity> lock, ActivityController<ContainerActivity> safe) {
        assertTrue(lock.get().isFinishing());
        lock.pause().stop().destroy();
        safe.restart().resume();
        idle();
    }

    private static String tip(FragmentLockBinding lb) {
        return lb.tvTitle.getText().toString();
    }

    @Test
    public void lockIsSetWithTheSamePatternTwiceAskedAtLaunchAndRemovedWithTheRightOne() {
        SPUtils.getInstance().put("FIRST_DIALOG", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra(ContainerActivity.FRAGMENT_NAME, SafeFragment.class.getName());
        ActivityController<ContainerActivity> safe = open(intent);
        FragmentSafeBinding sb = binding(safe.get(), SafeFragment.class);
        assertFalse(sb.sb.isChecked());

        // Set: too short, then a second drawing that differs, are refused.
        ActivityController<ContainerActivity> lock = openLock(safe, sb);
        FragmentLockBinding lb = binding(lock.get(), LockFragment.class);
        // Three cells are refused and the first prompt stays; four cells are accepted as a first
        // drawing and the second-drawing prompt follows.
        LockFragmentTest.draw(lb.patternLockView, 0, 1, 2);
        assertEquals("请绘制手势密码", tip(lb));
        LockFragmentTest.draw(lb.patternLockView, 0, 1, 2, 4);
        assertEquals("请再次绘制手势密码", tip(lb));
        // A second drawing that differs only in its last cell is rejected, and the screen stays
        // open for another try.
        LockFragmentTest.draw(lb.patternLockView, 0, 1, 2, 5);
        assertEquals("两次绘制的密码不一致，请重新绘制", tip(lb));
        assertFalse(lock.get().isFinishing());
        LockFragmentTest.draw(lb.patternLockView, 0, 1, 2, 4);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // The saved password is the cell numbers in drawing order: 0, 1, 2, 4 gives 0124.
        assertEquals("0124", SPUtils.getInstance().getString("PASSWORD"));
        back(lock, safe);
        assertTrue(sb.sb.isChecked());
        assertTrue(SPUtils.getInstance().getBoolean("LOCK_WHEN_LOAD"));

        // The next launch opens the lock screen.
        TestServer.get();
        // The splash routes from SPUtils: with LOCK_WHEN_LOAD now true, the activity it starts
        // asks for the LOCK fragment.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array holds the intent because the lambda may only capture effectively
        // final locals; await repeats the check until the splash has started something.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertEquals("LOCK", next[0].getStringExtra(ContainerActivity.FRAGMENT_NAME));

        // Remove: wrong patterns count down 3, 2, then the screen leaves with the lock kept.
        lock = openLock(safe, sb);
        lb = binding(lock.get(), LockFragment.class);
        // In removal mode the third wrong pattern already exits with a toast, unlike the four
        // wrong tries allowed at launch; the saved password and the switch are unchanged
        // afterwards.
        LockFragmentTest.draw(lb.patternLockView, 3, 6, 7, 8);
        assertEquals("密码错误，还可以再输入3次", tip(lb));
        LockFragmentTest.draw(lb.patternLockView, 3, 6, 7, 8);
        assertEquals("密码错误，还可以再输入2次", tip(lb));
        assertFalse(lock.get().isFinishing());
        LockFragmentTest.draw(lb.patternLockView, 3, 6, 7, 8);
        assertEquals("密码错误次数过多，即将退出", ShadowToast.getTextOfLatestToast());
        back(lock, safe);
        assertEquals("0124", SPUtils.getInstance().getString("PASSWORD"));
        assertTrue(sb.sb.isChecked());

        lock = openLock(safe, sb);
        lb = binding(lock.get(), LockFragment.class);
        // A fresh lock screen is opened since the failed one finished; the right pattern then sets
        // PASSWORD to an empty string and LOCK_WHEN_LOAD to false.
        LockFragmentTest.draw(lb.patternLockView, 0, 1, 2, 4);
        assertEquals("取消密码成功", ShadowToast.getTextOfLatestToast());
        back(lock, safe);
        assertEquals("", SPUtils.getInstance().getString("PASSWORD"));
        assertFalse(SPUtils.getInstance().getBoolean("LOCK_WHEN_LOAD"));
        assertFalse(sb.sb.isChecked());
    }
}
