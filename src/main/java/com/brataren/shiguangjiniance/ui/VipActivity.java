/*
 * Shows the membership screen and runs the purchase of one monthly subscription product. On start
 * it paints the member card from preferences and fills a fixed benefits grid. It also fires two
 * requests: one sets the channel flags passed to the payment picker, the other finds the product
 * and shows the pay button. Choosing a channel chains create order and submit order, then hands
 * the returned payload to the Alipay or WeChat SDK. After an Alipay success, a delayed handler
 * message polls the order status up to three times. A confirmed payment stores the VIP flag, posts
 * an event and repaints the card.
 */
package com.brataren.shiguangjiniance.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.boniu.byutils.utils.TextUtils;
import com.boniu.byutils.utils.aes.AESUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brataren.shiguangjiniance.R;
import com.brataren.shiguangjiniance.adapter.IconAdapter;
import com.brataren.shiguangjiniance.base.BaseActivity;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.IconBean;
import com.brataren.shiguangjiniance.bean.PayResult;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.databinding.ActivityVipBinding;
import com.brataren.shiguangjiniance.request.ApiHelper;
import com.brataren.shiguangjiniance.request.ApiManager;
import com.brataren.shiguangjiniance.request.AuthApi;
import com.brataren.shiguangjiniance.request.XCallback;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.view.popup.PayChannelPopup;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

public class VipActivity extends BaseActivity<ActivityVipBinding> {

    /**
     * Set from the picker callback. createOrder continues to paySubmit only for 100 (sent as
     * ALIPAY) or 200 (sent as WECHAT_PAY), so any other value, including the initial 0, stops
     * after the order is created.
     */
    private int mPayType = 0;//支付方式
    /**
     * Null until getProductList finds the product with id 13. It is assigned in the same step that
     * makes the pay button visible, and showPayChannelDialog dereferences it.
     */
    private ResultFactory.ProductResult nowProductBean;//当前订阅商品对象
    /**
     * Number of status queries in the current polling round. myhandler resets it to 1, and
     * queryOrder stops retrying once it reaches 3.
     */
    private int querynum = 1;//支付校验次数
    private Gson gson = new Gson();
    /**
     * Both flags start false and are only ever set to true, by getPayChannel. They are read when
     * the picker opens, so if the channel reply has not arrived yet the picker gets false for
     * both.
     */
    private boolean zfbChannel = false;
    private boolean wxChannel = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard keeps a repeated call from registering twice. Registration is what lets
        // gotoLogin receive login events, and onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mBinding.titleInclude.tvTitle.setText("会员中心");
        mBinding.titleInclude.imgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The card is painted from cached preferences before any network reply, so at first it
        // shows the last stored VIP state.
        setVip();
        initList();

        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayChannelDialog();
            }
        });
        // Both requests are asynchronous and independent, so their replies can arrive in either
        // order.
        getPayChannel();
        getProductList();
    }
    /**
     * 获取支付渠道
     */
    private void getPayChannel() {
        JsonObject jsonObject = new JsonObject();
        // If the stored account id is null, appending an empty string sends the text "null"
        // instead of throwing. The same id is also passed as a separate call argument.
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        jsonObject.addProperty("timestamp", timestamp);
        // The body is sent as plain JSON, unlike queryOrder, which wraps an encrypted body.
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject
                .toString());
        ApiManager.getInstance().create(AuthApi.class).payChannel(jsonBody, SPUtils.getInstance()
                .getString("ACCOUNT_ID") + "").enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult data) {
                List<ResultFactory.PayChannel> professions =
                        data.converList(new TypeToken<List<ResultFactory.PayChannel>>() {
                        }.getType());
                // Each ALIPAY or WECHAT_PAY entry switches on its flag. Other types are ignored,
                // and a duplicate just sets the same flag again. A null or empty list leaves both
                // flags false and shows no message.
                if (professions != null && professions.size() > 0) {
                    for (int i = 0; i < professions.size(); i++) {
                        ResultFactory.PayChannel channel = professions.get(i);
                        if ("ALIPAY".equals(channel.getType())) {
                            VipActivity.this.zfbChannel = true;
                        } else if ("WECHAT_PAY".equals(channel.getType())) {
                            VipActivity.this.wxChannel = true;
                        }
                    }
                }
            }

            @Override
            public void onLoadError(String msg) {
                // On failure both flags stay false, so the picker is later opened with false for
                // both.
                showToast(msg);
            }
        });
    }
    /**
     * 获取产品列表
     */
    private void getProductList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        jsonObject.addProperty("timestamp", timestamp);
        String vS = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject
                .toString());
        ApiManager.getInstance().create(AuthApi.class).getProductList(jsonBody, SPUtils.getInstance()
                .getString("ACCOUNT_ID") + "").enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult data) {
                List<ResultFactory.ProductResult> professions =
                        data.converList(new TypeToken<List<ResultFactory.ProductResult>>() {
                        }.getType());
                // The loop scans in order and stops at the first product whose id is 13. It puts
                // that product's amount on the pay button and keeps the product for ordering. A
                // non-empty list without id 13 changes nothing and shows no message. Only a null
                // or empty list shows the failure toast.
                if (professions != null && professions.size() > 0) {
                    for (int i = 0; i < professions.size(); i++) {
                        ResultFactory.ProductResult product = professions.get(i);
                        if (product.getId() == 13) {
                            mBinding.tvPay.setText("¥" + product.getAmount() + "(连续包月)");
                            mBinding.tvPay.setVisibility(View.VISIBLE);
                            nowProductBean = product;
                            return;
                        }
                    }
                } else {
                    showToast(getString(R.string.create_product_fail));
                }
            }

            @Override
            public void onLoadError(String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * 创建订单
     */
    private void createOrder(String productId) {
        // First step of the purchase chain. The server's result string is treated as the order id
        // and forwarded to paySubmit with the channel name that matches mPayType.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", productId);
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        jsonObject.addProperty("timestamp", timestamp);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject
                .toString());

        ApiManager.getInstance().create(AuthApi.class).payCreate(jsonBody, SPUtils.getInstance()
                .getString("ACCOUNT_ID") + "").enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult data) {
                // An empty result ends the chain silently, with no toast.
                if (TextUtils.isEmpty(data.result)) {
                    return;
                }
                // 微信支付宝支付
                if (mPayType == 100) {
                    paySubmit(data.result, "ALIPAY");
                } else if (mPayType == 200) {
                    paySubmit(data.result, "WECHAT_PAY");
                }
            }

            @Override
            public void onLoadError(String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * 支付下单
     */
    private void paySubmit(String orderId, String payChannel) {
        // The order id is persisted because queryOrder, which runs later from myhandler, reads it
        // back from preferences. The same id is sent as both orderId and orderNo.
        SPUtils.getInstance().put("ORDER_ID", orderId);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("orderNo", orderId);
        jsonObject.addProperty("payChannel", payChannel);
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        jsonObject.addProperty("timestamp", timestamp);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject
                .toString());
        ApiManager.getInstance().create(AuthApi.class).paySubmitOrder(jsonBody, SPUtils.getInstance()
                .getString("ACCOUNT_ID") + "").enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult data) {
                // The result is the SDK payload: it is parsed as JSON for WeChat and passed
                // verbatim to Alipay. A channel name other than these two does nothing.
                if (!TextUtils.isEmpty(data.result)) {
                    // 微信支付
                    if (payChannel.equals("WECHAT_PAY")) {
                        wxpay(data.result);
                    } else if (payChannel.equals("ALIPAY")) {
                        alipay(data.result);
                    }
                } else {
                    showToast(getString(R.string.create_order_fail));
                }
            }

            @Override
            public void onLoadError(String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * 查询订单
     */
    private void queryOrder() {
        // This is the only request in the file that is signed and encrypted. The shared base
        // parameters are encrypted with the header key to form the signature. The body is
        // encrypted with the body key and wrapped in a single vs field.
        String sign = AESUtil.encrypt(ApiHelper.baseParams().toString(), ApiHelper.HEADER_KEY);
        JsonObject jsonObject = new JsonObject();
        // Reads the order id written by paySubmit.
        jsonObject.addProperty("orderId", SPUtils.getInstance().getString("ORDER_ID") + "");
        jsonObject.addProperty("accountId", SPUtils.getInstance().getString("ACCOUNT_ID") + "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new Date(System.currentTimeMillis()));
        jsonObject.addProperty("timestamp", timestamp);
        String vS = AESUtil.encrypt(jsonObject.toString(), ApiHelper.BODY_KEY);
        JsonObject contentJson = new JsonObject();
        contentJson.addProperty("vs", vS);

        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contentJson
                .toString());
        ApiManager.getInstance().create(AuthApi.class).payQueryOrder(jsonBody, "时光纪念册", sign)
                .enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult data) {
                ResultFactory.queryOrderResult orderResult = data.convertObj(ResultFactory
                        .queryOrderResult.class);
                // SUCCESS refreshes account info, stores the VIP flag, notifies subscribers and
                // repaints the card. FAIL shows the verification dialog at once. Any other code
                // counts as pending and re-queries immediately, with no delay. Example: querynum
                // starts at 1. Two pending replies raise it to 3 and send queries 2 and 3. A third
                // pending reply finds 3 >= 3 and shows the dialog, so at most three queries go out
                // per round.
                if ("SUCCESS".equals(orderResult.getResultCode())) {
                    showToast(getString(R.string.pay_success));
                    ApiHelper.getInfo();
                    SPUtils.getInstance().put("VIP_STATUS",true);
                    // Posted for other subscribers. This activity subscribes only to LoginEndBean,
                    // so it repaints itself through setVip.
                    EventBus.getDefault().post(new EventBean.VipBean());
                    setVip();
                } else if ("FAIL".equals(orderResult.getResultCode())) {
                    new AlertDialog.Builder(mContext).setTitle(getString(R.string.order_verify_fail))
                            .setMessage(getString(R.string.order_verify_fail_msg)).setPositiveButton(getString(R.string
                            .fine), null).setNegativeButton(getString(R.string.cancel), null).create()
                            .show();
                } else {
                    if (querynum >= 3) {
                        new AlertDialog.Builder(mContext).setTitle(getString(R.string.order_verify_fail))
                                .setMessage(getString(R.string.order_verify_fail_msg)).setPositiveButton
                                        (getString(R.string.fine), null).setNegativeButton(getString(R.string
                                .cancel), null).create().show();
                    } else {
                        querynum += 1;
                        queryOrder();
                    }
                }
            }

            @Override
            public void onLoadError(String msg) {
                showToast(msg);
            }
        });
    }
    /**
     * 支付宝
     */
    private void alipay(String mAliinfo) {
        // payV2 runs the Alipay flow and returns its result map. The call is made on a new thread,
        // and the value is observed on the main thread for UI work. The emitter only calls onNext
        // once and never completes.
        Observable<Map<String, String>> observable = Observable.create(emitter -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(mAliinfo, true);
            emitter.onNext(result);
        });

        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread
                ()).subscribe(value -> {
            PayResult payResult = new PayResult(value);
            String resultInfo = payResult.getResult();
            // 同步获取结果
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {
                // The first status query is scheduled two seconds later through myhandler, which
                // also resets querynum. Any other status shows only the failure toast, and no
                // query is made.
                myhandler.sendEmptyMessageDelayed(0, 2000);
                hideLoading();
            } else {
                showToast(getString(R.string.pay_fail));
            }
        });
    }
    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity.
     * Every message, whatever its what value, starts a fresh polling round. Only the Alipay path
     * posts to it.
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
     * 微信支付
     */
    private boolean mIsPayingByWechat;
    /**
     * Sends the pay request to WeChat but starts no status polling. mIsPayingByWechat records
     * whether a request was sent: it is false for a payload with retcode, a parse failure or a
     * missing field.
     */
    private void wxpay(String mAliinfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("otherKey");

        // 微信当前版本不支持微信支付
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        // Compares the installed WeChat API level with a fixed minimum. Below that minimum the
        // user is asked to update and nothing is sent.
        if (!isPaySupported) {
            showToast(getString(R.string.please_update_wechat));
            return;
        }
        try {
            JSONObject json = new JSONObject(mAliinfo);
            // A payload containing retcode is treated as an error reply. Otherwise all seven keys
            // must be present, because getString throws on a missing key and the catch then leaves
            // the request unsent.
            if (json.has("retcode")) {
                mIsPayingByWechat = false;
            } else {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("packageValue");
                req.sign = json.getString("sign");
                mIsPayingByWechat = true;
                api.sendReq(req);
            }
        } catch (Exception e) {
            mIsPayingByWechat = false;
        }
    }

    private void showPayChannelDialog() {
        PayChannelPopup popup = new PayChannelPopup(mContext);
        // The picker shows the discount price, while the pay button shows the amount field. The
        // two channel flags are passed as they stand when the picker opens.
        popup.init(getString(R.string.price_pay, nowProductBean.getDiscountPrice()), new PayChannelPopup.OnPayListener() {
            @Override
            public void onPay(int payType) {
                mPayType = payType;
                // Without a stored account id, the user is sent to login instead. Afterwards the
                // login event only repaints the card, and the purchase is not resumed.
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
                    createOrder(nowProductBean.getProductId());
                } else {
                    ApiHelper.gotoLogin(mContext);
                }
            }

            @Override
            public void onDismiss() {

            }
        }, zfbChannel, wxChannel);
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(popup).show();
    }

    private void initList() {
        // Six fixed benefit tiles, laid out three per row in two rows.
        ArrayList<IconBean> iconBeanList = new ArrayList<>();
        iconBeanList.add(new IconBean(R.drawable.zhuomzujian,"桌面小组件"));
        iconBeanList.add(new IconBean(R.drawable.gongnengwuxianzhi,"功能无限制"));
        iconBeanList.add(new IconBean(R.drawable.sujuanquan,"数据更安全"));
        iconBeanList.add(new IconBean(R.drawable.yuanchuangzujian,"原创设计"));
        iconBeanList.add(new IconBean(R.drawable.gexhzuj,"个性化设置"));
        iconBeanList.add(new IconBean(R.drawable.wuguangg,"纯净无广告"));

        IconAdapter iconAdapter = new IconAdapter(iconBeanList);
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.recyclerview.setAdapter(iconAdapter);
    }

    private void setVip() {
        // Without an account id the plain card is shown even if a VIP flag is stored. The expiry
        // text comes straight from VIP_TIME.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("ACCOUNT_ID"))) {
            if (SPUtils.getInstance().getBoolean("VIP_STATUS",false)){
                mBinding.llVip.setBackgroundResource(R.drawable.open_vip_bg);
                mBinding.tvName.setText("尊敬的会员用户");
                mBinding.tvTime.setText("会员到期时间:"+ SPUtils.getInstance().getString("VIP_TIME"));
            }else {
                mBinding.llVip.setBackgroundResource(R.drawable.normal_vip_bg);
                mBinding.tvName.setText("普通用户");
                mBinding.tvTime.setText("您尚未开通会员权益");
            }
        }else {
            mBinding.llVip.setBackgroundResource(R.drawable.normal_vip_bg);
            mBinding.tvName.setText("普通用户");
            mBinding.tvTime.setText("您尚未开通会员权益");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the bus stops holding this activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so setVip can re-read preferences and update views after
     * login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoLogin(EventBean.LoginEndBean loginBean){
        setVip();
    }
}
