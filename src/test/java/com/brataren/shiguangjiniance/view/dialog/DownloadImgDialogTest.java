/*
 * Checks picture saving from a moment row: the row menu leads to a save dialog whose HD choice
 * sends a non-VIP account to the VIP dialog, while the standard choice opens DownloadImgDialog,
 * which shows progress, writes a JPEG into the gallery through the content resolver and closes
 * itself within two seconds of finishing. A second test builds the dialog directly to check that a
 * dismiss listener set before show hears that close.
 */
package com.brataren.shiguangjiniance.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.ui.fragment.moment.MomentScreens;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadImgDialogTest {

    /** Opens the row menu's "保存图片" and answers the save dialog with the button id. */
    private static void save(RecyclerView rv, int button) {
        // The list must already hold a row at position 0; idling after each tap puts the menu or
        // dialog on screen before it is looked up.
        MomentScreens.row(rv, 0).findViewById(R.id.iv_more).performClick();
        TestServer.idle();
        MomentScreens.findText("保存图片").performClick();
        TestServer.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof SaveTipDialog);
        tip.findViewById(button).performClick();
        TestServer.idle();
    }

    @Test
    public void standardSaveWritesThePictureToTheGalleryWithProgressAndHdAsksNonVipForVip() throws Exception {
        String accountId = TestServer.signIn("13911000004");
        MomentScreens.seedMoment(accountId, "存图", "2024-07-07 10:00", "", true);
        ContainerActivity activity = MomentScreens.openMoments();
        RecyclerView rv = MomentScreens.listBinding(activity).rv;
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);

        save(rv, R.id.tv_save_gaoqing);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // Android's media store is not here: catch what the app writes to the gallery entry.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // The next insert gets id 41, so the gallery entry's URI is the images URI with 41
        // appended; the stream registered on that URI captures the bytes the app writes. Any id
        // works as long as both lines use the same one.
        resolver.setNextDatabaseIdForInserts(41);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "41"), gallery);

        save(rv, R.id.tv_save_biaoqing);
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownloadImgDialog);
        TextView progress = download.findViewById(R.id.tv_save_num);
        // Each poll moves the paused main looper's clock 100 ms ahead, so delayed progress updates
        // run while await waits for the 1/1 count.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return progress.getText().toString().equals("正在保存1/1");
        });
        assertEquals(View.VISIBLE, download.findViewById(R.id.iv_finish).getVisibility());
        // The first insert statement is the gallery entry; its values carry the folder under DCIM
        // and the MIME type.
        ContentValues entry = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(Environment.DIRECTORY_DCIM + "/MyDays", entry.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals("image/jpeg", entry.getAsString(MediaStore.Images.Media.MIME_TYPE));
        // Decoding the captured bytes shows that a readable image was written, not only an entry.
        assertNotNull(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()));
        // With true as the default, this passes only if false was actually stored.
        assertFalse(SPUtils.getInstance().getBoolean("SAVE_IMG_STATUS", true));
        // Two more seconds of clock let the delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(download.isShowing());
    }

    @Test
    public void aDismissListenerRegisteredBeforeShowingHearsTheDialogCloseAfterTheSave() throws Exception {
        String accountId = TestServer.signIn("13911000010");
        String pic = MomentScreens.seedMoment(accountId, "听关闭", "2024-07-08 10:00", "", true);
        ContainerActivity activity = MomentScreens.openMoments();
        // The list holds only the seeded picture, so the progress count ends at 1/1.
        DownloadImgDialog download = new DownloadImgDialog(activity, Collections.singletonList(pic), false);
        List<DialogInterface> dismissed = new ArrayList<>();
        // The listener is set before show, which is the order this test covers; collecting into a
        // list also shows how many times it fires.
        download.setOnDismissListener(dismissed::add);
        download.show();
        TextView progress = download.findViewById(R.id.tv_save_num);
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return progress.getText().toString().equals("正在保存1/1");
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(download.isShowing());
        // Exactly one callback, carrying the dialog itself.
        assertEquals(Collections.singletonList(download), dismissed);
    }
}
