/*
 * Declares the Retrofit calls the app makes, all as POST requests. Paths come from ApiHelper's
 * constants, and most responses are converted to XResult. Requests use one of three authentication
 * styles: the n and va header pair, a sgjncToken header, or no header at all for login and SMS
 * code. Depending on the endpoint, the content is a prepared RequestBody, form fields, or
 * multipart parts.
 */
package com.brataren.shiguangjiniance.request;

import com.brataren.shiguangjiniance.bean.XResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AuthApi {

    /**
     * Despite the parameter names, ApiHelper passes APP_NAME as the first header argument, sent as
     * n, and the encrypted device params as the second, sent as va. allowUnsafeNonAsciiValues lets
     * the non-ASCII app name pass OkHttp's header checks.
     */
    @POST(ApiHelper.COMMON_BASE)
    Call<XResult> getCommonBase(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);


    @POST(ApiHelper.QUICK_LOGIN)
    Call<XResult> quickLogin(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    /**
     * Login and SMS code calls carry no authentication header, only the body.
     */
    @POST(ApiHelper.LOGIN)
    Call<XResult> login(@Body RequestBody requestBody);

    @POST(ApiHelper.SEND_SMS_CODE)
    Call<XResult> sendSmsCode(@Body RequestBody requestBody);

    /**
     * The sgjncToken header takes whatever string the caller passes; ApiHelper.getInfo passes the
     * stored account id.
     */
    @POST(ApiHelper.GET_ACCOUNT_INFO)
    Call<XResult> getAccountInfo(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    @POST(ApiHelper.GET_NEW_ACCOUNTID)
    Call<XResult> getNewAccountid(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.EDIT_USER_INFO)
    Call<XResult> editUserInfo(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header,@Header("va") String body);

    @POST(ApiHelper.APPLY_ACCOUNT_CANCLE)
    Call<XResult> applyUserCancle(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.CANCLE_ACCOUNT_CANCLE)
    Call<XResult> cancleUserCancle(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.GET_CANCLE_INFO)
    Call<XResult> getCancleInfo(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    /**
     * Sends no body, so the request is identified only by its sgjncToken header.
     */
    @POST(ApiHelper.GET_REMIND_LIST)
    Call<XResult> getRemindList(@Header("sgjncToken") String header);

    @POST(ApiHelper.ADD_REMIND_INFO)
    Call<XResult> addRemindInfo(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    @POST(ApiHelper.UPDATE_REMIND_INFO)
    Call<XResult> updateRemindInfo(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    /**
     * FormUrlEncoded sends the id as a form field, so deletes need no JSON RequestBody.
     */
    @FormUrlEncoded
    @POST(ApiHelper.REMIND_DELETE_INFO)
    Call<XResult> remindDeleteInfo(@Field("id") String id, @Header("sgjncToken") String header);

    @POST(ApiHelper.GET_NOTIFI_CONFIG)
    Call<XResult> getNotifiConfig(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.UPDATE_CONFIG)
    Call<XResult> updateConfig(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.REMIND_CHANGE_ORDER)
    Call<XResult> remindChangeOrder(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.GET_CATEGORY_LIST)
    Call<XResult> getCategorylist(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    @FormUrlEncoded
    @POST(ApiHelper.DELETE_CATEGORY_INFO)
    Call<XResult> delCategoryInfo(@Field("id") String id, @Header("sgjncToken") String header);

    @FormUrlEncoded
    @POST(ApiHelper.ADD_CATEGORY_INFO)
    Call<XResult> addCategoryInfo(@Field("name") String name, @Header("sgjncToken") String header);

    @POST(ApiHelper.GET_PRODUCT_LIST)
    Call<XResult> getProductList(@Body RequestBody requestBody, @Header("sgjncToken") String header);


    @POST(ApiHelper.PAY_CHANNEL)
    Call<XResult> payChannel(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    @POST(ApiHelper.PAY_QUERY_ORDER)
    Call<XResult> payQueryOrder(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    @POST(ApiHelper.PAY_CREATE)
    Call<XResult> payCreate(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    @POST(ApiHelper.PAY_SUBMIT_ORDER)
    Call<XResult> paySubmitOrder(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    /**
     * Returns the raw ResponseBody instead of an XResult, so the caller reads and parses the text
     * itself and is responsible for closing the body.
     */
    @POST(ApiHelper.GET_MOMENT_LIST)
    Call<ResponseBody> getMomentList(@Header("sgjncToken") String header);

    @POST(ApiHelper.ADD_MOMENT_INFO)
    Call<XResult> addMomentInfo(@Body RequestBody requestBody, @Header("sgjncToken") String header);

    @FormUrlEncoded
    @POST(ApiHelper.DELETE_MOMENT_INFO)
    Call<XResult> delMomentInfo(@Field("id") String id, @Header("sgjncToken") String header);

    /**
     * Multipart upload of a single file part, authenticated by sgjncToken, returning the raw body
     * as getMomentList does.
     */
    @Multipart
    @POST(ApiHelper.MOMENT_UPLPAD_IMAGE)
    Call<ResponseBody> momentUploadImg(@Header("sgjncToken") String header, @Part MultipartBody.Part file);

    @POST(ApiHelper.ADD_FEEDBACK_INFO)
    Call<XResult> addFeedbackInfo(@Body RequestBody requestBody, @Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body);

    /**
     * Same path as momentUploadImg, but with n/va headers, XResult conversion, and folderType and
     * appName sent as URL query parameters.
     */
    @Multipart
    @POST(ApiHelper.UPLOAD_HEAD)
    Call<XResult> uploadHead(@Header(value = "n", allowUnsafeNonAsciiValues = true) String header, @Header("va") String body, @Part MultipartBody.Part file, @Query("folderType") String foldType, @Query("appName") String appName);
}
