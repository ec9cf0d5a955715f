/*
 * Handles the WeChat pay result and confirms it with the app's server before granting VIP status.
 * The SDK delivers the result through handleIntent in onCreate or onNewIntent, which calls back
 * onResp. A reported success starts queryOrder after a 2-second delay through myhandler.
 * queryOrder posts the stored ORDER_ID and ACCOUNT_ID, AES-encrypted, to the order query endpoint.
 * On SUCCESS it stores VIP_STATUS, posts an EventBus event, sets the shared payedCallback and
 * closes; a pending status is re-queried at once, up to three queries in total.
 */
package com.brataren.shiguangjiniance.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.boniu.byutils.utils.aes.AESUtil;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

//时光纪年册微信app支付
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it and so relies on onCreate having run first.
     */
    private IWXAPI api;
    /**
     * Counts the queries made so far, starting at 1 for the first one: a pending answer on queries
     * 1 and 2 raises it to 2 and 3, and a pending answer on query 3 ends the retries.
     */
    private int querynum=1;
    /**
     * Any message posted here runs queryOrder on the main thread; onResp only ever posts message
     * 0.
     */
    private Handler myhandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            queryOrder();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(getApplicationContext(), null);
        api.registerApp("otherKey");
        // Parses the intent the SDK launched this activity with and calls onResp or onReq on this
        // object.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled; any other response type leaves the activity open.
        if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (baseResp.errCode){
                // A client-side success does not set VIP by itself; only the server's SUCCESS
                // answer in queryOrder does.
                case 0:
                    //为了保险用户的支付结果，此处延迟后主动调用支付订单查询接口
                    myhandler.sendEmptyMessageDelayed(0,2000);
                    break;
                case -1:
                    //支付配置错误
                    Toast.makeText(getApplicationContext(),getString(R.string.pay_config_error),Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case -2:
                    //用户取消支付
                    Toast.makeText(getApplicationContext(),getString(R.string.pay_cancel),Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                // Any other code shows nothing, starts no query and leaves the activity open.
                default:
                    break;
            }
        }
    }


    //调用api查询订单
    private void queryOrder(){
        // The encrypted base parameters go in as the last argument of payQueryOrder, separate from
        // the encrypted body.
        String headerParams = AESUtil.encrypt(ApiHelper.baseParams().toString(),ApiHelper.HEADER_KEY); //头部加密参数
        JsonObject jsonParams = new JsonObject();
        // If getString returns null, the "" + prefix sends the text "null" instead of leaving the
        // field out.
        jsonParams.addProperty("orderId", "" + SPUtils.getInstance().getString("ORDER_ID"));
        jsonParams.addProperty("accountId", "" + SPUtils.getInstance().getString("ACCOUNT_ID"));
        // SimpleDateFormat built this way uses the device's default time zone and locale.
        jsonParams.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String bodyParams = AESUtil.encrypt(jsonParams.toString(),ApiHelper.BODY_KEY);
        JsonObject parnerJson = new JsonObject();
        // The server receives one JSON object whose only key, "vs", holds the encrypted body
        // string.
        parnerJson.addProperty("vs", bodyParams);
        ApiManager.getInstance().create(AuthApi.class)
                .payQueryOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), parnerJson.toString()),"时光纪念册",headerParams)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult data) {
                       ResultFactory.queryOrderResult queryOrderResult = data.convertObj(ResultFactory.queryOrderResult.class);
                        // The result code picks one of three paths: SUCCESS, FAIL, or anything
                        // else, which is treated as still pending.
                        if ("SUCCESS".equals(queryOrderResult.getResultCode())){
                            Toast.makeText(getApplicationContext(),getString(R.string.pay_success),Toast.LENGTH_SHORT).show();
                            //请求vip会员信息
                            ApiHelper.getInfo();
                            //支付成功，设置为会员用户
                            SPUtils.getInstance().put("VIP_STATUS",true);
                            // Sent before the shared view model update, so EventBus subscribers
                            // hear of the VIP change first.
                            EventBus.getDefault().post(new EventBean.VipBean());
                            // The wallpapers screen redraws its VIP locks on this.
                            App.getInstance().getAppViewModelProvider(WXPayEntryActivity.this).get(SharedViewModel.class).payedCallback.setValue(true);
                            // Closes only after VIP status has been stored and every notification
                            // has been sent.
                            WXPayEntryActivity.this.finish();
                        }else if ("FAIL".equals(queryOrderResult.getResultCode())){
                            // A FAIL answer shows a toast but does not call finish.
                            Toast.makeText(getApplicationContext(),getString(R.string.pay_fail),Toast.LENGTH_SHORT).show();
                        }else {
                            // The third pending answer counts as failure: querynum is 3, so the
                            // toast shows and the activity closes.
                            if (querynum>=3){
                                //设定查询三次后
                                Toast.makeText(getApplicationContext(),getString(R.string.pay_fail),Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                querynum++;
                                // The retry is sent at once, with none of the 2-second delay used
                                // before the first query.
                                queryOrder();
                            }

                        }
                    }

                    @Override
                    public void onLoadError(String msg) {
                        // A request error shows the message and closes, with no retry.
                        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a delayed query that has not run yet if the activity is destroyed within the 2
        // seconds; a request already in flight is not cancelled.
        if (myhandler!=null)
            myhandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
