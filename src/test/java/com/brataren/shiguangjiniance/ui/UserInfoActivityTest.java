/*
 * Drives the user-info screen under Robolectric against the stub server and checks three flows end
 * to end: picking, cropping and uploading an avatar; editing the nickname under its length rule;
 * and requesting then withdrawing account cancellation. Each test signs in its own mobile number
 * so the accounts on the server stay apart. Results are read back from three places: the server's
 * account record, the SPUtils store, and views on a My tab opened beforehand. No real album, crop
 * or edit screen runs, so each activity result is handed back by hand through
 * ShadowActivity.receiveResult.
 */
package com.brataren.shiguangjiniance.ui;

import static com.brataren.shiguangjiniance.TestServer.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.TestServer;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.bumptech.glide.request.Request;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {


    /** What Glide was last asked to show in the view. */
    public static Object glideModel(ImageView view) throws Exception {
        // The Glide request is kept as a view tag under Glide's custom-view-target id. A view
        // Glide never loaded into has no such tag, so the cast yields null and the next line
        // throws.
        Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // getDeclaredField looks only at the request's own runtime class, so this works only while
        // that class itself declares the model field.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /**
     * The My tab is opened before the user-info screen so the last assertion can see whether the
     * new avatar reached a screen that was already showing.
     */
    @Test
    public void avatarIsPickedCroppedUploadedAndShownOnTheMyTab() throws Exception {
        StubServer server = TestServer.get();
        String accountId = TestServer.signIn("13900000301");
        ContainerActivity main = SettingActivityTest.openMyTab();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();

        activity.mBinding.imgHead.performClick();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        // Taking the started intent checks that tapping the avatar opens a content picker. It also
        // gives the exact intent that receiveResult must be matched against.
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A real 40x40 PNG is written so the app has a readable image to pass on to the cropper.
        File picked = new File(activity.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The crop screen starts asynchronously after the album result, so the test polls until it
        // appears instead of reading it at once.
        TestServer.await(() -> shadow.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // No cropper runs here: the picked bytes are copied to the output URI as the crop result.
        // The uploaded bytes must therefore equal the picked file byte for byte.
        byte[] cropped = Files.readAllBytes(picked.toPath());
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // The avatar URL saved under HEAD_IMG must match the server record, and downloading it
        // must return exactly the bytes written as the crop output.
        String url = SPUtils.getInstance().getString("HEAD_IMG");
        assertEquals(url, server.account(accountId).headImg);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
        assertEquals(url, glideModel(main.findViewById(R.id.img_head)));
    }

    @Test
    public void nicknameMustBeOneToTwelveCharactersAndIsShownOnTheMyTab() throws Exception {
        StubServer server = TestServer.get();
        String accountId = TestServer.signIn("13900000302");
        ContainerActivity main = SettingActivityTest.openMyTab();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The edit screen is built from the intent the info screen started, so it receives
        // whatever extras that screen passes.
        info.mBinding.tvNickName.performClick();
        Intent next = shadowOf(info).getNextStartedActivityForResult().intent;
        UpdateUserInfoActivity edit = Robolectric.buildActivity(UpdateUserInfoActivity.class, next).setup().get();
        TextView done = edit.mBinding.titleInclude.tvRight;

        // imgCha is tapped before done, so the first tap on done meets the lower bound of the
        // one-to-twelve rule.
        edit.mBinding.imgCha.performClick();
        done.performClick();
        assertEquals("还未输入昵称", ShadowToast.getTextOfLatestToast());
        // Thirteen characters are one over the limit, since the check counts characters. The edit
        // screen must stay open.
        edit.mBinding.edtName.setText("一二三四五六七八九十一二三");
        done.performClick();
        assertEquals("昵称不能超过12个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        edit.mBinding.edtName.setText("一二三四五六七八九十一二");
        done.performClick();
        TestServer.await(edit::isFinishing);
        assertEquals("一二三四五六七八九十一二", server.account(accountId).nickname);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The edit screen's result is delivered to the info screen by hand and carries no data.
        // The info screen must still end up showing the new name.
        shadowOf(info).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals("一二三四五六七八九十一二", info.mBinding.tvNickName.getText().toString());
        assertEquals("一二三四五六七八九十一二", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void cancellationIsAppliedForShownAndWithdrawn() throws Exception {
        StubServer server = TestServer.get();
        String accountId = TestServer.signIn("13900000303");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.mBinding.tvZhuxiao.performClick();
        // The confirmation dialog may appear only after a server round trip, so the test waits
        // until it is showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_agree).performClick();
        TestServer.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        // Agreeing moves the server record to AUDITING and opens the status screen.
        assertEquals("AUDITING", server.account(accountId).cancelStatus);

        Intent status = shadowOf(info).getNextStartedActivity();
        // The status screen is built from the started intent. It must show the server's apply time
        // and the signed-in mobile number.
        AccountCancellationActivity screen = Robolectric.buildActivity(AccountCancellationActivity.class, status).setup().get();
        assertEquals("注销申请时间：" + server.account(accountId).cancelApplyTime, screen.mBinding.tvTime.getText().toString());
        assertEquals("注销账号：13900000303", screen.mBinding.tvUser.getText().toString());

        // A pending request opens the status screen straight away.
        info.mBinding.tvZhuxiao.performClick();
        TestServer.await(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(AccountCancellationActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // Closing from the status screen withdraws the request: the server goes back to NONE and
        // the stored cancel time is cleared.
        screen.mBinding.tvClose.performClick();
        TestServer.await(screen::isFinishing);
        assertEquals("NONE", server.account(accountId).cancelStatus);
        assertEquals("", SPUtils.getInstance().getString("CANCEL_TIME"));
    }
}
