/*
 * Plain bean holding a notification time as an unparsed string.
 */
package com.brataren.shiguangjiniance.bean;

public class NotifiBean {

    String notifyTime;//通知时间

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }



}
