// Stand-in for ShareSDK (cn.sharesdk.framework), not served by any registry: only what the app calls.
package cn.sharesdk.framework;

public class ShareSDK {

    /** The share platform with this name, e.g. "Wechat" or "WechatMoments". */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
