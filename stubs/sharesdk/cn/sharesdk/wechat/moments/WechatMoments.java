// Stand-in for ShareSDK's WechatMoments (cn.sharesdk.wechat.moments): the name of the WeChat moments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
