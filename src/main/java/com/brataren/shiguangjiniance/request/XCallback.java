/*
 * Base Retrofit callback that turns each call into onLoadSuccess or onLoadError for subclasses. A
 * response passes through ordered checks: an HTTP failure, an empty body, a body reporting
 * success, two session error codes, and then any other error message. Both session codes end the
 * session before reporting an error: 9990 clears the stored account id and resets the account,
 * while 9991 clears the user, opens login and posts a logout event.
 */
package com.brataren.shiguangjiniance.request;

import android.util.Log;

import androidx.annotation.NonNull;

import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XCallback<T extends XResult> implements Callback<T> {

    private final static String TAG = XCallback.class.getSimpleName();

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // onLoadSuccess runs inside this try, so an exception thrown from a subclass's success
        // handler also leads to onLoadError("服务器异常").
        try{
            String code = response.code() + "";
            Log.e(TAG, "onResponse: "+code );
            T xResult = response.body();
            // The checks run top to bottom and only the first match is handled.
            if (!response.isSuccessful()) {
                onLoadError("服务器异常");
            }else if (xResult == null ) {
                onLoadError("服务器异常");
            } else if (xResult.isSuccess()) {
                onLoadSuccess(call, xResult);
            } else if (xResult.errorCode != null && xResult.errorCode.contains("9990")) {
                SPUtils.getInstance().put("ACCOUNT_ID", "");
                ApiHelper.resetAccount();
                onLoadError("账号登录已失效，请重新登录");
            }else if (xResult.errorCode != null && xResult.errorCode.contains("9991")) {
                ApiHelper.cleanUser();
                ApiHelper.gotoLogin(App.getInstance());
                EventBus.getDefault().post(new EventBean.OutLoginBean());
                onLoadError("账号登录已失效，请重新登录");
            }else {
                onLoadError(xResult.errorMsg);
            }
        }catch (Exception e){
            e.printStackTrace();
            onLoadError("服务器异常");
        }

    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // Passes the throwable's message, which can be null.
        onLoadError(t.getMessage());
    }

    public abstract void onLoadSuccess(Call<T> call, T data);

    public abstract void onLoadError(String msg);

}
