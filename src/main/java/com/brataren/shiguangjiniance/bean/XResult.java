/*
 * Wraps a response whose result field holds JSON text, which convertObj or converList parse on
 * demand.
 */
package com.brataren.shiguangjiniance.bean;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public class XResult {

    public boolean success;
    public String err_no;
    public String err_msg;
    public String result;


    public String errorStack;
    public boolean timeOut;
    public String errorMsg;
    public String errorCode;
    public String returnCode;

    private Gson gson = new Gson();

    public boolean isSuccess() {
        return success;
    }

    public <T> T convertObj (Class<T> type) {
        return gson.fromJson(result, type);
    }

    /**
     * Pass a parameterized List type, such as one built with TypeToken, or Gson cannot know the
     * element type.
     */
    public <T> List<T> converList (Type type) {
        return gson.fromJson(result, type);
    }

}
