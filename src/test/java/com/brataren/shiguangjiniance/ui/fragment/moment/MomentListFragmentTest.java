/*
 * Checks the moments list screen. It shows a sample entry when signed out or when loading fails,
 * and it loads the server's moments newest first, with a year label only where the year changes.
 * It also covers deleting through the row menu and a confirm dialog, and whether a main screen
 * already left reacts to a later sign-out and sign-in. Moments are seeded on the server with
 * MomentScreens.seedMoment and read back with serverMoments, so what the screen shows can be
 * compared with what the server holds.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBinding;
import com.brataren.shiguangjiniance.databinding.FragmentMomentListBinding;
import com.brataren.shiguangjiniance.ui.SettingActivity;
import com.brataren.shiguangjiniance.ui.SettingActivityTest;
import com.brataren.shiguangjiniance.ui.fragment.RemindFlow;
import com.brataren.shiguangjiniance.view.dialog.TipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MomentListFragmentTest {

    /**
     * Reads the text of the TextView with that id inside a row. It throws when the id belongs to
     * another kind of view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutShowsTheSampleAndSignedInPullToRefreshShowsTheServersMomentsNewestFirst() throws Exception {
        // Nothing is signed in yet, so the list holds only the sample entry.
        TestServer.get();
        ContainerActivity activity = MomentScreens.openMoments();
        FragmentMomentListBinding binding = MomentScreens.listBinding(activity);
        RecyclerView rv = binding.rv;
        assertEquals(activity.getString(R.string.diyici_jilu), text(MomentScreens.row(rv, 0), R.id.tv_content));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());

        String accountId = TestServer.signIn("13911000001");
        // The moments are seeded out of date order so that sorting shows up. Only the call whose
        // last argument is true attaches a picture, and its URL is kept for the check below.
        MomentScreens.seedMoment(accountId, "去年的海", "2023-08-01 09:15", "青岛", false);
        String pic = MomentScreens.seedMoment(accountId, "春天的花", "2024-03-02 18:40", "杭州西湖", true);
        MomentScreens.seedMoment(accountId, "冬天的雪", "2024-12-24 07:05", "", false);

        // autoRefresh runs the pull-to-refresh load as though the user had pulled. The wait ends
        // once all three moments are in the adapter.
        binding.refreshLayout.autoRefresh();
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 3);

        // Rows are sorted by record time, newest first. The first row of each year shows the year,
        // a later row of the same year hides it, and the row after a change of year shows it
        // again. tv_time shows the HH:mm part of the record time.
        View first = MomentScreens.row(rv, 0);
        assertEquals("冬天的雪", text(first, R.id.tv_content));
        assertEquals("2024", text(first, R.id.tv_year));
        assertEquals("07:05", text(first, R.id.tv_time));
        View second = MomentScreens.row(rv, 1);
        assertEquals("春天的花", text(second, R.id.tv_content));
        assertEquals(View.GONE, second.findViewById(R.id.tv_year).getVisibility());
        assertEquals("18:40", text(second, R.id.tv_time));
        RecyclerView pictures = second.findViewById(R.id.recyclerview);
        assertEquals(pic, ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0));
        View third = MomentScreens.row(rv, 2);
        assertEquals("去年的海", text(third, R.id.tv_content));
        assertEquals(View.VISIBLE, third.findViewById(R.id.tv_year).getVisibility());
        assertEquals("2023", text(third, R.id.tv_year));
        assertTrue(pic.contains("/files/"));
    }

    @Test
    public void deleteFromTheRowMenuAsksFirstThenRemovesTheMomentHereAndOnTheServer() throws Exception {
        String accountId = TestServer.signIn("13911000002");
        MomentScreens.seedMoment(accountId, "留下的", "2024-01-01 08:00", "", false);
        MomentScreens.seedMoment(accountId, "要删的", "2024-02-01 08:00", "", false);
        ContainerActivity activity = MomentScreens.openMoments();
        RecyclerView rv = MomentScreens.listBinding(activity).rv;
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);

        // The first pass cancels in the confirm dialog with tv_close, and both moments stay. Row 0
        // is the newer moment.
        MomentScreens.row(rv, 0).findViewById(R.id.iv_more).performClick();
        TestServer.idle();
        MomentScreens.findText("删除").performClick();
        TestServer.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof TipDialog);
        assertEquals(activity.getString(R.string.quedingshanchu_shunjian), ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_close).performClick();
        TestServer.idle();
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());

        MomentScreens.row(rv, 0).findViewById(R.id.iv_more).performClick();
        TestServer.idle();
        MomentScreens.findText("删除").performClick();
        TestServer.idle();
        // Agreeing removes the row at once. The server copy is removed asynchronously, so the
        // server list is polled until one moment is left.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        TestServer.idle();
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals("留下的", text(MomentScreens.row(rv, 0), R.id.tv_content));
        TestServer.await(() -> MomentScreens.serverMoments(accountId).size() == 1);
        assertEquals("留下的", MomentScreens.serverMoments(accountId).get(0).getContent());
    }

    /**
     * Opens a main screen and leaves it as after back, then signs out and in again from a second
     * main screen. The second screen's moments list must load once and show the sample entry.
     */
    @Test
    public void aMainScreenLeftWithBackIgnoresSigningOutAndInOnTheNextOne() throws Exception {
        String mobile = "13900000311";
        TestServer.signIn(mobile);
        // The first screen's home list, categories and moments all finish loading before it is
        // left. finish followed by pause, stop and destroy takes it through the lifecycle of
        // leaving with back.
        ActivityController<ContainerActivity> left = Robolectric.buildActivity(ContainerActivity.class, new Intent()).setup();
        left.get().findViewById(R.id.ll_moment).performClick();
        TestServer.idle();
        // the lists answer before the screen is left: what this checks is the sign-in and sign-out events
        FragmentHomeBinding leftHome = RemindFlow.page(left.get());
        RecyclerView leftMoments = MomentScreens.listBinding(left.get()).rv;
        TestServer.await(() -> leftHome.rv.getAdapter().getItemCount() == 1 && RemindFlow.shared(left.get()).getCategoryList() != null
                && ((BaseQuickAdapter<?, ?>) leftMoments.getAdapter()).getData().size() == 1);
        left.get().finish();
        left.pause().stop().destroy();

        ContainerActivity main = SettingActivityTest.openMyTab();
        // Menu row 3 starts SettingActivity, and that intent is used to build it directly.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, SettingActivityTest.clickMenu(main, 3)).setup().get();
        // Signs out, then confirms in the dialog with tv_agree.
        settings.mBinding.tvOutlogin.performClick();
        TestServer.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        TestServer.idle();
        // With no one signed in, tapping the name leads to sign-in, and signInOnScreen completes
        // it on that screen.
        main.findViewById(R.id.tv_name).performClick();
        TestServer.signInOnScreen(mobile);
        main.findViewById(R.id.ll_moment).performClick();
        TestServer.idle();
        RecyclerView rv = MomentScreens.listBinding(main).rv;
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals(main.getString(R.string.diyici_jilu), text(MomentScreens.row(rv, 0), R.id.tv_content));
    }

    @Test
    public void anErrorStatusFromTheServerShowsTheSampleAndStopsLoading() throws Exception {
        TestServer.signIn("13911000009");
        HttpServer unavailable = MomentScreens.answeringServer(503, "");
        try {
            ContainerActivity activity = MomentScreens.openMoments();
            FragmentMomentListBinding binding = MomentScreens.listBinding(activity);
            // isLoading turning false marks the end of the failed load.
            TestServer.await(() -> !binding.getVm().isLoading.get());
            assertEquals(1, ((BaseQuickAdapter<?, ?>) binding.rv.getAdapter()).getData().size());
            assertEquals(activity.getString(R.string.diyici_jilu), text(MomentScreens.row(binding.rv, 0), R.id.tv_content));
        } finally {
            // The answering server is stopped in finally, so a failed assertion does not leave it
            // answering the following tests.
            unavailable.stop(0);
            TestServer.get();
        }
    }
}
