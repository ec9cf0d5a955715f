/*
 * Compares the installed app version with the version info from ApiHelper.getVersionInfo and, when
 * the remote version is newer, shows an update dialog. checkNow parses the JSON, asks check
 * whether it is an upgrade, and then decides whether to show. A forced update is shown on each
 * check. An optional one is shown only if the user has not closed that exact version, which the
 * dialog's close button saves under "upVersion" in SPUtils. When the update is forced, the dialog
 * hides its close icon and cannot be cancelled.
 */
package com.brataren.shiguangjiniance.bean;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.boniu.byutils.utils.AppUpdateMarketUtils;
import com.google.gson.Gson;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.databinding.DialogUpdateBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.kongzue.dialog.v3.CustomDialog;

public class XVersion {
    private static final String TAG = "XVersion";

    /**
     * Set only on the optional-update path, from the remote version string.
     */
    private String latestVersion;
    private boolean forceUpgrade;
    /**
     * Reset on each upgrade check and set to true only for a forced update.
     */
    private boolean showAgain;

    public XVersion() {
    }

    public void checkNow(Activity activity) {

        String versionStr = ApiHelper.getVersionInfo();

        // Gson returns null for a null or empty string, and then no dialog is shown.
        CommonBaseBean.XVersion version = new Gson().fromJson(versionStr, CommonBaseBean.XVersion.class);

        if (version != null) {
            boolean isUpgrade = check(version);
            forceUpgrade = version.forceUp;
            if (isUpgrade) {
                showAgain = false;
                if (forceUpgrade) {
                    showAgain = true;
                } else {
                    // The version the user last closed; if it equals the remote version, the
                    // optional dialog is skipped.
                    String closedVersion = SPUtils.getInstance().getString("upVersion");
                    latestVersion = version.version;
                    // Example: the user closed "2.1.0". A remote "2.1.0" is suppressed, while a
                    // remote "2.2.0" shows the dialog again.
                    if (!closedVersion.equals(latestVersion)) {
                        showUpgradeDialog(activity, version);
                        return;
                    }
                }

                // Reached only for a forced update or a suppressed optional one, and showAgain is
                // true only in the forced case.
                if (showAgain) {
                    showUpgradeDialog(activity, version);
                }
            }
        }

        return;
    }


    /**
     * Both versions need the same number of dot-separated segments, at least three, or the result
     * is false. Only the first three are compared. For example, "2.1.0" vs "2.0.9" is an upgrade
     * because 1 > 0, while "2.1" vs "2.1.0" is not. A version with a non-numeric segment, such as
     * a pre-release suffix, is no upgrade.
     */
    private boolean check(CommonBaseBean.XVersion vo) {

        String remoteVersion = vo.version;
        String localVersion = getVersionName();
        if (TextUtils.isEmpty(remoteVersion) || TextUtils.isEmpty(localVersion)) {
            return false;
        }
        if (!remoteVersion.matches("\\d+(\\.\\d+)*") || !localVersion.matches("\\d+(\\.\\d+)*")) {
            return false;
        }

        String[] rvSegs = remoteVersion.split("\\.");
        String[] lvSegs = localVersion.split("\\.");

        boolean upgrade = false;

        // Segments are compared as integers, so "2.10.0" counts as newer than "2.9.0", which a
        // plain string compare would get wrong.
        if (rvSegs.length == lvSegs.length && lvSegs.length >= 3) {
            //先比较第一位版本号 > < =
            int rfv = Integer.parseInt(rvSegs[0]);
            int lfv = Integer.parseInt(lvSegs[0]);
            if (rfv < lfv) {
                upgrade = false;
            } else if (rfv > lfv) {
                upgrade = true;
            } else {
                //到这里意味着：两个版本号的主版本相等 再比较第二级版本 > < =
                int rsv = Integer.parseInt(rvSegs[1]);
                int lsv = Integer.parseInt(lvSegs[1]);
                if (rsv < lsv) {
                    upgrade = false;
                } else if (rsv > lsv) {
                    upgrade = true;
                } else {
                    //到这里意味着 二级版本号完全相等 再比较第三级 > < =
                    int rtv = Integer.parseInt(rvSegs[2]);
                    int ltv = Integer.parseInt(lvSegs[2]);

                    if (rtv < ltv) {
                        upgrade = false;
                    } else if (rtv > ltv) {
                        upgrade = true;
                    } else {
                        //到这里意味着 两个版本号完全相等
                    }
                }
            }
        }
        return upgrade;
    }


    /**
     * The views are filled in the CustomDialog bind callback, where dialog1 is the dialog being
     * shown.
     */
    private void showUpgradeDialog(Activity activity, CommonBaseBean.XVersion version) {
        DialogUpdateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_update, null, false);
        CustomDialog dialog = CustomDialog.show((AppCompatActivity) activity, binding.getRoot(), (dialog1, v) -> {
            binding.tvVersion.setText("版本号：" + version.version);
            binding.tvContent.setText(version.content);
            if (version.forceUp) {
                binding.imgClose.setVisibility(View.GONE);
            } else {
                binding.imgClose.setVisibility(View.VISIBLE);
            }
            binding.btnOk.setOnClickListener((view) -> {
                // Tapping OK does not dismiss the dialog, so a forced-update dialog stays on
                // screen.
                AppUpdateMarketUtils.updateRight(activity, Build.BRAND, version.linkUrl, version.marketFlag);
            });

            binding.imgClose.setOnClickListener((view) -> {
                // The closed version is what checkNow compares on later checks to suppress the
                // same optional update.
                SPUtils.getInstance().put("upVersion", "" + version.version);
                dialog1.doDismiss();
            });

        });
        // Together with the hidden close icon, this means a forced dialog cannot be closed at all
        // from this code.
        dialog.setCancelable(!version.forceUp);
    }

    private String getVersionName() {
        // Fallback used if the package lookup fails. A null versionName from the lookup makes
        // check return false.
        String versionName = "1.0.0";
        Context context = App.getInstance();
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
