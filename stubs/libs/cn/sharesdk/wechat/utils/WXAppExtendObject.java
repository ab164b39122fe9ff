/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls. */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
