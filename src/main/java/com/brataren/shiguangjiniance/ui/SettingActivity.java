/*
 * Settings screen that wires each entry to an action: opening the user page, two web pages,
 * clearing the cache, logging out, and opening the system app-details page. Whether the user row
 * and the logout button appear depends only on whether SPUtils holds a non-empty ACCOUNT_ID.
 * initData reads that value when the screen opens and again after logout.
 */
package com.brataren.shiguangjiniance.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.databinding.ActivitySettingBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.utils.DataCleanManager;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<ActivitySettingBinding>  {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        initClick();
        mBinding.titleInclude.tvTitle.setText("设置");
        // The version text comes from ApiHelper.getVersionName, read once when the screen opens.
        mBinding.tvVersion.setText("版本号：v" + ApiHelper.getVersionName(mContext));
        mBinding.titleInclude.imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * ACCOUNT_ID is read on each call rather than cached, so calling this again after logout shows
     * the updated state.
     */
    private void initData() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))){
            mBinding.rlUser.setVisibility(View.GONE);
            mBinding.tvOutlogin.setVisibility(View.GONE);
        }else {
            mBinding.rlUser.setVisibility(View.VISIBLE);
            mBinding.tvOutlogin.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        mBinding.rlUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInfoActivity.class);
                startActivity(intent);
            }
        });

        mBinding.rlYinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same page codes as the login screen: "2" here and "1" below, matching
                // privateLicense and registerLicense.
                WebActivity.actionStart(mContext, "2");
            }
        });

        mBinding.rlYonghu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.actionStart(mContext, "1");
            }
        });

        mBinding.rlHuancun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast appears only when clearAllCache returns true; a false result gives no
                // feedback.
                if (DataCleanManager.clearAllCache(mContext)){
                    Toast.makeText(mContext,"清理成功",Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBinding.tvOutlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog dialog = new TipDialog(mContext, new TipDialog.OutLoginInterfaces() {
                    @Override
                    public void agree() {
                        // cleanUser runs before initData so that initData sees the state cleanUser
                        // leaves. The EventBus post lets other screens react to the logout.
                        ApiHelper.cleanUser();
                        EventBus.getDefault().post(new EventBean.OutLoginBean());
                        initData();
                    }
                }, getString(R.string.tishi), getString(R.string.quedingtuichudenglu), "确定", "取消");
                dialog.show();
            }
        });

        mBinding.rlQuanxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system details page for the package named in this literal.
                Uri packageURI = Uri.parse("package:" + "com.brataren.shiguangjiniance");//跳转到应用详情界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
            }
        });
    }


}
