/*
 * Shows the stored account-cancellation time and mobile number and sends an encrypted request when
 * the close button is tapped. The request carries two parts. The header is the base parameters
 * encrypted with HEADER_KEY. The body is a JSON object holding the account id and a timestamp,
 * encrypted with BODY_KEY and wrapped under "vs". On success the stored cancellation time is
 * cleared and the screen closes; on failure the message is shown as a toast.
 */
package com.brataren.shiguangjiniance.ui;

import android.os.Bundle;
import android.view.View;

import com.boniu.byutils.utils.aes.AESUtil;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databinding.ActivityAccountCancellationBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.kunminx.common.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AccountCancellationActivity extends BaseActivity<ActivityAccountCancellationBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Two different SPUtils classes are used here: time and mobile come from the imported
        // kunminx one, while the account id in cancelApply comes from the app's own utils class.
        mBinding.tvTime.setText("注销申请时间："+ SPUtils.getInstance().getString("CANCEL_TIME"));
        mBinding.tvUser.setText("注销账号："+ SPUtils.getInstance().getString("MOBILE"));
        mBinding.titleInclude.tvTitle.setText("账号注销");
        mBinding.titleInclude.imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks hide the loading indicator shown here.
                showLoading();
                cancelApply();
            }
        });
    }

    private void cancelApply(){
        String baseParams = ApiHelper.baseParams().toString();
        String encryptHead = AESUtil.encrypt(baseParams, ApiHelper.HEADER_KEY);
        JsonObject bodyParam = new JsonObject();
        bodyParam.addProperty("accountId", ""+ com.brataren.shiguangjiniance.utils.SPUtils.getInstance().getString("ACCOUNT_ID"));
        // The timestamp is the device's local time in a 24-hour "yyyy-MM-dd HH:mm:ss" pattern,
        // built at send time.
        bodyParam.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String encryptBody = AESUtil.encrypt(bodyParam.toString(), ApiHelper.BODY_KEY);
        JsonObject params = new JsonObject();
        // The server receives only the encrypted body, under the single key "vs".
        params.addProperty("vs", encryptBody);

        // The header is encrypted separately from the body and passed as its own argument,
        // alongside the fixed name "时光纪念册".
        ApiManager.getInstance().create(AuthApi.class)
                .cancleUserCancle(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        params.toString()), "时光纪念册", encryptHead)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult data) {
                        hideLoading();
                        // The cancellation time is cleared before finishing, so the stored value
                        // is empty afterwards.
                        SPUtils.getInstance().put("CANCEL_TIME", "");
                        finish();

                    }

                    @Override
                    public void onLoadError(String msg) {
                        showToast(msg);
                        hideLoading();
                    }
                });




    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_cancellation;
    }
}
