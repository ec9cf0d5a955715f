/*
 * Presents a VIP purchase offer and runs the whole payment flow. On creation it registers with
 * EventBus and starts two requests that fill in the enabled pay channels and the product to sell.
 * Tapping buy opens a channel picker; the choice creates a server order, submits it for that
 * channel, and hands the returned payload to the Alipay or WeChat SDK. After an Alipay success, a
 * delayed handler message starts polling the order, and a paid result stores the VIP flag,
 * notifies listeners and closes the dialog. The asynchronous callbacks share state through fields:
 * the channel flags, the chosen product, the pay type and a retry counter.
 */
package com.brataren.shiguangjiniance.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.PayTask;
import com.boniu.byutils.utils.TextUtils;
import com.boniu.byutils.utils.aes.AESUtil;
import com.boniu.byutils.view.LoadingDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.PayResult;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.popup.PayChannelPopup;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.databind.main.SharedViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Takes an Activity besides the Context because the Alipay PayTask and the shared view model
 * lookup are both built from it.
 */
public class VipDialog extends Dialog {

    /**
     * Created in onCreate, so showLoading and hideLoading do nothing before that.
     */
    private LoadingDialog loadingDialog;
    private ImageView ivClose;
    private TextView tvBuy;
    private Activity activity;
    /**
     * Set to true by getPayChannel for each matching channel type. Both stay false if that request
     * fails or has not returned yet, and the picker receives whatever values they hold when it
     * opens.
     */
    private boolean zfbChannel = false, wxChannel = false;
    private ResultFactory.ProductResult nowProductBean;
    /**
     * Chosen in the channel picker. createOrder submits only for 100 or 200; any other value
     * creates an order but never submits it.
     */
    private int mPayType = 0;
    /**
     * Reset to 1 by the handler and raised on each pending result. Polling stops once it reaches
     * 3, so each round runs at most three queries: 1, then 2, then 3, after which the alert is
     * shown.
     */
    private int querynum = 1;   // 查询到未支付时重新查询次数

    public VipDialog(Context context, Activity activity) {
        super(context, R.style.CustomProgressDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets gotoLogin receive login-end events. The check avoids registering
        // twice, which makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.dialog_vip);
        loadingDialog = new LoadingDialog(getContext());
        ivClose = findViewById(R.id.iv_close);
        tvBuy = findViewById(R.id.tv_buy);
        initClick();
        // Both requests run in parallel and fill fields when they return. Buy does nothing useful
        // until a product has arrived.
        getPayChannel();
        getProductList();
    }

    private void initClick() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nowProductBean != null) {
                    showPayChannelDialog();
                } else {
                    showToast("暂无可购买产品");
                }

            }
        });

    }

    /**
     * Runs on the main thread after a login finishes. hideLoading also unregisters this dialog,
     * and the dialog closes only if the stored VIP flag is already true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLogin(EventBean.LoginEndBean bean) {
        hideLoading();
        if (SPUtils.getInstance().getBoolean("VIP_STATUS")){
            dismiss();
        }
    }

    /**
     * Sends the product id, the account id and a local timestamp as JSON, and passes the account
     * id again as a separate argument. A non-empty result is the order id, which goes to paySubmit
     * with the channel name for mPayType. An empty result does nothing further.
     */
    private void createOrder(String productId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", productId);
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        // Formatted with the device's default time zone, as every request in this class is.
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        ApiManager.getInstance().create(AuthApi.class).payCreate(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()),
                SPUtils.getInstance().getString("ACCOUNT_ID") + ""
        ).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                if (!TextUtils.isEmpty(result.result)) {
                    if (mPayType == 100) {    //支付宝
                        paySubmit(result.result, "ALIPAY");
                    } else if (mPayType == 200) {  //微信
                        paySubmit(result.result, "WECHAT_PAY");
                    }
                }
            }

            @Override
            public void onLoadError(String showMsg) {
                showToast(showMsg);
            }
        });
    }

    /**
     * Stores the order id under ORDER_ID, where queryOrder reads it later, and sends the same id
     * as both orderId and orderNo. Either callback hides the spinner. A non-empty payload goes to
     * wxpay or alipay according to the payType string; an empty one shows the order-failed toast.
     */
    private void paySubmit(String orderId, String payType) {
        SPUtils.getInstance().put("ORDER_ID", orderId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("orderNo", orderId);
        jsonObject.addProperty("payChannel", payType);
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        ApiManager.getInstance().create(AuthApi.class).paySubmitOrder(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()),
                SPUtils.getInstance().getString("ACCOUNT_ID") + ""
        ).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                hideLoading();
                if (!TextUtils.isEmpty(result.result)) {
                    if (payType.equals("WECHAT_PAY")) {   //微信
                        wxpay(result.result);
                    } else if (payType.equals("ALIPAY")) {  //支付宝
                        alipay(result.result);
                    }
                } else {
                    showToast(getContext().getString(R.string.create_order_fail));
                }
            }

            @Override
            public void onLoadError(String showMsg) {
                hideLoading();
                showToast(showMsg);
            }
        });
    }

    /**
     * Any message resets the counter and starts queryOrder, so each Alipay success begins a fresh
     * round. The no-argument Handler constructor binds it to the looper of the thread that builds
     * the dialog.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            querynum = 1;
            queryOrder();
        }

    };


    /**
     * Unlike the other requests, this one AES-encrypts its JSON with the body key and wraps it as
     * the single field vs. It also encrypts the base parameters with the header key and sends
     * them, with a fixed name string, instead of the account id.
     */
    private void queryOrder() {
        String header = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);

        // 参数加密
        JsonObject fine_diary = new JsonObject();
        fine_diary.addProperty("orderId", SPUtils.getInstance().getString("ORDER_ID") + "");
        fine_diary.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        fine_diary.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
        String body = AESUtil.encrypt(fine_diary.toString(), ApiHelper.BODY_KEY);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vs", body);
        ApiManager.getInstance().create(AuthApi.class).payQueryOrder(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()),
                "时光纪念册",
                header
        ).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                // SUCCESS makes the user VIP and closes the dialog. FAIL shows the verify-failed
                // alert at once. Any other code counts as still pending and is queried again until
                // the counter limit.
                ResultFactory.queryOrderResult queryOrderResult = result.convertObj(ResultFactory.queryOrderResult.class);
                if ("SUCCESS".equals(queryOrderResult.getResultCode())) {
                    showToast(getContext().getString(R.string.pay_success));
                    ApiHelper.getInfo();
                    // Stored before the event is posted, so subscribers that read VIP_STATUS see
                    // the new value.
                    SPUtils.getInstance().put("VIP_STATUS", true);
                    // 更新用户数据
                    EventBus.getDefault().post(new EventBean.VipBean());
                    // The wallpapers screen redraws its VIP locks on this.
                    App.getInstance().getAppViewModelProvider(activity).get(SharedViewModel.class).payedCallback.setValue(true);
                    dismiss();
                } else if ("FAIL".equals(queryOrderResult.getResultCode())) {
                    new AlertDialog.Builder(getContext())
                            .setTitle(getContext().getString(R.string.order_verify_fail))
                            .setMessage(getContext().getString(R.string.order_verify_fail_msg))
                            .setPositiveButton(getContext().getString(R.string.fine), null)
                            .setNegativeButton(getContext().getString(R.string.cancel), null)
                            .create()
                            .show();
                } else {
                    if (querynum >= 3) {
                        new AlertDialog.Builder(getContext())
                                .setTitle(getContext().getString(R.string.order_verify_fail))
                                .setMessage(getContext().getString(R.string.order_verify_fail_msg))
                                .setPositiveButton(getContext().getString(R.string.fine), null)
                                .setNegativeButton(getContext().getString(R.string.cancel), null)
                                .create()
                                .show();
                    } else {
                        querynum = querynum + 1;
                        // Queries again at once, without the handler's delay.
                        queryOrder();
                    }
                }
            }

            @Override
            public void onLoadError(String showMsg) {
                // An error ends this polling round; nothing retries it.
                showToast(showMsg);
            }
        });

    }


    /**
     * Runs the blocking Alipay SDK call on a new thread and handles the result map on the main
     * thread. Only status 9000 hides the spinner and schedules the order query; any other status
     * shows the pay-fail toast.
     */
    private void alipay(String orderInfo) {
        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> map = alipay.payV2(orderInfo, true);
            emitter.onNext(map);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(maps -> {
                    PayResult payResult = new PayResult(maps);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if ("9000".equals(resultStatus)) {
                        // Waits two seconds before the first status query of the round.
                        myhandler.sendEmptyMessageDelayed(0, 2000);
                        hideLoading();
                    } else {
                        showToast(getContext().getString(R.string.pay_fail));
                    }
                });
    }

    /**
     * Hands the server payload to the WeChat SDK. The dialog closes in every path except the
     * unsupported-version one, whether or not a request was sent, and no order polling starts
     * here.
     */
    private void wxpay(String orderInfo) {
        final IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
        api.registerApp("otherKey");

        // minimum WeChat API level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        // A lower reported level returns early and keeps the dialog open.
        if (!isPaySupported) {
            showToast(getContext().getString(R.string.please_update_wechat));
            return;
        } else {
            try {
                // A payload containing retcode sends nothing. Otherwise each field is copied into
                // the request, and any absent field makes getString throw, so nothing is sent in
                // that case either.
                JSONObject json = new JSONObject(orderInfo);
                if (json.has("retcode")) {
                    // error response, no payment request is sent
                } else {
                    PayReq req = new PayReq();
                    req.appId = json.getString("appid");
                    req.partnerId = json.getString("partnerid");
                    req.prepayId = json.getString("prepayid");
                    req.nonceStr = json.getString("noncestr");
                    req.timeStamp = json.getString("timestamp");
                    req.packageValue = json.getString("packageValue");
                    req.sign = json.getString("sign");
                    api.sendReq(req);
                }
            } catch (Exception e) {
            }

        }
        dismiss();
    }


    /**
     * Shows the formatted price and the current channel flags. A chosen channel is recorded first;
     * with a stored account id the spinner shows and an order is created, otherwise the login
     * screen opens and no order is made.
     */
    private void showPayChannelDialog() {
        new PayChannelDialog(getContext(), getContext().getString(R.string.price_pay, nowProductBean.getAmount() + ""), new PayChannelPopup.OnPayListener() {
            @Override
            public void onPay(int tag) {
                mPayType = tag;
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                    showLoading();
                    createOrder(nowProductBean.getProductId());
                } else {
                    // 跳转登录页
                    ApiHelper.gotoLogin(getContext());
                }
            }

            @Override
            public void onDismiss() {

            }
        }, zfbChannel, wxChannel).show();
    }


    /**
     * Sets the flag for each ALIPAY or WECHAT_PAY entry in the list. Other types are ignored, and
     * an empty list leaves both flags false with no message.
     */
    private void getPayChannel() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        ApiManager.getInstance().create(AuthApi.class).payChannel(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()),
                SPUtils.getInstance().getString("ACCOUNT_ID") + ""
        ).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, final XResult result) {

                List<ResultFactory.PayChannel> list = result.converList(new TypeToken<List<ResultFactory.PayChannel>>() {
                }.getType());
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ResultFactory.PayChannel payChannel = list.get(i);
                        if ("ALIPAY".equals(payChannel.getType())) {
                            zfbChannel = true;
                        } else if ("WECHAT_PAY".equals(payChannel.getType())) {
                            wxChannel = true;
                        }
                    }

                }

            }


            @Override
            public void onLoadError(String showMsg) {
                showToast(showMsg);
            }
        });
    }


    /**
     * Picks the first product whose id is 13, shows its amount on the buy button, makes the button
     * visible, and keeps the product for purchase. A non-empty list without that id changes
     * nothing and shows nothing; an empty or missing list shows the product-failed toast.
     */
    private void getProductList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        jsonObject.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

        ApiManager.getInstance().create(AuthApi.class).getProductList(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()),
                SPUtils.getInstance().getString("ACCOUNT_ID") + ""
        ).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult result) {
                List<ResultFactory.ProductResult> list = result.converList(new TypeToken<List<ResultFactory.ProductResult>>() {
                }.getType());
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ResultFactory.ProductResult productResult = list.get(i);
                        if (productResult.getId() == 13) {
                            // For example, an amount of 15 shows as ¥15 followed by the fixed
                            // suffix.
                            tvBuy.setText("¥" + productResult.getAmount() + "(连续包月)");
                            tvBuy.setVisibility(View.VISIBLE);
                            nowProductBean = productResult;
                            break;
                        }
                    }
                } else {
                    showToast(getContext().getString(R.string.create_product_fail));
                }
            }

            @Override
            public void onLoadError(String showMsg) {
                showToast(showMsg);
            }
        });
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }


    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * Besides closing the spinner, this unregisters the dialog from EventBus, so after the first
     * call gotoLogin stops receiving events. Both steps are skipped before onCreate has created
     * the spinner.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            loadingDialog.dismiss();
        }
    }
}
