/*
 * Exercises the pattern lock shown at launch: launchLocked stores a lock and its pattern in
 * SPUtils, runs the splash flow until it routes to the LOCK screen and builds that screen, and
 * draw feeds touch gestures across pattern cells. A right pattern finishes the lock and starts the
 * main screen, a too-short one only prompts, and wrong ones count the remaining tries down until
 * the screen closes without starting anything.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.ui.SplashActivityTest;
import com.brataren.shiguangjiniance.ui.fragment.MainFragment;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.patternlock.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pattern lock at launch (LockFragment in CHECK_LOCK mode). */
@RunWith(RobolectricTestRunner.class)
public class LockFragmentTest {

    /** Opens the app with the lock on (pattern Z: cells 0,1,2,4,6,7,8) and returns the lock screen. */
    private static Activity launchLocked() {
        TestServer.get();
        SPUtils.getInstance().put("FIRST_DIALOG", true);
        SPUtils.getInstance().put("LOCK_WHEN_LOAD", true);
        // The password is stored as the drawn cell numbers in order, so the Z pattern 0, 1, 2, 4,
        // 6, 7, 8 is saved as 0124678.
        SPUtils.getInstance().put("PASSWORD", "0124678");
        Intent intent = SplashActivityTest.launch();
        assertEquals("LOCK", intent.getStringExtra(ContainerActivity.FRAGMENT_NAME));
        Activity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drags a finger across the given cells (row * 3 + column) of the pattern view. */
    private static void draw(Activity activity, int... cells) {
        draw((PatternLockView) activity.findViewById(R.id.pattern_lock_view), cells);
    }

    /** Drags a finger across the dots given as row*3+col. */
    static void draw(PatternLockView view, int... cells) {
        // The view must already be laid out, since cell centres come from its size; at least one
        // cell is required, because cells[cells.length - 1] is read.
        assertTrue(view.getWidth() > 0);
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        // The loop runs cells.length + 1 times: DOWN first, MOVE in between, and an extra UP at
        // the last cell again. For 0, 1, 2 that is DOWN at 0, MOVE at 1, MOVE at 2, UP at 2, each
        // 20 ms after the previous event.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each cell is touched at its centre: cell 4 is column 4 % 3 = 1 and row 4 / 3 = 1, so
            // x = 1.5 * w and y = 1.5 * h.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, (cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling the main looper lets work posted during the gesture run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screen(Activity activity) {
        // The joined text serves both as the text searched and as the failure message, so a failed
        // check prints what the screen showed.
        return String.join(" | ", SplashActivityTest.show("lock screen", activity.getWindow().getDecorView()));
    }

    @Test
    public void rightPatternOpensTheMainScreen() {
        Activity lock = launchLocked();
        draw(lock, 0, 1, 2, 4, 6, 7, 8);
        assertTrue(lock.isFinishing());
        Intent main = shadowOf(lock).getNextStartedActivity();
        assertEquals(MainFragment.class.getName(), main.getStringExtra(ContainerActivity.FRAGMENT_NAME));
        ContainerActivity next = Robolectric.buildActivity(ContainerActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
    }

    @Test
    public void shortAndWrongPatternsAreToldAndWrongOnesCountDownToClosing() {
        Activity lock = launchLocked();
        // A three-cell drawing is answered with the drawing prompt and, as the countdown starting
        // at 3 shows, uses up no try.
        draw(lock, 0, 1, 2);
        String shown = screen(lock);
        assertTrue(shown, shown.contains("请绘制手势密码"));
        for (int left = 3; left >= 1; left--) {
            draw(lock, 0, 3, 6, 7, 8);
            shown = screen(lock);
            assertTrue(shown, shown.contains("密码错误，还可以再输入" + left + "次"));
            assertFalse(lock.isFinishing());
        }
        // After three counted misses, one more wrong pattern finishes the lock screen without
        // starting the main screen.
        draw(lock, 0, 3, 6, 7, 8);
        assertTrue(lock.isFinishing());
        assertNull(shadowOf(lock).getNextStartedActivity());
    }
}
