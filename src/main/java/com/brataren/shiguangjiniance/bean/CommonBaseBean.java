/*
 * Carries the version-check payload. Its inner XVersion is what XVersion.checkNow parses the
 * version JSON into, so Gson fills its field names from the matching JSON keys.
 */
package com.brataren.shiguangjiniance.bean;

public class CommonBaseBean {

    private XVersion versionInfoVo;

    public XVersion getVersionInfoVo() {
        return versionInfoVo;
    }

    public void setVersionInfoVo(XVersion versionInfoVo) {
        this.versionInfoVo = versionInfoVo;
    }

    /**
     * Non-static inner class, yet checkNow builds it straight from JSON with Gson.
     */
    public class XVersion {
        public String version;//版本号
        public boolean forceUp;//是否强制更新
        public String content;//内容
        public String title;//标题
        public String linkUrl;//下载连接
        public String extra;//额外配置
        /**
         * Passed to AppUpdateMarketUtils.updateRight together with linkUrl.
         */
        public String marketFlag;

        @Override
        public String toString() {
            // The extra and marketFlag fields are left out of this text.
            return "XVersion{" +
                    "title='" + title + '\'' +
                    ", version='" + version + '\'' +
                    ", content='" + content + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", forceUp=" + forceUp +
                    '}';
        }
    }
}
