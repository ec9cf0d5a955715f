/*
 * Binds a LoginViewModel to the login layout and gives the layout a ClickProxy for its taps. The
 * proxy reads the mobile number and verification code from the view model's observable fields,
 * validates them, and only then hands off to sendSms or requestLogin. Other taps open the
 * agreement pages in WebActivity or toggle the agreement checkbox.
 */
package com.brataren.shiguangjiniance.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.boniu.byutils.utils.TextUtils;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.databind.main.LoginViewModel;
import com.brataren.shiguangjiniance.databinding.ActivityLoginBinding;
import com.brataren.shiguangjiniance.utils.CountDownTimerUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    CountDownTimerUtils countDownTimerUtils;
    private LoginViewModel mLoginViewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //viewModel
        mLoginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(mLoginViewModel);
        mBinding.setClickProxy(new ClickProxy());
        // The timer is tied to the verification button and built with 60000 and 1000.
        countDownTimerUtils = new CountDownTimerUtils(mBinding.btnVerify, 60000, 1000);

    }

    private void getAccountInfo() {
    }

    /**
     * Set on the binding, so its methods are the layout's click targets and share the activity's
     * view model and binding.
     */
    public class ClickProxy {
        public void clearMobile() {
            mLoginViewModel.mobile.set("");
        }


        public void getVerifyCode() {
            String mobile = mLoginViewModel.mobile.get();
            // An empty or malformed number stops here with tip_enter_phone, before any SMS
            // request.
            if (TextUtils.isEmpty(mobile) || !TextUtils.isPhone(mobile)) {
                showToast(getString(R.string.tip_enter_phone));
                return;
            }
            sendSms(mobile);

        }

        public void login() {
            String mobile = mLoginViewModel.mobile.get();
            String verifyCode = mLoginViewModel.verifyCode.get();
            if (TextUtils.isEmpty(mobile) || !TextUtils.isPhone(mobile)) {
                showToast(getString(R.string.tip_right_phone));
                return;
            }
            // Only a minimum length is checked: "12345" is rejected, while "1234567" passes.
            if (TextUtils.isEmpty(verifyCode)||verifyCode.length()<6) {
                showToast(getString(R.string.tip_right_code));
                return;
            }
            // The agreement check comes last, so the loading indicator appears only after all
            // three checks pass.
            if (!mBinding.checkbox.isChecked()) {
                showToast("请先勾选隐私协议与用户协议");
                return;
            }
            showLoading();
            requestLogin(mobile,verifyCode);
        }

        public void registerLicense() {
            // Each agreement link opens WebActivity with its own key, "1" here and "2" for the
            // privacy link.
            WebActivity.actionStart(mContext, "1");
        }

        public void privateLicense() {
            WebActivity.actionStart(mContext, "2");
        }

        public void agreeXieyi() {
            // Lets a tap on the agreement text flip the checkbox, just as a tap on the box itself
            // does.
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
        }

    }
   private void requestLogin(String mobile,String code){

   }
    private void sendSms(String mobile) {
    }



}
