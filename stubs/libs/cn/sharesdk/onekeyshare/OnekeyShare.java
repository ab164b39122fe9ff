/* Stand-in for ShareSDK's OnekeyShare share sheet (distributed as source, not served by Maven Central): only the
 * members the app calls. show() opens a plain dialog titled with the share title that lists the chosen platform
 * (all five when none was chosen); picking one reports back with a toast that the share service can't be
 * reached. Nothing is sent, so the link, text and image are not kept. */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {

    private String title;
    private String platform;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void show(final Context context) {
        final String[] labels = platform != null ? new String[]{label(platform)}
                : new String[]{label(Wechat.NAME), label(WechatMoments.NAME), label(QQ.NAME), label(QZone.NAME), label(SinaWeibo.NAME)};
        new AlertDialog.Builder(context)
                .setTitle(title != null ? title : "分享")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "分享到" + labels[which] + "失败：无法连接分享服务", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static String label(String name) {
        switch (name) {
            case Wechat.NAME:
                return "微信好友";
            case WechatMoments.NAME:
                return "微信朋友圈";
            case QZone.NAME:
                return "QQ空间";
            case SinaWeibo.NAME:
                return "新浪微博";
            default:
                return name;
        }
    }
}
