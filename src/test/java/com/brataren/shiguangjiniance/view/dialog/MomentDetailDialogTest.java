/*
 * Seeds one moment with text, time and place, opens the moments list and taps its row to check
 * that MomentDetailDialog shows those fields and one picture page. Tapping the page starts the
 * full-screen image viewer with the picture, a reformatted time and the text as extras, and the
 * close button dismisses the dialog.
 */
package com.brataren.shiguangjiniance.view.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentScreens;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kunminx.dragger.ImageActivity;
import com.kunminx.dragger.config.DraggerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MomentDetailDialogTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOpensTheDetailWithPictureTextTimeAndPlaceAndThePictureOpensFullScreen() throws Exception {
        String accountId = TestServer.signIn("13911000003");
        String pic = MomentScreens.seedMoment(accountId, "傍晚的湖边", "2024-05-06 19:30", "杭州西湖", true);
        ContainerActivity activity = MomentScreens.openMoments();
        RecyclerView rv = MomentScreens.listBinding(activity).rv;
        // The rows come from the stub server, so the test waits until exactly one is in the
        // adapter before tapping it.
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);

        MomentScreens.row(rv, 0).performClick();
        TestServer.idle();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof MomentDetailDialog);
        assertTrue(detail.isShowing());
        assertEquals("傍晚的湖边", text(detail, R.id.tv_content));
        assertEquals("2024-05-06 19:30", text(detail, R.id.tv_time));
        assertEquals("杭州西湖", text(detail, R.id.tv_location));
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // One picture was seeded, so the pager has one page.
        assertEquals(1, pager.getAdapter().getCount());

        pager.getChildAt(0).performClick();
        // The viewer is only recorded by the shadow as the next started activity, not shown, so
        // its extras are read from the intent.
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        DraggerConfig config = (DraggerConfig) viewer.getSerializableExtra("dragger_config");
        assertArrayEquals(new String[]{pic}, config.getImageUrls());
        // The title turns the stored yyyy-MM-dd HH:mm time into the yyyy年MM月dd日 HH:mm form.
        assertEquals("2024年05月06日 19:30", viewer.getStringExtra("dragger_title"));
        assertEquals("傍晚的湖边", viewer.getStringExtra("dragger_content"));

        detail.findViewById(R.id.iv_quxiao).performClick();
        TestServer.idle();
        assertTrue(!detail.isShowing());
    }
}
