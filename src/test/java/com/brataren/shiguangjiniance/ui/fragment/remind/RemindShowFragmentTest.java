/*
 * Robolectric test of the reminder detail and share screens. A reminder dated four days back is
 * seeded on the server and opened from the home list, and the detail's title, day count and date
 * line are checked. The test then presses the share screen's save and WeChat buttons and counts
 * the images in the public DCIM folder after each.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import static com.brataren.shiguangjiniance.ui.fragment.RemindFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.databinding.AdapterRemindBinding;
import com.brataren.shiguangjiniance.databinding.FragmentHomeBinding;
import com.brataren.shiguangjiniance.databinding.FragmentRemindShareBinding;
import com.brataren.shiguangjiniance.databinding.FragmentRemindShowBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RemindShowFragmentTest {

    private static int savedImages() {
        // listFiles gives null while the folder does not exist, and that case counts as zero
        // images.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        return files == null ? 0 : files.length;
    }

    @Test
    public void detailShowsTheReminderAndShareSavesTheSnapshotAndSharesIt() throws Exception {
        String accountId = TestServer.signIn("13900090021");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -4);
        addOnServer(accountId, "相识", "0", date.getTimeInMillis(), "1");
        FragmentHomeBinding home = page(home());
        TestServer.await(() -> home.rv.getAdapter().getItemCount() == 1);
        click(((AdapterRemindBinding) row(home.rv, 0)).clRemind);
        FragmentRemindShowBinding show = page(next());
        assertEquals("相识", show.tvTitle.getText().toString());
        // Four days in the past gives a day count of 4, with tvHas showing 已经.
        assertEquals("4", show.tvDays.getText().toString());
        assertEquals("已经", show.tvHas.getText().toString());
        // The date line must start with the seeded date in yyyy.MM.dd form, followed by a space
        // and 星期.
        assertTrue(show.tvToday.getText().toString().startsWith(new SimpleDateFormat("yyyy.MM.dd").format(date.getTime()) + " 星期"));

        click(show.btnShare);
        FragmentRemindShareBinding share = page(next());
        // Counting before and after each press, instead of expecting an empty folder, keeps the
        // check independent of images already there.
        int before = savedImages();
        click(share.ivSave);
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, savedImages());
        // WeChat: the snapshot is saved and handed to the share stand-in's "Wechat" platform
        click(share.ivWeachat);
        TestServer.await(() -> savedImages() == before + 2);
    }
}
