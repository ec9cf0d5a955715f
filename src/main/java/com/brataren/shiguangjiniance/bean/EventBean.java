/*
 * Empty marker classes that carry no data, so only their type tells one event from another.
 */
package com.brataren.shiguangjiniance.bean;

public class EventBean {

    public static class ToLoginBean {

    }

    public static class LoginEndBean {

    }

    public static class OutLoginBean {

    }

    public static class UpdateUserInfo {

    }


    public static class VipBean {

    }


}
