/*
 * Drives the add-moment screen end to end. It types text against the 120-character limit, answers
 * the picture picker with files, chooses a time on a wheel dialog and publishes, then checks both
 * the list screen and the server's stored moment. openAdd stores the list screen, the add screen
 * and the add fragment's binding in fields that pick, images and the tests all read, so every test
 * calls openAdd first. The last test publishes while MomentScreens.answeringServer answers with a
 * fixed failure, once as a rejection in the body and once as an HTTP 503.
 */
package com.brataren.shiguangjiniance.ui.fragment.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.bean.MomentResponse;
import com.brataren.shiguangjiniance.databind.moment.MomentAddViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentMomentAddBinding;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MomentAddFragmentTest {

    /**
     * The three fields are set by openAdd: the list screen, the add screen started from it, and
     * the add page's binding.
     */
    private ContainerActivity mList;
    private ContainerActivity mAdd;
    private FragmentMomentAddBinding mBinding;

    /** Signs in, opens the moments tab and clicks its add button. */
    private void openAdd(String mobile) throws Exception {
        TestServer.signIn(mobile);
        mList = MomentScreens.openMoments();
        mAdd = MomentScreens.openAdd(mList);
        // The add screen's first fragment is the add page, and its root view carries the binding.
        mBinding = DataBindingUtil.getBinding(mAdd.getSupportFragmentManager().getFragments().get(0).requireView());
    }

    private List<MomentAddViewModel.MomentImage> images() {
        // This is the view model's list of picture tiles. It includes a trailing empty tile whose
        // close button is hidden, so a size of 1 means no picture has been picked yet.
        return mBinding.getVm().momentImages;
    }

    /** Clicks the tile at position and answers the album's system picker with a file. */
    private void pick(int position, File file) {
        // Clicking the thumb starts a GET_CONTENT picker for a result, which the test answers with
        // a file URI. The count is taken before answering, and the new picture is added
        // asynchronously, so the method polls until the list has grown by exactly one.
        MomentScreens.row(mBinding.rv, position).findViewById(R.id.iv_thumb).performClick();
        TestServer.idle();
        Intent picker = shadowOf(mAdd).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        int before = images().size();
        shadowOf(mAdd).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestServer.await(() -> images().size() == before + 1);
    }

    private static void touch(View view, int action, float x, float y, long downTime) {
        // The event time is now, but the down time comes from the caller. A down, its moves and
        // the up that share one downTime therefore form a single gesture. Each event is recycled
        // after dispatch.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * The text stops at 120 characters, and the counter tracks the length against that cap.
     */
    @Test
    public void addWithTextPictureAndTimePublishesAndTheListShowsIt() throws Exception {
        openAdd("13911000005");
        String accountId = SPUtils.getInstance().getString("ACCOUNT_ID");
        StringBuilder full = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            full.append('字');
        }
        // The cursor is put at the end and one more character is inserted there. The length
        // staying at 120 shows the 121st character is not kept.
        mBinding.etContent.setText(full);
        mBinding.etContent.setSelection(120);
        mBinding.etContent.getText().insert(120, "多");
        assertEquals(120, mBinding.etContent.getText().length());
        assertEquals("120/120", mBinding.tvCount.getText().toString());
        mBinding.etContent.setText("海边的日落");
        assertEquals("5/120", mBinding.tvCount.getText().toString());

        // No VIP status is set for this account, so after one picture the next tile shows
        // VipDialog instead of the picker.
        pick(0, MomentScreens.image("sunset.png", Color.BLUE));
        assertTrue(images().get(0).isCloseBtnVisible());
        assertEquals(View.VISIBLE, MomentScreens.row(mBinding.rv, 0).findViewById(R.id.btn_close).getVisibility());
        MomentScreens.row(mBinding.rv, 1).findViewById(R.id.iv_thumb).performClick();
        TestServer.idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        ShadowDialog.getLatestDialog().dismiss();

        mBinding.llTime.performClick();
        TestServer.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first child of the timepicker view is treated as the year wheel. Down and up at y =
        // 1, its top edge, move it to an earlier year, which is why the chosen year must be before
        // the current one.
        View yearWheel = ((ViewGroup) picker.findViewById(R.id.timepicker)).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        touch(yearWheel, MotionEvent.ACTION_DOWN, yearWheel.getWidth() / 2f, 1, down);
        touch(yearWheel, MotionEvent.ACTION_UP, yearWheel.getWidth() / 2f, 1, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String time = mBinding.tvTime.getText().toString();
        // The time must read as four digits, two, two, then hours and minutes, e.g. the pattern
        // yyyy-MM-dd HH:mm.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertTrue(time, Integer.parseInt(time.substring(0, 4)) < Calendar.getInstance().get(Calendar.YEAR));
        picker.dismiss();

        // btnRight publishes. The add screen finishing signals success, after which the list must
        // hold exactly one item carrying this text.
        mBinding.includeTitleBar.btnRight.performClick();
        TestServer.await(mAdd::isFinishing);
        RecyclerView rv = MomentScreens.listBinding(mList).rv;
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1
                && "海边的日落".equals(((MomentResponse.ResultDTO) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getContent()));
        // The server keeps the chosen time unchanged and stores an empty address when no place was
        // picked. Its picture URL, under /files/, must be the first item of the row's picture
        // list.
        MomentResponse.ResultDTO saved = MomentScreens.serverMoments(accountId).get(0);
        assertEquals(time, saved.getRecordTime());
        assertEquals("", saved.getAddress());
        assertTrue(saved.getPic(), saved.getPic().contains("/files/"));
        RecyclerView pictures = MomentScreens.row(rv, 0).findViewById(R.id.recyclerview);
        assertEquals(saved.getPic(), ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().get(0));
    }

    /**
     * With VIP_STATUS true a second picture can be picked, giving two pictures plus the empty
     * tile, three tiles in all.
     */
    @Test
    public void vipPicturesReorderByDragAndRemoveAndWithoutPicturesTheMomentIsPublishedToo() throws Exception {
        openAdd("13911000006");
        String accountId = SPUtils.getInstance().getString("ACCOUNT_ID");
        SPUtils.getInstance().put("VIP_STATUS", true);
        pick(0, MomentScreens.image("a.png", Color.RED));
        pick(1, MomentScreens.image("b.png", Color.GREEN));
        MomentAddViewModel.MomentImage a = images().get(0);
        MomentAddViewModel.MomentImage b = images().get(1);
        assertEquals(3, images().size());

        // Idling first lets the list lay out, so the view holders at positions 0 and 1 exist.
        TestServer.idle();
        RecyclerView rv = mBinding.rv;
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        float y = first.getTop() + first.getHeight() / 2f;
        float x = first.getLeft() + first.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        // The down is followed by a one-second idle to hold the press. Ten moves, 50 ms apart,
        // then slide to 5 pixels past the second tile's right edge, and the up ends there. The two
        // pictures must come out swapped.
        touch(rv, MotionEvent.ACTION_DOWN, x, y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float target = second.getRight() + 5;
        for (int i = 1; i <= 10; i++) {
            touch(rv, MotionEvent.ACTION_MOVE, x + (target - x) * i / 10f, y, down);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touch(rv, MotionEvent.ACTION_UP, target, y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(b, images().get(0));
        assertEquals(a, images().get(1));

        // Each close click removes the picture at tile 0. After two clicks only the empty tile is
        // left, and its close button is hidden.
        MomentScreens.row(rv, 0).findViewById(R.id.btn_close).performClick();
        MomentScreens.row(rv, 0).findViewById(R.id.btn_close).performClick();
        TestServer.idle();
        assertEquals(1, images().size());
        assertTrue(!images().get(0).isCloseBtnVisible());

        mBinding.etContent.setText("只有文字");
        // Publishing with no picture stores an empty pic string.
        mBinding.includeTitleBar.btnRight.performClick();
        TestServer.await(mAdd::isFinishing);
        MomentResponse.ResultDTO saved = MomentScreens.serverMoments(accountId).get(0);
        assertEquals("只有文字", saved.getContent());
        assertEquals("", saved.getPic());
    }

    /**
     * Both a success=false answer and an HTTP 503 from the upload must remove the wait box and
     * toast. They must also keep the add screen open and store no moment.
     */
    @Test
    public void aRejectedOrFailedUploadTakesTheWaitBoxDownAndSaysSoWithoutPublishing() throws Exception {
        openAdd("13911000008");
        String accountId = SPUtils.getInstance().getString("ACCOUNT_ID");
        pick(0, MomentScreens.image("lost.png", Color.GRAY));
        mBinding.etContent.setText("没传上");
        // The wait box's text, used to check that no view still shows it.
        String waiting = mAdd.getString(R.string.zhengzaishangchuan);

        // Each answering server is stopped in finally, so a failed wait does not leave it
        // answering later requests.
        HttpServer rejecting = MomentScreens.answeringServer(200, "{\"success\":false,\"errorMsg\":\"没有收到文件\",\"data\":{\"lookUrl\":\"\"}}");
        try {
            mBinding.includeTitleBar.btnRight.performClick();
            TestServer.await(() -> mAdd.getString(R.string.shangchuanshibai).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            rejecting.stop(0);
        }
        // findText returns null when no view shows that text.
        assertNull(MomentScreens.findText(waiting));

        HttpServer unavailable = MomentScreens.answeringServer(503, "");
        try {
            mBinding.includeTitleBar.btnRight.performClick();
            TestServer.await(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            unavailable.stop(0);
            TestServer.get();
        }
        assertNull(MomentScreens.findText(waiting));
        assertFalse(mAdd.isFinishing());
        // Neither attempt published, so the server's list for this account is empty.
        assertTrue(MomentScreens.serverMoments(accountId).isEmpty());
    }
}
