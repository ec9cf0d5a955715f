/*
 * Shows one remind as a shareable card and turns that card into an image file. The Remind parcel
 * is read from the arguments in onAttach and the view model is created in onCreate. onViewCreated
 * then uses both to fill the card and loads a background asset named by the stored "BG_DRAWABLE"
 * value. Each ClickProxy button snapshots the clToday view, saves the snapshot to the public DCIM
 * folder, and then either shows a toast or hands the file path to ShareSDK. The wait dialog opened
 * for sharing is closed on a failed save or in onPause.
 */
package com.brataren.shiguangjiniance.ui.fragment.remind;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.TheDayBaseFragment;
import com.brataren.shiguangjiniance.base.UniversalNavigator;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.databind.remind.RemindShareViewModel;
import com.brataren.shiguangjiniance.databinding.FragmentRemindShareBinding;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.File;
import java.io.IOException;

/**
 * explain：The Fragment to share remind
 */
public class RemindShareFragment extends TheDayBaseFragment<FragmentRemindShareBinding> {
    /**
     * Bundle key that newInstance writes the Remind parcel under and onAttach reads it back from.
     */
    public static final String REMIND = "REMIND";
    /**
     * Null when the fragment has no arguments; initStatus dereferences it without a check, so the
     * fragment has to be created through newInstance.
     */
    private ResultFactory.Remind mRemind;

    public static RemindShareFragment newInstance(ResultFactory.Remind remind) {
        Bundle args = new Bundle();
        args.putParcelable(REMIND, remind);
        RemindShareFragment remindShareFragment = new RemindShareFragment();
        remindShareFragment.setArguments(args);
        return remindShareFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Read here so it is set before onViewCreated runs initStatus.
        mRemind = getArguments() != null ? getArguments().getParcelable(REMIND) : null;
    }




    private RemindShareViewModel mRemindShareViewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_remind_share;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRemindShareViewModel = ViewModelProviders.of(this)
                .get(RemindShareViewModel.class);

    }

    private void initStatus() {
        // The magnitude of getSurplusDay is displayed and its sign picks the wording: -5 shows "5"
        // with haiyou, and 3 shows "3" with yjjing (0 counts as haiyou).
        mRemindShareViewModel.days.set(String.valueOf(Math.abs(mRemind.getSurplusDay())));
        mRemindShareViewModel.has.set(getString(mRemind.getSurplusDay() <= 0 ? R.string.haiyou : R.string.yjjing));
        mRemindShareViewModel.day.set("天");
        mRemindShareViewModel.title.set(mRemind.getTitle());
        // A sort date that already contains 年 is shown alone; any other sort date gets a space and
        // the week appended.
        String week = mRemind.getSortDate().contains("年")
                ? ""
                : " " + mRemind.getWeek();
        String date = mRemind.getSortDate() + week;
        mRemindShareViewModel.date.set(date);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.setVm(mRemindShareViewModel);
        initStatus();
        mBinding.setClickProxy(new ClickProxy());
        // The background is an asset file whose name is stored under "BG_DRAWABLE".
        Glide.with(mActivity.getApplicationContext())
                .load("file:///android_asset/" + SPUtils.getInstance().getString("BG_DRAWABLE"))
                .into(mBinding.ivBg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A successful save does not dismiss the wait dialog opened by wechat and friend (only a
        // failed one does). It is closed here once the fragment pauses, for example when the
        // share target comes to the front.
        WaitDialog.dismiss();
    }

    /**
     * Copies the view's drawing cache at its measured size into a bitmap and saves it under the
     * current time in milliseconds; the callback then acts according to shareMode. Every callback
     * destroys the drawing cache that was built here.
     */
    private void snapView(View view, ShareMode shareMode) {

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String dirPath = dirFile.getAbsolutePath();
        BitmapUtils.saveBitmapToDir(mActivity, dirPath, "" + System.currentTimeMillis(), bitmap, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File outFile) {
                view.destroyDrawingCache();
                // SAVE_ONLY only shows a toast, because save() opened no wait dialog; the two
                // share modes pass the saved file's absolute path to a ShareSDK platform name.
                if (shareMode == ShareMode.SAVE_ONLY)
                    showToast(getString(R.string.baocunchenggong));
                else if (shareMode == ShareMode.TO_WECHAT)
                    share("Wechat", outFile.getAbsolutePath());
                else if (shareMode == ShareMode.TO_FRIEND)
                    share("WechatMoments", outFile.getAbsolutePath());
            }

            @Override
            public void onIOFailed(IOException e) {
                view.destroyDrawingCache();
                // Failure paths close the wait dialog themselves, since no share screen will pause
                // the fragment.
                WaitDialog.dismiss();
                showToast(getString(R.string.baocunshibai));
            }

            @Override
            public void onCreateDirFailed() {
                view.destroyDrawingCache();
                WaitDialog.dismiss();
                showToast(getString(R.string.baocunshibai));
            }
        });
    }


    /**
     * Encodes contents as a 200x200 QR bitmap; returns null if writing fails (WriterException,
     * after printing the trace) or the arguments are rejected.
     */
    private Bitmap encodeAs(String contents) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        BarcodeEncoder barcodeEncoder = null;
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(contents,
                    BarcodeFormat.QR_CODE, 200, 200);
            barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException iae) {
            return null;
        }
        return bitmap;
    }

    /**
     * Sends the saved image to the named ShareSDK platform, using the share_title string as both
     * title and text.
     */
    private void share(String platformName, String shareFilePath) {

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(getString(R.string.share_title));
        shareParams.setText(getString(R.string.share_title));
        shareParams.setImagePath(shareFilePath);
        // share as an image
        shareParams.setShareType(2);
        Platform plat = ShareSDK.getPlatform(platformName);
        // No action listener is set, so the share result is not reported back to this fragment.
        plat.setPlatformActionListener(null);
        plat.share(shareParams);
    }

    /**
     * Selects what snapView does once the snapshot is saved.
     */
    private enum ShareMode {
        SAVE_ONLY, TO_WECHAT, TO_FRIEND
    }

    /**
     * Handlers bound to the layout via setClickProxy; each one acts on the clToday card.
     */
    public class ClickProxy {

        /**
         * Opens the wait dialog before the snapshot and save begin; it stays open until a save
         * fails or the fragment pauses.
         */
        public void wechat() {
            WaitDialog.show(mActivity, "");
            snapView(mBinding.clToday, ShareMode.TO_WECHAT);
        }

        public void friend() {
            WaitDialog.show(mActivity, "");
            snapView(mBinding.clToday, ShareMode.TO_FRIEND);
        }

        /**
         * Saves the card without a wait dialog and without sharing it.
         */
        public void save() {
            snapView(mBinding.clToday, ShareMode.SAVE_ONLY);
        }

        public void close() {
            UniversalNavigator.getInstance().navigateUp(RemindShareFragment.this);
        }

    }

}
