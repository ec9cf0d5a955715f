/*
 * Manages the signed-in user's profile screen: it shows the phone number, nickname and avatar from
 * shared preferences, and lets the user change the avatar, edit the nickname or start account
 * cancellation. Changing the avatar runs as a chain: picking from the album (request 101),
 * cropping with uCrop, uploading through uploadImage, then saving the returned URL through update.
 * Each server call encrypts the base header parameters with HEADER_KEY, encrypts a JSON body with
 * BODY_KEY, and wraps the body as a single "vs" property. Results come back asynchronously through
 * XCallback and are applied to the views and to preferences.
 */
package com.brataren.shiguangjiniance.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.boniu.byutils.utils.aes.AESUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.bean.CancelUserBean;
import com.brataren.shiguangjiniance.bean.CancleInfoBean;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databinding.ActivityUserInfoBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.FileUtils;
import com.brataren.shiguangjiniance.utils.GlideEngine;
import com.brataren.shiguangjiniance.utils.GlideUtils;
import com.brataren.shiguangjiniance.view.dialog.CancellationDialog;
import com.kunminx.common.utils.SPUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Implements the cancellation dialog's callback interface, so cancelUser runs as that interface
 * method when the dialog is shown with this activity.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> implements CancellationDialog.CancellationInterfaces {
    /**
     * Target file for the cropped avatar, set each time a photo is picked before uCrop starts.
     */
    private Uri cropImageUri;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleInclude.tvTitle.setText("个人信息");
        // Both steps run once per creation, after the title is set.
        initData();
        initClick();
    }

    private void initData() {
        // If a key is absent and getString returns null, the empty-string prefix turns it into the
        // text null rather than a null value.
        String mobile = "" + SPUtils.getInstance().getString("MOBILE");
        String nickName = "" + SPUtils.getInstance().getString("NICK_NAME");
        String headImg = "" + SPUtils.getInstance().getString("HEAD_IMG");
        mBinding.tvPhone.setText("(暂不支持修改)" + mobile);
        mBinding.tvNickName.setText("" + nickName);
        GlideUtils.loadCircleImg(mContext, headImg, mBinding.imgHead);
    }

    private void initClick() {
        // The avatar image and its label open the same single-photo album with request code 101,
        // so both paths end in the same onActivityResult branch.
        mBinding.imgHead.setOnClickListener(view -> {
            EasyPhotos.createAlbum(mContext, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.brataren.shiguangjiniance.sample.fileprovider")
                    .start(101);
        });

        mBinding.tvHead.setOnClickListener(view -> {
            EasyPhotos.createAlbum(mContext, true, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.brataren.shiguangjiniance.sample.fileprovider")
                    .start(101);
        });

        mBinding.tvNickName.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UpdateUserInfoActivity.class);
            // Request code 102 makes onActivityResult reload the nickname from preferences when
            // the editor returns RESULT_OK.
            startActivityForResult(intent, 102);
        });

        mBinding.titleInclude.imgFinish.setOnClickListener(view -> {
            finish();
        });

        mBinding.tvZhuxiao.setOnClickListener(view -> {
            getCancleInfo();
        });
    }

    private void getCancleInfo() {
        // The account id comes from the app's own SPUtils, while the profile fields above use the
        // kunminx SPUtils, so the two stores are read separately.
        String enHead = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accountId", "" + com.brataren.shiguangjiniance.utils.SPUtils.getInstance().getString("ACCOUNT_ID"));
        // The timestamp is local time in the yyyy-MM-dd HH:mm:ss pattern and is encrypted together
        // with the account id.
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String enParams = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
        JsonObject data = new JsonObject();
        data.addProperty("vs", enParams);
        ApiManager.getInstance().create(AuthApi.class).getCancleInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()), "时光纪念册", enHead).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                hideLoading();
                CancleInfoBean cancleInfoBean = xResult.convertObj(CancleInfoBean.class);
                // Only the status AUDITING counts as a cancellation already in progress; any other
                // status, including one the app does not know, offers the dialog to start a new
                // application.
                switch (cancleInfoBean.getStatus()) {
                    case "AUDITING":
                        // Stores the application time so AccountCancellationActivity can show it.
                        SPUtils.getInstance().put("CANCEL_TIME", "" + cancleInfoBean.getApplyTime());
                        startActivity(new Intent(mContext, AccountCancellationActivity.class));
                        break;
                    default:
                        new CancellationDialog(mContext, UserInfoActivity.this).show();
                        break;
                }
            }

            @Override
            public void onLoadError(String message) {
                showToast(message);
                hideLoading();
            }
        });
    }

    @Override
    public void cancelUser() {
        String enHead = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accountId", "" + com.brataren.shiguangjiniance.utils.SPUtils.getInstance().getString("ACCOUNT_ID"));
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String enParams = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
        JsonObject data = new JsonObject();
        data.addProperty("vs", enParams);
        ApiManager.getInstance().create(AuthApi.class).applyUserCancle(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()), "时光纪念册", enHead).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                CancelUserBean cancelUserBean = xResult.convertObj(CancelUserBean.class);
                // The apply time and the mobile number from the response are stored before the
                // cancellation screen opens.
                SPUtils.getInstance().put("CANCEL_TIME", "" + cancelUserBean.getApplyTime());
                SPUtils.getInstance().put("MOBILE", "" + cancelUserBean.getMobile());
                startActivity(new Intent(mContext, AccountCancellationActivity.class));
            }

            @Override
            public void onLoadError(String message) {
                showToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, so no state changes when
        // the user backs out.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    if (resultPhotos != null && resultPhotos.size() > 0) {
                        // A timestamped name gives each crop its own file in the cache directory,
                        // so an earlier crop is never overwritten.
                        cropImageUri = Uri.fromFile(new File(getCacheDir(), "/wsjt_" + System.currentTimeMillis() + ".jpg"));
                        // Only the first selected photo is used, and the 1:1 ratio matches the
                        // circular avatar display.
                        UCrop.of(resultPhotos.get(0).uri, cropImageUri).withAspectRatio(1, 1).start(UserInfoActivity.this);
                    }
                    break;
                case 102:
                    mBinding.tvNickName.setText(SPUtils.getInstance().getString("NICK_NAME"));
                    break;
                // The request code uCrop uses when started with start(activity), so this branch
                // receives the cropped avatar from the crop launched in case 101.
                case UCrop.REQUEST_CROP:
                    // UCrop result
                    Uri resultUri = UCrop.getOutput(data);
                    String cropPath = resultUri.getPath();
                    File file = FileUtils.getFileByPath(cropPath);
                    // Loading stays visible through both the upload and the profile edit, and is
                    // hidden only at the end of update or on an error.
                    showLoading();
                    uploadImage(file);
                    break;
                default:
                    break;
            }
        }
    }

    private void uploadImage(File file) {
        // The cropped file goes in a multipart part named multipartFile, which uploadHead sends
        // along with the header and the extra field values.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("multipartFile", file.getName(), requestFile);

        String enHead = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        ApiManager.getInstance().create(AuthApi.class).uploadHead("时光纪念册", enHead, body, "head", "时光纪念册").enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                // The response's result string is taken as the uploaded image URL and passed on,
                // so the profile is changed only after the upload succeeds.
                update(xResult.result);
            }

            @Override
            public void onLoadError(String message) {
                showToast(message);
                hideLoading();
            }
        });
    }

    /**
     * Saves the new avatar URL on the server first, and updates the local copy and the view only
     * when that call succeeds.
     */
    private void update(String url) {

        String enHead = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("headImg", "" + url);
        jsonObject.addProperty("accountId", "" + com.brataren.shiguangjiniance.utils.SPUtils.getInstance().getString("ACCOUNT_ID"));
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String enParams = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
        JsonObject data = new JsonObject();
        data.addProperty("vs", enParams);
        ApiManager.getInstance().create(AuthApi.class).editUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()), "时光纪念册", enHead).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                // The new URL goes into HEAD_IMG so that initData shows it the next time the
                // screen opens.
                SPUtils.getInstance().put("HEAD_IMG", "" + url);
                // Circle crop matches GlideUtils.loadCircleImg in initData, and head_icon is shown
                // if the URL fails to load.
                RequestOptions options = new RequestOptions().apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_icon);
                Glide.with(mContext).load(url).apply(options).into(mBinding.imgHead);
                showToast("修改成功");
                // Broadcasts the profile change on the default EventBus so subscribers elsewhere
                // can refresh their copy of the user info.
                EventBus.getDefault().post(new EventBean.UpdateUserInfo());
                hideLoading();
            }

            @Override
            public void onLoadError(String message) {
                showToast(message);
                hideLoading();
            }
        });
    }

}
