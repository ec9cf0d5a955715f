/*
 * Holds the endpoint paths and the shared helpers that the app's network and account code relies
 * on. Each request body is JSON with a "yyyy-MM-dd HH:mm:ss" timestamp. The encrypted variants
 * AES-encrypt that JSON with BODY_KEY, wrap it as {"vs": ...}, and send APP_NAME in the n header
 * and baseParams, encrypted with HEADER_KEY, in the va header. Successful account calls write
 * their results into SPUtils under ConfigKeys names, where other screens read them. Quick login
 * stores the account id and token, then fetches the notify config and the account info, and both
 * of those read the id back from SPUtils.
 */
package com.brataren.shiguangjiniance.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.boniu.byutils.utils.aes.AESUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brataren.shiguangjiniance.base.App;
import com.brataren.shiguangjiniance.bean.CommonBaseBean;
import com.brataren.shiguangjiniance.bean.EventBean;
import com.brataren.shiguangjiniance.bean.LableBean;
import com.brataren.shiguangjiniance.bean.NotifiBean;
import com.brataren.shiguangjiniance.bean.ResultFactory;
import com.brataren.shiguangjiniance.bean.XResult;
import com.brataren.shiguangjiniance.ui.LoginActivityNew;
import com.brataren.shiguangjiniance.utils.SPUtils;
import com.brataren.shiguangjiniance.utils.uuid.UUidUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class ApiHelper {

        public static final String NEXT_PERMISSIONS_TIME = "NEXT_PERMISSIONS_TIME";

        /**
         * Key passed to AESUtil.encrypt for the inner request JSON, whose ciphertext becomes the
         * vs body field.
         */
        public static String BODY_KEY =
            "1234123412341234";
        /**
         * Key passed to AESUtil.encrypt for baseParams, whose ciphertext is sent in the va header.
         */
        public static String HEADER_KEY =
            "1234123412341234";

        //统一为application/json; charset=utf-8 请求体为json串

    public static final String BASE_URI = "http://api.example";

    /**
     * Sent as the n header and as the appName field. OkHttp rejects non-ASCII header values unless
     * allowUnsafeNonAsciiValues is set, as AuthApi does for n.
     */
    public static final String APP_NAME = "时光纪念册";

    public static final String COMMON_BASE = "/app/common/base";

    public static final String QUICK_LOGIN = "/app/account/quickLogin";

    public static final String LOGIN = "/sgjnc/account/login";

    public static final String SEND_SMS_CODE = "/sgjnc/account/sendVerifyCode";

    public static final String GET_ACCOUNT_INFO = "/sgjnc/account/getAccountInfo";

    public static final String GET_NEW_ACCOUNTID = "/app/account/getNewAccountId";

    public static final String EDIT_USER_INFO = "/sgjnc/account/editAccountInfo";

    public static final String APPLY_ACCOUNT_CANCLE = "/app/account/applyAccountCancel";

    public static final String CANCLE_ACCOUNT_CANCLE = "/app/account/cancelAccountCancel";

    public static final String GET_CANCLE_INFO = "/app/account/getCancelApplyInfo";

    public static final String GET_REMIND_LIST = "/sgjnc/remind/getAll";

    public static final String ADD_REMIND_INFO = "/sgjnc/remind/add";

    public static final String UPDATE_REMIND_INFO = "/sgjnc/remind/update";

    public static final String REMIND_DELETE_INFO = "/sgjnc/remind/del";

    public static final String GET_NOTIFI_CONFIG = "/commemorationDay/config/get";

    public static final String UPDATE_CONFIG = "/commemorationDay/config/update";

    public static final String REMIND_CHANGE_ORDER = "/commemorationDay/remind/changeOrder";

    public static final String GET_CATEGORY_LIST = "/sgjnc/remindType/getAll";

    public static final String DELETE_CATEGORY_INFO = "/sgjnc/remindType/del";

    public static final String ADD_CATEGORY_INFO = "/sgjnc/remindType/add";

    public static final String GET_PRODUCT_LIST = "/sgjnc/product/productList";

    public static final String PAY_CHANNEL = "/sgjnc/product/payChannel";

    public static final String PAY_QUERY_ORDER = "/sgjnc/order/queryPayOrder";

    public static final String PAY_CREATE = "/sgjnc/order/create";

    public static final String PAY_SUBMIT_ORDER = "/sgjnc/order/submitOrder";

    public static final String GET_MOMENT_LIST = "/sgjnc/moment/getAll";

    public static final String ADD_MOMENT_INFO = "/sgjnc/moment/add";

    public static final String DELETE_MOMENT_INFO = "/sgjnc/moment/del";

    public static final String MOMENT_UPLPAD_IMAGE = "/upload/pic";

    public static final String ADD_FEEDBACK_INFO = "/app/common/addFeedback";

    /**
     * Same path as MOMENT_UPLPAD_IMAGE. AuthApi sends the moment upload with a sgjncToken header,
     * and the head upload with n/va headers plus query parameters.
     */
    public static final String UPLOAD_HEAD = "/upload/pic";



    /**
     * 设备与应用的基础参数
     *
     * @return JsonObject
     */
    public static JsonObject baseParams() {
        // Builds a new object on each call, so the values always reflect the current device and
        // install. A null version name or oaid becomes the text "null" through the "" +
        // concatenation.
        JsonObject map = new JsonObject();
        map.addProperty("deviceType", "ANDROID");
        map.addProperty("version", ""+getVersionName(App.getInstance()));
        map.addProperty("deviceModel", Build.MODEL);
        map.addProperty("uuid", ""+ UUidUtils.getOaid());
        map.addProperty("brand", Build.BRAND);
        map.addProperty("channel","mkyyb");
        map.addProperty("appName",APP_NAME);

        Log.d(TAG, "baseParams: "+map.toString());
        return map;
    }

    private static final String TAG = ApiHelper.class.getSimpleName();

    public static void getInfo(){

        // Unlike the n/va calls, this body is plain JSON and is not encrypted. The stored account
        // id goes both into the body and into the sgjncToken header below.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("accountId",""+ SPUtils.getInstance().getString(ConfigKeys.ACCOUNT_ID));
        // SimpleDateFormat uses the default time zone, so the timestamp is local wall-clock time
        // with no offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date now=new Date(System.currentTimeMillis());
        String newDate =simpleDateFormat.format(now);
        jsonObject.addProperty("timestamp",newDate);


        RequestBody params= RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        ApiManager.getInstance().create(AuthApi.class).getAccountInfo(params,""+ SPUtils.getInstance().getString(ConfigKeys.ACCOUNT_ID)).enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                        ResultFactory.GetAccountInfoResult getAccountInfoResult=xResult.convertObj(ResultFactory.GetAccountInfoResult.class);
                        // A VIP response also forces IS_FORVER_VIP to false. A non-VIP response
                        // sets only VIP_STATUS and leaves IS_FORVER_VIP as it was stored.
                        if (getAccountInfoResult.isVipAccount()){
                            SPUtils.getInstance().put(ConfigKeys.VIP_STATUS,true);
                            SPUtils.getInstance().put(ConfigKeys.IS_FORVER_VIP,false);
                        }else {
                            SPUtils.getInstance().put(ConfigKeys.VIP_STATUS,false);
                        }
                        // The "" + prefix stores the text "null" when the result has no expiry,
                        // avatar or nickname.
                        SPUtils.getInstance().put(ConfigKeys.VIP_TIME,""+getAccountInfoResult.getVipExpireTime());
                        SPUtils.getInstance().put(ConfigKeys.HEAD_IMG,""+getAccountInfoResult.getHeadImg());
                        SPUtils.getInstance().put(ConfigKeys.NICK_NAME,""+getAccountInfoResult.getNickname());
                        // Posted only after all preferences are written, so subscribers handling
                        // the login-end event read the updated values.
                        EventBus.getDefault().post(new EventBean.LoginEndBean());
                    }

                    @Override
                    public void onLoadError(String error) {
                        // A failure only shows a toast: stored account data stays unchanged and no
                        // LoginEndBean is posted.
                        Toast.makeText(App.getInstance(), ""+error, Toast.LENGTH_SHORT).show();
                    }
        });

    }

    public static void cleanUser() {
        // 清除账户信息
        SPUtils.getInstance().put(ConfigKeys.HEAD_IMG,"");
        SPUtils.getInstance().put(ConfigKeys.NICK_NAME,"");
        SPUtils.getInstance().put(ConfigKeys.MOBILE,"");
        SPUtils.getInstance().put(ConfigKeys.TOKEN,"");
        SPUtils.getInstance().put(ConfigKeys.ACCOUNT_ID,"");
        // Resets VIP_STATUS but leaves VIP_TIME and IS_FORVER_VIP as stored.
        SPUtils.getInstance().put(ConfigKeys.VIP_STATUS,false);

    }

    public static void gotoLogin(Context context) {

        Intent intent = new Intent(context, LoginActivityNew.class);
        // SINGLE_TOP reuses a login screen that is already at the top of the task instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // XCallback passes the application, which can start an activity only in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    private static void getquicklogin(String token){
        // The encrypted device params travel in the va header and APP_NAME in n, matching the
        // order of the header parameters of AuthApi.quickLogin.
        String header=AESUtil.encrypt(baseParams().toString(), HEADER_KEY);

        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("token",token);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date now=new Date(System.currentTimeMillis());
        String newDate =simpleDateFormat.format(now);
        jsonObject.addProperty("timestamp",newDate);

        // The body carries only the ciphertext, wrapped as {"vs": ...}; the token and timestamp
        // are not sent in plain form.
        String body=AESUtil.encrypt(jsonObject.toString(), BODY_KEY);
        JsonObject realBody=new JsonObject();
        realBody.addProperty("vs",body);
        RequestBody params= RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                realBody.toString());

        ApiManager.getInstance().create(AuthApi.class).quickLogin(params,APP_NAME,header).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                ResultFactory.LoginResult loginResult=xResult.convertObj(ResultFactory.LoginResult.class);
                // The account id and token are saved before the two follow-up calls because
                // getNotifiConfig and getInfo read ACCOUNT_ID back from SPUtils when they build
                // their bodies.
                SPUtils.getInstance().put(ConfigKeys.ACCOUNT_ID,loginResult.getAccountId());
                SPUtils.getInstance().put(ConfigKeys.TOKEN,loginResult.getToken());
                getNotifiConfig();
                getInfo();
            }

            @Override
            public void onLoadError(String error) {
                Toast.makeText(App.getInstance(), ""+error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void getNotifiConfig(){
        String header=AESUtil.encrypt(baseParams().toString(), HEADER_KEY);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("accountId",""+SPUtils.getInstance().getString(ConfigKeys.ACCOUNT_ID));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date now=new Date(System.currentTimeMillis());
        String newDate =simpleDateFormat.format(now);
        jsonObject.addProperty("timestamp",newDate);

        String body=AESUtil.encrypt(jsonObject.toString(), BODY_KEY);
        JsonObject realBody=new JsonObject();
        realBody.addProperty("vs",body);
        RequestBody params= RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                realBody.toString());

        ApiManager.getInstance().create(AuthApi.class).getNotifiConfig(params,APP_NAME,header).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult xResult) {
                NotifiBean notifiBean=xResult.convertObj(NotifiBean.class);
                // NOTIFY_TIME takes the server value as returned. The error path falls back to
                // "09:00", so a failed request still leaves a reminder time stored.
                SPUtils.getInstance().put(ConfigKeys.NOTIFY_TIME,notifiBean.getNotifyTime());
            }

            @Override
            public void onLoadError(String error) {
                SPUtils.getInstance().put(ConfigKeys.NOTIFY_TIME,"09:00");
            }
        });
    }

    public static ArrayList<LableBean> getLableList(String name,boolean isBlack){
        ArrayList<LableBean> list=new ArrayList<>();
        // The inclusive bound yields 32 labels. For name "ic_" these are ic_0.png through
        // ic_31.png, all sharing the same name and isBlack flag.
        for (int i=0;i<=31;i++){
            list.add(new LableBean(name+i+".png",name,isBlack));
        }
        return list;
    }

    public static void resetAccount() {
        // 清除账户信息
        cleanUser();

        Intent intent = new Intent(App.getInstance(), LoginActivityNew.class);
        // The application instance is not an Activity, so NEW_TASK is required to start the login
        // screen from it. Unlike gotoLogin, no SINGLE_TOP flag is set here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public static void initConfigs() {
        // Defaults are written only while FIRST_DIALOG is false or absent. This method does not
        // set FIRST_DIALOG itself, so each call rewrites these four values until the flag is true.
        if (SPUtils.getInstance().getBoolean(ConfigKeys.FIRST_DIALOG,false)){
            return;
        }
        SPUtils.getInstance().put(ConfigKeys.VIP_STATUS,false);
        SPUtils.getInstance().put(ConfigKeys.CATEGORY,"全部");
        SPUtils.getInstance().put(ConfigKeys.BG_DRAWABLE,"add_1.jpg");
        SPUtils.getInstance().put(ConfigKeys.LOCK_WHEN_LOAD,false);


    }

    public static void setVersionInfo(CommonBaseBean.XVersion xVersion) {
        // Serialises the whole version object with Gson and stores it under the literal key
        // "version", not under ConfigKeys.VERSION_NAME. getVersionInfo returns that JSON text
        // without parsing it.
        String json =new Gson().toJson(xVersion);

        SPUtils.getInstance().put("version",""+json);
    }

    public static String getVersionInfo() {
        // The "" + prefix turns a null from SPUtils into the text "null".
        return ""+ SPUtils.getInstance().getString("version");
    }

    /**
     * 获取版本名称
     *
     * @param context 上下文
     * @return 当前应用的版本名称，若获取异常，则默认版本名称为 0.0.0
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "0.0.0" : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 requests basic package info only. On NameNotFoundException the stack trace is
            // printed and null is returned.
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

}
