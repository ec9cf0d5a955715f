/*
 * Robolectric test of the wallpaper screen hosted in ContainerActivity. Taps on the wallpaper list
 * are checked against the BG_DRAWABLE and CUSTOM_BG_PATH preferences, the VipDialog and the
 * background ImageView. For a non-VIP user, the free picture at position 1 is applied, while the
 * picture at position 8 and the album entry only raise the VIP dialog. After VIP_STATUS is set, a
 * reopened screen takes a large album photo, stores a smaller copy in the wallpaper folder and
 * shows it.
 */
package com.brataren.shiguangjiniance.ui.fragment.setting;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.databinding.FragmentBgBinding;
import com.brataren.shiguangjiniance.request.ConfigKeys;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.dialog.VipDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BgFragmentTest {


    private static ContainerActivity openBg() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        // FRAGMENT_NAME tells the container which fragment to host; tap() later finds that
        // fragment using the same class name as its tag.
        intent.putExtra(ContainerActivity.FRAGMENT_NAME, BgFragment.class.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void tap(ContainerActivity activity, int position) {
        BgFragment f = (BgFragment) activity.getSupportFragmentManager().findFragmentByTag(BgFragment.class.getName());
        RecyclerView rv = ((FragmentBgBinding) DataBindingUtil.getBinding(f.requireView())).rv;
        // Scrolling and then idling first makes sure the holder at that position exists, since a
        // row off screen would have no holder.
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void freeWallpaperIsShownVipOnesAskForVipAndCustomOneComesFromTheAlbum() throws Exception {
        TestServer.signIn("13800001201");
        ContainerActivity activity = openBg();
        ImageView bg = activity.findViewById(R.id.iv_bg);
        // The background has no drawable before any tap, so the later await shows that the tap set
        // one.
        assertNull(bg.getDrawable());

        tap(activity, 1);
        // Position 1 is a free picture. The preference is written at once, but the drawable
        // arrives later, hence the await.
        assertEquals("add_1.jpg", SPUtils.getInstance().getString("BG_DRAWABLE"));
        TestServer.await(() -> bg.getDrawable() != null);

        // A VIP picture asks a non-VIP user for VIP and leaves the background as it was; so does
        // the custom one.
        tap(activity, 8);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipDialog && dialog.isShowing());
        dialog.dismiss();
        // Position 0, the album entry, also opens a new VipDialog for a non-VIP user, leaves
        // BG_DRAWABLE unchanged and starts no activity.
        tap(activity, 0);
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof VipDialog);
        assertEquals("add_1.jpg", SPUtils.getInstance().getString("BG_DRAWABLE"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A VIP user picks a large photo from the album: a compressed copy in the wallpaper folder
        // becomes the background.
        SPUtils.getInstance().put("VIP_STATUS", true);
        // The screen is reopened so it reads the VIP flag set just before. Its first drawable is
        // kept so the change can be detected later.
        activity = openBg();
        ImageView bg2 = activity.findViewById(R.id.iv_bg);
        TestServer.await(() -> bg2.getDrawable() != null);
        Drawable asset = bg2.getDrawable();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // 1600 by 1200 pixels of seeded random noise compress badly as JPEG, so the photo is large
        // and the same on every run, and the app's copy must come out smaller.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(12);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1600; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        assertTrue(ImageIO.write(image, "jpg", photo));
        tap(activity, 0);
        // The album entry starts ACTION_GET_CONTENT for a result, and receiveResult hands back the
        // photo's file URI as the picked item.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestServer.await(() -> !SPUtils.getInstance().getString("CUSTOM_BG_PATH").isEmpty());
        File custom = new File(SPUtils.getInstance().getString("CUSTOM_BG_PATH"));
        assertEquals(new File(ConfigKeys.BG_FOLDER), custom.getParentFile());
        assertTrue(custom.isFile() && custom.length() > 0 && custom.length() < photo.length());
        // BG_DRAWABLE is cleared once the custom picture is taken, leaving CUSTOM_BG_PATH as the
        // setting in force.
        assertEquals("", SPUtils.getInstance().getString("BG_DRAWABLE"));
        // The drawable object must differ from the one kept above, which shows the custom picture
        // has replaced it.
        TestServer.await(() -> bg2.getDrawable() != asset && bg2.getDrawable() != null);
        assertNotNull(bg2.getDrawable());
    }
}
