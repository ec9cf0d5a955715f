package com.brataren.shiguangjiniance.bean;

/**
 * A label icon in the assets: the file icon inside folder.
 */
public class LableBean {
    private String icon;
    private String folder;
    private boolean black;

    public LableBean(String icon, String folder, boolean black) {
        this.icon = icon;
        this.folder = folder;
        this.black = black;
    }

    public String getIcon() {
        return icon;
    }

    public String getFolder() {
        return folder;
    }
}
