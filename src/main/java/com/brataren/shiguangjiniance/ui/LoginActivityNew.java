/*
 * Runs phone-and-code sign-in. The layout's click events reach ClickProxy, which checks the input
 * and then starts one of two chains of enqueued requests. In the first, sendSms succeeds and
 * starts the resend countdown on tvCode. In the second, requestLogin succeeds, stores ACCOUNT_ID,
 * TOKEN and MOBILE in SPUtils, and then calls getAccountInfo. That last request reads ACCOUNT_ID
 * back from SPUtils, so those stores must happen first. It then saves VIP and profile fields,
 * posts LoginEndBean on EventBus and closes the screen. The loading indicator shown by login is
 * hidden on every path where the chain ends.
 */
package com.brataren.shiguangjiniance.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProviders;

import com.boniu.byutils.utils.TextUtils;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databind.main.LoginViewModel;
import com.brataren.shiguangjiniance.databinding.ActivityLoginNewBinding;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.CountDownTimerUtils;
import com.brataren.shiguangjiniance.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class LoginActivityNew extends BaseActivity<ActivityLoginNewBinding> {

    /**
     * Holds the mobile and verifyCode values that the layout binds and ClickProxy reads. It is
     * obtained in initView, so it is null before then.
     */
    private LoginViewModel mLoginViewModel;
    CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(mLoginViewModel);
        mBinding.setClickProxy(new ClickProxy());
        // Drives tvCode during the resend wait. It is created here but started only when sendSms
        // gets a success reply.
        countDownTimerUtils = new CountDownTimerUtils(mBinding.tvCode, 60000L, 1000L);

        mBinding.edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // tvCode is enabled only at exactly 11 characters. Typing the 10th digit leaves it
                // off, the 11th turns it on, and a 12th turns it off again. getVerifyCode checks
                // this state before any format check.
                if (s.length() == 11) {
                    mBinding.tvCode.setClickable(true);
                    mBinding.tvCode.setSelected(true);
                } else {
                    mBinding.tvCode.setClickable(false);
                    mBinding.tvCode.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    /**
     * Set on the binding in initView, so the layout's click handlers call these methods. Each
     * method reads input from the view model or the binding.
     */
    public class ClickProxy {

        public void agreeXieyi() {
            // Flips the agreement box, which login requires to be checked.
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
        }

        public void clearMobile() {
            mLoginViewModel.mobile.set("");
        }

        public void getVerifyCode() {
            if (mBinding.tvCode.isClickable()) {
                String mobile = mLoginViewModel.mobile.get();
                // Having 11 characters makes tvCode clickable, but the number must still pass
                // TextUtils.isPhone, so clickable alone does not mean valid.
                if (TextUtils.isEmpty(mobile) || !TextUtils.isPhone(mobile)) {
                    showToast(getString(R.string.tip_enter_phone));
                    return;
                }
                sendSms(mobile);
                // The button is disabled as soon as the request is queued, before the reply, so
                // repeated taps send only one request. A failed request or the next edit of the
                // phone field sets its state again.
                mBinding.tvCode.setClickable(false);
                mBinding.tvCode.setSelected(false);
            }

        }

        public void login() {
            String mobile = mLoginViewModel.mobile.get();
            String verifyCode = mLoginViewModel.verifyCode.get();
            if (TextUtils.isEmpty(mobile) || !TextUtils.isPhone(mobile)) {
                showToast(getString(R.string.tip_right_phone));
                return;
            }
            // Only a lower bound is checked. A 5-character code such as 12345 is rejected, while
            // any code of 6 or more characters passes on to the server.
            if (TextUtils.isEmpty(verifyCode) || verifyCode.length()<6) {
                showToast(getString(R.string.tip_right_code));
                return;
            }
            if (!mBinding.checkbox.isChecked()) {
                showToast("请先勾选隐私协议与用户协议");
                return;
            }
            // The indicator shown here is hidden by requestLogin or getAccountInfo when the
            // request chain ends, whichever way it ends.
            showLoading();
            requestLogin(mobile, verifyCode);
        }

        public void registerLicense() {
            WebActivity.actionStart(mContext, "1");
        }

        public void privateLicense() {
            WebActivity.actionStart(mContext, "2");
        }

        public void ivBack() {
            finish();
        }

    }

    /**
     * Sends the number, the stored ACCOUNT_ID and a timestamp as a JSON body. Because of the "" +
     * prefix, a null returned by getString is sent as the text null rather than being left out.
     */
    private void sendSms(String mobile) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", "" +mobile);
        params.addProperty("accountId","" +SPUtils.getInstance().getString("ACCOUNT_ID"));
        // The timestamp is formatted to the second in the device's default time zone.
        params.addProperty("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        ApiManager.getInstance().create(AuthApi.class).sendSmsCode(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                countDownTimerUtils.start();
            }

            @Override
            public void onLoadError(String message) {
                // Restores tvCode so the user can ask again, undoing the disable done in
                // getVerifyCode.
                showToast(message);
                mBinding.tvCode.setClickable(true);
                mBinding.tvCode.setSelected(true);
            }
        });
    }

    private void requestLogin(final String mobile, String verifyCode) {
        JsonObject params = new JsonObject();
        params.addProperty("verifyCode", "" + verifyCode);
        params.addProperty("mobile", "" + mobile);
        params.addProperty("accountId","" +SPUtils.getInstance().getString("ACCOUNT_ID"));
        params.addProperty("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        ApiManager.getInstance().create(AuthApi.class).login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                // A null conversion result is treated as a wrong verification code.
                ResultFactory.LoginResult loginResult = result.convertObj(ResultFactory.LoginResult.class);
                if (loginResult == null) {
                    hideLoading();
                    showToast(getString(R.string.yanzhengma_cuowu));
                } else {
                    // These writes must come before getAccountInfo, which reads ACCOUNT_ID back
                    // from SPUtils for both its body and its second argument.
                    SPUtils.getInstance().put("ACCOUNT_ID", loginResult.getAccountId());
                    SPUtils.getInstance().put("TOKEN", loginResult.getToken());
                    // MOBILE is read from the view model when the reply arrives, not when the
                    // request was sent.
                    SPUtils.getInstance().put("MOBILE", mLoginViewModel.mobile.get());
                    getAccountInfo();
                }
            }

            @Override
            public void onLoadError(String message) {
                hideLoading();
                showToast(message);
            }
        });
    }


    private void getAccountInfo() {
        JsonObject params = new JsonObject();
        params.addProperty("accountId","" +SPUtils.getInstance().getString("ACCOUNT_ID"));
        params.addProperty("timestamp",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),params.toString());
        ApiManager.getInstance().create(AuthApi.class).getAccountInfo(body,""+SPUtils.getInstance().getString("ACCOUNT_ID")).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                hideLoading();
                ResultFactory.GetAccountInfoResult getAccountInfoResult = result.convertObj(ResultFactory.GetAccountInfoResult.class);
                // IS_FORVER_VIP is written only on the VIP branch; a non-VIP result leaves any
                // earlier value of it in place.
                if (getAccountInfoResult.isVipAccount()) {
                    SPUtils.getInstance().put("VIP_STATUS",true);
                    SPUtils.getInstance().put("IS_FORVER_VIP",false);
                } else {
                    SPUtils.getInstance().put("VIP_STATUS",false);
                }
                // The next three values are stored as strings built with "" +, so a null field is
                // saved as the text null.
                SPUtils.getInstance().put("VIP_TIME",""+ getAccountInfoResult.getVipExpireTime());
                SPUtils.getInstance().put("HEAD_IMG",""+getAccountInfoResult.getHeadImg());
                SPUtils.getInstance().put("NICK_NAME",""+getAccountInfoResult.getNickname());
                // Other screens learn of the login through this event; finish then closes the
                // login screen.
                EventBus.getDefault().post(new EventBean.LoginEndBean());
                finish();
            }

            @Override
            public void onLoadError(String message) {
                hideLoading();
                showToast(message);
            }
        });
    }
}
