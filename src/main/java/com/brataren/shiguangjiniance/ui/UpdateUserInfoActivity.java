/*
 * Edits the nickname. The field is prefilled from NICK_NAME in SPUtils, the title bar's right
 * button checks the input, and update sends it with an encrypted body and header. On success the
 * new name is written back to NICK_NAME, RESULT_OK is set for the caller, an UpdateUserInfo event
 * is posted on EventBus and the screen closes. On failure it shows the message and stays open for
 * another try.
 */
package com.brataren.shiguangjiniance.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.boniu.byutils.utils.aes.AESUtil;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databinding.ActivityUpdateUserInfoBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UpdateUserInfoActivity extends BaseActivity<ActivityUpdateUserInfoBinding> {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.titleInclude.tvTitle.setText("修改昵称");
        // If getString returns null, the "" + turns it into the text null in the field. The
        // watcher is added after this call, so the prefill does not change imgCha; its first
        // visibility comes from the layout.
        mBinding.edtName.setText("" +SPUtils.getInstance().getString("NICK_NAME"));
        mBinding.titleInclude.tvRight.setText("完成");
        mBinding.titleInclude.tvRight.setVisibility(View.VISIBLE);
        mBinding.titleInclude.tvRight.setTextColor(Color.parseColor("#FF007AFF"));
        mBinding.titleInclude.imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.imgCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edtName.setText("");
            }
        });
        mBinding.edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows for any non-empty text, including text made only of
                // spaces.
                if (s.toString().length() > 0) {
                    mBinding.imgCha.setVisibility(View.VISIBLE);
                } else {
                    mBinding.imgCha.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.titleInclude.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check counts Java chars: a 12-character name passes, and a 13th
                // character triggers the toast. A name made only of spaces is not empty here and
                // passes.
                if (TextUtils.isEmpty(mBinding.edtName.getText().toString())) {
                    showToast("还未输入昵称");
                } else if (mBinding.edtName.getText().toString().length()>12){
                    showToast("昵称不能超过12个字符");
                } else{
                    // Loading is hidden only on the error path; on success the screen finishes
                    // instead.
                    showLoading();
                    update();
                }
            }
        });
    }

    private void update() {
        // The header value vh and the body field vs use different keys, HEADER_KEY and BODY_KEY.
        // The request body is only the wrapper object holding vs.
        String vh = AESUtil.encrypt(ApiHelper.baseParams().toString(),ApiHelper.HEADER_KEY);
        JsonObject params = new JsonObject();
        params.addProperty("nickname",""+ mBinding.edtName.getText().toString());
        params.addProperty("accountId","" +SPUtils.getInstance().getString("ACCOUNT_ID"));
        params.addProperty("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String vs = AESUtil.encrypt(params.toString(),ApiHelper.BODY_KEY);
        JsonObject object = new JsonObject();
        object.addProperty("vs",vs);
        // The second argument is a literal here, in the position where SplashActivity passes
        // ApiHelper.APP_NAME.
        ApiManager.getInstance().create(AuthApi.class).
                editUserInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()),"时光纪念册",vh)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult result) {
                        // The name is read from the field again when the reply arrives, not
                        // captured when the request was sent.
                        SPUtils.getInstance().put("NICK_NAME",""+ mBinding.edtName.getText().toString());
                        // RESULT_OK reaches a caller that started this screen for a result, and
                        // the event reaches other EventBus subscribers.
                        setResult(RESULT_OK);
                        showToast("修改成功");
                        EventBus.getDefault().post(new EventBean.UpdateUserInfo());
                        finish();
                    }

                    @Override
                    public void onLoadError(String message) {
                        showToast(message);
                        hideLoading();
                    }
                });
    }
}
