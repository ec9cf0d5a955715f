package com.brataren.shiguangjiniance.bean;

/**
 * A menu entry: icon resource and label.
 */
public class IconBean {
    private int res;
    private String name;

    public IconBean(int res, String name) {
        this.res = res;
        this.name = name;
    }

    public int getRes() {
        return res;
    }

    public String getName() {
        return name;
    }
}
