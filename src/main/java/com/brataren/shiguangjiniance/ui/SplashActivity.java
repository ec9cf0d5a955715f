/*
 * Startup gate that runs a fixed sequence before opening ContainerActivity. First comes a one-time
 * agreement dialog, then, on Android M through P, a storage permission prompt shown at most once
 * every two days. Next comes a version-info request, and finally navigation. Every branch of the
 * permission step ends in getVersion, and both outcomes of the request end in gotoMain, so among
 * these callbacks only the agreement dialog's close ends the screen without navigating. State kept
 * across launches lives in SPUtils: FIRST_DIALOG, the next-prompt time, and the lock settings
 * gotoMain reads.
 */
package com.brataren.shiguangjiniance.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.boniu.byutils.dialog.PermissionsDialog;
import com.boniu.byutils.dialog.YinsiDialog;
import com.boniu.byutils.utils.aes.AESUtil;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.base.ContainerActivity;
import com.brataren.shiguangjiniance.bean.CommonBaseBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databinding.ActivitySplashBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialog();
    }

    private void dialog() {
        // Defaults to false, so the dialog shows whenever the flag has not yet been saved.
        boolean agreed = SPUtils.getInstance().getBoolean("FIRST_DIALOG", false);
        if (!agreed) {
            YinsiDialog dialog = new YinsiDialog(this, new YinsiDialog.YinsiInterfaces() {
                @Override
                public void agree() {
                    // The flag is saved before navigating, so agreeing counts even if the next
                    // screen fails to start.
                    SPUtils.getInstance().put("FIRST_DIALOG", true);
                    getPermission();
                }

                @Override
                public void close() {
                    // Declining closes the splash without saving anything, so the dialog appears
                    // again on the next launch.
                    finish();
                }

                @Override
                public void yinsiWeb() {
                    WebActivity.actionStart(mContext, "2");
                }

                @Override
                public void yonghuWeb() {
                    WebActivity.actionStart(mContext, "1");
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else
            getPermission();
    }

    private void getPermission() {
        // On Q and later the storage prompt is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getVersion();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The default is one millisecond in the past, so when no time has been saved the check
            // below passes and the prompt is due. Once a time two days ahead is stored, launches
            // before then go straight to getVersion.
            long nextPermissionsTime = SPUtils.getInstance().getLong(ApiHelper.NEXT_PERMISSIONS_TIME, System.currentTimeMillis() - 1);
            if (nextPermissionsTime <= System.currentTimeMillis()) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    getVersion();
                } else {
                    // ask again no earlier than two days from now
                    SPUtils.getInstance().put(ApiHelper.NEXT_PERMISSIONS_TIME, (System.currentTimeMillis() + 172800000L));
                    // The next-prompt time is stored before this dialog shows, so the wait applies
                    // whichever choice the user makes.
                    PermissionsDialog dialog = new PermissionsDialog(mContext, new PermissionsDialog.PermissionsInterfaces() {
                        @Override
                        public void permissionRight() {
                            // Granted and denied both continue to getVersion, so the outcome does
                            // not change whether startup proceeds.
                            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            AndPermission.with(mContext).runtime().permission(permissions)
                                    .onGranted(new Action<List<String>>() {
                                        @Override
                                        public void onAction(List<String> data) {
                                            getVersion();
                                        }
                                    }).onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    getVersion();
                                }
                            }).start();
                        }

                        @Override
                        public void close() {
                            getVersion();
                        }
                    });
                    // Neither Back nor an outside touch dismisses this dialog, so startup waits
                    // for one of its two callbacks.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else {
                getVersion();
            }
        } else {
            getVersion();
        }
    }

    /**
     * The body carries only a timestamp, encrypted with BODY_KEY and sent under the key vs. The
     * header value is baseParams encrypted with HEADER_KEY, a different key.
     */
    private void getVersion() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        JsonObject data = new JsonObject();
        data.addProperty("vs", AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY));
        ApiManager.getInstance().create(AuthApi.class).getCommonBase(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString()), ApiHelper.APP_NAME, AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY)).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                // Version info is stored before navigating. On error nothing is stored and startup
                // still continues.
                ApiHelper.setVersionInfo(xResult.convertObj(CommonBaseBean.class).getVersionInfoVo());
                gotoMain();
            }

            @Override
            public void onLoadError(String msg) {
                gotoMain();
            }
        });
    }

    private void gotoMain() {
        // The lock screen opens only when LOCK_WHEN_LOAD is true and PASSWORD is non-empty. With
        // the flag on but no password, the plain container opens.
        if (SPUtils.getInstance().getBoolean("LOCK_WHEN_LOAD") && !TextUtils.isEmpty(SPUtils.getInstance().getString("PASSWORD"))) {
            Intent intent = new Intent(SplashActivity.this, ContainerActivity.class);
            intent.putExtra(ContainerActivity.FRAGMENT_NAME, "LOCK");
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, ContainerActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
