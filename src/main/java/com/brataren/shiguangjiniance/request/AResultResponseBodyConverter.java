/*
 * Turns a Retrofit response body into an XResult by reading a fixed set of top-level JSON fields,
 * and does not fail the call when the JSON is malformed.
 */
package com.brataren.shiguangjiniance.request;

import com.brataren.shiguangjiniance.bean.XResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class AResultResponseBodyConverter implements Converter<ResponseBody, XResult> {

    @Override
    public XResult convert(ResponseBody value) throws IOException {
        try {
            // string() reads the whole body into memory, and the finally block closes the body
            // whether or not parsing succeeds.
            String response = value.string();
            // Starts as an empty object, so when the text is not valid JSON each opt call below
            // returns an empty string or false instead of throwing.
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject= new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            XResult xResult =new XResult();
            xResult.errorCode=jsonObject.optString("errorCode");
            xResult.errorMsg=jsonObject.optString("errorMsg");
            xResult.errorStack=jsonObject.optString("errorStack");
            xResult.returnCode=jsonObject.optString("returnCode");
            xResult.success=jsonObject.optBoolean("success");
            xResult.timeOut=jsonObject.optBoolean("timeOut");
            xResult.result=jsonObject.optString("result");
            return xResult;
        } finally {
            value.close();
        }
    }
}
