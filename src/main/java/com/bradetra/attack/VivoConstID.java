/*
 * Holds the string constants passed to the vivo SDKs: the placement ID for each ad type, used when
 * building that type's ad params, plus media, app and switch identifiers.
 */
package com.bradetra.attack;

public class VivoConstID {
  //Vivo广告接入
  public static final String InstPosID = "YOUR_INST_POS_ID";     //中插广告位ID
  public static final String VideoPosID = "YOUR_VIDEO_POS_ID";    //视频广告位ID
  public static final String NativePosID = "YOUR_NATIVE_POS_ID";   //原生广告位ID
  public static final String SplashPosID = "YOUR_SPLASH_POS_ID";   //开屏广告位ID
  public static final String BannerPosID = "YOUR_BANNER_POS_ID";   //banner广告位ID
  public static final String IconPosID = "YOUR_ICON_POS_ID";     //悬浮广告位ID
  public static final String MediaID = "YOUR_MEDIA_ID";       //Media ID
  public static final String AppId = "YOUR_APP_ID";       //APPID
  public static final String UmengId = "YOUR_UMENG_ID";       //友盟ID

  /**
   * The key passed to thinklandSwitch.initSdk in UnityPlayerActivity.onCreate.
   */
  public static final String SwitchID = "YOUR_SWITCH_ID";       //开关
  public static final String SwitchUrl = "YOUR_SWITCH_URL";       //开关服务器地址，系统属性 switch.url 优先

}
