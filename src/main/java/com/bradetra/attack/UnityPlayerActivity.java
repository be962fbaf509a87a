/*
 * Runs the game inside a Unity player, logs the user into the vivo account service with a
 * real-name check, and layers vivo ads over the game view. onCreate builds the Unity view and two
 * overlay containers: a centered half-height frame for native ads and a bottom strip for banners.
 * It then starts login and, after the switch's startup delay, begins a chain of interstitials
 * capped by getAdMax. Unity asks for ads through the static PlayAd, which stores the type in mType
 * and posts to mHandler; that handler picks either a native interstitial or a rewarded video.
 * Lifecycle, focus and input events are forwarded to the Unity player.
 */
package com.bradetra.attack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.game.shenlanprivacy.SlShowYsxy;
import com.hn.fzhz.vivo.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Random;

public class UnityPlayerActivity extends Activity
{
  /**
   * The Unity view that fills the activity; every input, focus and configuration callback below is
   * passed to it, and onDestroy quits it.
   */
  protected UnityPlayer mUnityPlayer;

  /**
   * Static so the static PlayAd can set it without an instance. If two PlayAd calls arrive before
   * the handler runs, both messages read the second value.
   */
  private static String mType;

  private static int darkSwitch;
  private static int adSwitch;

  /**
   * Static and null until onCreate runs, so PlayAd needs onCreate to have finished first. It is
   * created on the main thread, so ad loads requested from Unity run there.
   */
  private static Handler mHandler;
  // Runs the delayed ad chain; onDestroy removes what is still pending.
  private final Handler mAdHandler = new Handler();
  private static final int PAY = 1;
  /**
   * The only message code mHandler acts on; messages with any other what value are ignored.
   */
  private static final int MYHANDLER_SHOWAD = 2;
  private static final int OFFICAL = 3;
  private static final int READLYPAY = 4;

  private static final int VIDEO_SHOWAD = 7;


  private static String productID;

  /**
   * Replaced on each InsAd call. The delayed show reads this field when it runs, so it shows the
   * instance created most recently.
   */
  VivoInterstitialAd mVivoInterstitialAd;
  UnifiedVivoBannerAd mUnifiedVivoBannerAd;
  /**
   * Created by loadiconAd and destroyed whenever an interstitial is shown, so the float icon never
   * sits over one.
   */
  UnifiedVivoFloatIconAd vivoFloatIconAd;
  View bannerView; // 横幅广告view

  /**
   * The centered inner layout that InitBanner builds at the bottom of the screen. Banners are
   * added here, and it is emptied when an interstitial shows.
   */
  private ViewGroup viewContainer;

  private static String TAG = UnityPlayerActivity.class.getSimpleName();

  private static String videoType;//视频广告类型

  private boolean isControlAdCount = false;
  /**
   * Counts interstitial requests made by the ShowAd chain. It is not reset in this class, so the
   * chain fires at most getAdMax times per activity instance.
   */
  public  int adCount = 0;
  /**
   * Cooldown flag for allowshoeInsAd; false from a passing draw until getShowAdInterval seconds
   * later.
   */
  private boolean allowshowIns = true;

  // Setup activity layout
  @Override protected void onCreate (Bundle savedInstanceState)
  {
    // Window features must be requested before any content is set, so this comes before
    // setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    mUnityPlayer = new UnityPlayer(this);
    // The Unity view becomes the base content, and later addContentView calls stack on top of it.
    setContentView(mUnityPlayer);
    mUnityPlayer.requestFocus();
    // Builds a video ad instance without loading it; mHandler builds a fresh one before each load.
    VideoAds();
    // adParams must exist before loadiconAd runs, because every float icon request reuses it.
    initAdParams();

    // Both overlay containers are created here, because LoadNativeExpressAd, showNativeAD and
    // BannerAd use container and viewContainer without checking them.
    initNativeExpressAd();
    InitBanner();
    // Registers the account callback and starts login; the result comes back through that
    // callback.
    setLoginListener();
    SlShowYsxy.getInstance().initView(this);

    // The callback is empty; the open flag, delays, rate and cap are read from thinklandSwitch
    // each time they are needed.
    thinklandSwitch.getInstance().initSdk(VivoConstID.SwitchID, "vivo", new thinklandSwitchCallBack() {
      @Override
      public void result() {
      }
    });

    mHandler = new Handler() {
      @Override
      public void handleMessage(android.os.Message msg) {
        if (msg.what == MYHANDLER_SHOWAD) {
          try {
            // "0" loads a native interstitial, gated by allowshoeInsAd. "privacy" does nothing.
            // Any other value loads a video, and that value is kept in videoType. A null mType
            // throws inside the try and is only printed.
            if (mType.equals("0")){//中插
              if (allowshoeInsAd()) {
                LoadNativeExpressAd();
              }
              Log.i("ad","000000"+mType);
            }else if (!mType.equals("privacy")){//视频
              videoType = mType;
              // A new VivoVideoAd per request; its onAdLoad shows the video as soon as it loads.
              VideoAds();
              mVivoVideoAd.loadAd();
            }
          } catch(Exception e) {
            e.printStackTrace();
          }
          Log.i("ad", "======================== load ad");
        }
      }
    };
    //第一次启动延时广告
    mAdHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if(thinklandSwitch.getInstance().getIsOpen())
        {
          ShowAd();
        }
      }
    }, thinklandSwitch.getInstance().getAdDelay() * 1000);
  }

  /**
   * 间隔得弹出广告
   */
  public boolean allowshoeInsAd(){
    // nextInt(99) yields 0..98, so 1 + randomNum is 1..99. A rate R passes with probability
    // (R-1)/99. Rate 50 passes for 49 of 99 draws, a rate of 1 or less never passes, and 100 or
    // more always passes.
    Random random = new Random();
    int randomNum = random.nextInt(99);
    boolean canShowAd = (thinklandSwitch.getInstance().getShowAdRate() > 1 + randomNum) && allowshowIns;
    if (canShowAd) {
      // The slot is claimed before the timer is posted, so a second call within the interval fails
      // even if its draw would pass.
      allowshowIns = false;
    }else{
      // A failed draw returns without posting a timer, so failed attempts do not extend the
      // cooldown.
      return canShowAd;
    }
    // 间隔时间后重新允许弹出
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        allowshowIns = true;
      }
    }, thinklandSwitch.getInstance().getShowAdInterval() * 1000);
    return canShowAd;
  }

  /**
   * 延时广告
   */
  public  void DelayInsAd(Runnable run) {
    // Every interstitial is shown through this, so an ad appears getShowAdDelay seconds after it
    // is ready. Posting on mAdHandler lets onDestroy drop shows that are still queued.
    mAdHandler.postDelayed(run, thinklandSwitch.getInstance().getShowAdDelay() * 1000);
  }

  /**
   * 监听登录
   */
  private void setLoginListener() {
    // The callback is registered before login starts, so the login result has a receiver.
    VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {

      @Override
      public void onVivoAccountLogin(String token, String openid, String nickName) {
        // Each successful login is followed by the real-name check.
        fillRealName();
        Log.d("test", "onVivoAccountLogin: " + openid + nickName);
      }

      @Override
      public void onVivoAccountLogout(int i) {
        Log.d("test", "onVivoAccountLogout: " + i);

        // Logout and a cancelled login both lead to the blocking dialog below.
        showLoginTips();

      }

      @Override
      public void onVivoAccountLoginCancel() {
        showLoginTips();
      }
    });
    VivoUnionSDK.login(this);
  }

  private void showLoginTips() {
    // The dialog cannot be cancelled, so the user must pick a button. Confirm starts login again,
    // and a second cancel brings the dialog back, so this repeats until login succeeds or the user
    // refuses.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setIcon(R.mipmap.app_icon).setTitle("提示").setMessage("请登录vivo账号，拒绝将退出游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        VivoUnionSDK.login(UnityPlayerActivity.this);
      }
    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity is finished and then the process is ended with System.exit.
        finish();
        System.exit(0);
      }
    }).setCancelable(false).create().show();
  }

  /**
   * 填写实名信息
   */
  public void fillRealName() {
    VivoUnionSDK.fillRealNameInfo(this, new FillRealNameCallback() {
      @Override
      public void onRealNameStatus(int i) {
        // Only status 2 finishes the activity; every other status just shows a toast, and unknown
        // codes do nothing.
        switch (i) {
          case 0:         //用户已实名制
            Toast.makeText(UnityPlayerActivity.this, "用户已实名制", Toast.LENGTH_SHORT).show();
            break;
          case 1:
                /*实名制成功
                 */
            Toast.makeText(UnityPlayerActivity.this, "实名制成功", Toast.LENGTH_SHORT).show();

            break;
          case 2:
                /*实名制失败，关闭游戏
                 */
            Toast.makeText(UnityPlayerActivity.this, "实名制失败", Toast.LENGTH_SHORT).show();

            finish();
            break;
          case 3:
                /*实名状态未知
                 * */
            Toast.makeText(UnityPlayerActivity.this, "实名状态未知", Toast.LENGTH_SHORT).show();

            break;
          case 4:
                /*apk版本不支持，请去应用商店更新vivo服务安全插件
                 */
            Toast.makeText(UnityPlayerActivity.this, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();

            break;
          case 5:
                /*非vivo手机不支持
                 */
            Toast.makeText(UnityPlayerActivity.this, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
            break;
        }
      }
    });

  }

  /**
   * Each call requests one interstitial and schedules the next after getAdDelay() seconds. The
   * chain stops once adCount reaches getAdMax(), the switch is closed at a tick or the activity is
   * destroyed. adCount counts requests, not ads actually shown, so with getAdMax() of 3 InsAd runs
   * at most three times.
   */
  private  void ShowAd() {
    // The cap is checked before the request, so with getAdMax of 0 no interstitial is ever
    // requested.
    if(adCount >= thinklandSwitch.getInstance().getAdMax()){
      return;
    }
    InsAd();// 弹出插屏广告
    adCount ++;
    // 延时后再次弹出广告
    mAdHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (thinklandSwitch.getInstance().getIsOpen()) {
          ShowAd();
        }
      }
    }, thinklandSwitch.getInstance().getAdDelay() * 1000);
  }

  /**
   * Empty entry points; calls to them have no effect.
   */
  public static void hidePushAd(){}
  public static void showPushAd(){}

  //通过Handler请求显示广告
  public static void PlayAd(String type){
    mType = type;
    android.os.Message msg = new android.os.Message();
    msg.what = MYHANDLER_SHOWAD;
    mHandler.sendMessage(msg);
  }

  //插屏广告
  public void InsAd(){
    // Each call builds and loads a new interstitial; the show happens in onAdReady through
    // DelayInsAd.
    InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(VivoConstID.InstPosID);
    mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener(){
      @Override public void onAdReady(){
        if (mVivoInterstitialAd != null) {
          DelayInsAd(new Runnable() {
            @Override
            public void run() {
                mVivoInterstitialAd.showAd();
            }
          });

        }

      }

      @Override public void onAdShow(){
        // Clears the float icon and the banner while the interstitial is on screen.
        if (vivoFloatIconAd != null ) {
          vivoFloatIconAd.destroy();
        }
        if (viewContainer != null) {
          viewContainer.removeAllViews();
        }

      }

      @Override public void onAdFailed(VivoAdError vivoAdError){
        Log.e(TAG, "on ins AdFailed: " + vivoAdError.toString());
      }

      @Override public void onAdClosed(){

        // Closing brings back the float icon and banner, each as a new request.
        loadiconAd();
        BannerAd();
      }

      @Override public void onAdClick()
      {

      }

    });
    //加载完成后在onAdReady中展示
    mVivoInterstitialAd.load();

  }

  UnifiedVivoInterstitialAd vivoInterstitialAd;
  private AdParams videoAdParams;
  /**
   * 新的插屏
   */
  public void showNewInstAd() {

    // Uses the video placement ID, not InstPosID. The video is shown from onVideoCached once it
    // has been cached.
    AdParams.Builder builder = new AdParams.Builder(VivoConstID.VideoPosID);
    builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
    videoAdParams = builder.build();
    vivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.this, videoAdParams,
            new UnifiedVivoInterstitialAdListener() {
              @Override
              public void onAdReady() {//素材加载成功回调。
              }

              @Override
              public void onAdShow() {//广告曝光回调
              }

              @Override
              public void onAdClick() {//素材被点击回调

              }

              @Override
              public void onAdClose() {//广告被关闭的回调
              }

              @Override
              public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {//广告素材加载失败回调
                Log.e("cp====", "=====cp" + vivoAdError.getMsg());
              }
            });
    vivoInterstitialAd.setMediaListener(new MediaListener() {

      @Override
      public void onVideoCached() {//广告视频素材缓存成功回调。

        vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
      }

      @Override
      public void onVideoStart() {//广告播放开始回调。

      }

      @Override
      public void onVideoPause() {//广告播放暂停回调。

      }

      @Override
      public void onVideoPlay() {//广告播放继续回调

      }

      @Override
      public void onVideoCompletion() {//广告播放完成回调。

      }

      @Override
      public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {//视频播放失败回调。

        Log.e("cp====", "=====cp" + vivoAdError.getMsg());

      }
    });
    vivoInterstitialAd.loadVideoAd();

  }

  private UnifiedVivoNativeExpressAd nativeExpressAd;
  private VivoNativeExpressView nativeExpressView;

  private FrameLayout container;

  /**
   * Adds a frame the full screen width and half the screen height, centered over the game. For
   * example, a 1080×2340 screen gives a 1080×1170 frame.
   */
  public void initNativeExpressAd(){
    LinearLayout mLinearLayout = new LinearLayout(this);
    mLinearLayout.setOrientation(LinearLayout.VERTICAL);

    // 获取窗口管理器
    WindowManager mManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    // 用于存放屏幕宽高参数
    DisplayMetrics mMetrics = new DisplayMetrics();
    // 将屏幕的参数赋值给显示参数对象
    mManager.getDefaultDisplay().getMetrics(mMetrics);
    // 屏幕的总宽度像素
    int mScreenWidth = mMetrics.widthPixels;
    // 屏幕的总高度像素
    int mScreenHeight = mMetrics.heightPixels;

    FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
        // 宽度为屏幕宽度，高度为屏幕高度的一半
        mScreenWidth,

        (int) Math.floor(mScreenHeight * 0.5));
    // 设置LayoutParams为居中参数
    mParams.gravity = Gravity.CENTER;
    // 为窗口布局添加子控件
    addContentView(mLinearLayout, mParams);

    // Inflated with no parent, then attached to the vertical layout that sits in the centered
    // frame.
    View layoutView = getLayoutInflater().inflate(R.layout.activity_native_express, null);
    mLinearLayout.addView(layoutView);

    // Looked up after the inflated layout is attached, so the activity's view tree already
    // contains fl_container.
    container = findViewById(R.id.fl_container);
  }

  /**
   * 中插
   */
  public void LoadNativeExpressAd() {
    AdParams.Builder builder = new AdParams.Builder(VivoConstID.NativePosID);
    builder.setVideoPolicy(2);
    nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(),
            new UnifiedVivoNativeExpressAdListener() {
              @Override
              public void onAdReady(VivoNativeExpressView view) {//广告加载成功的回调。
                Log.i(TAG, "onAdReady................");
                // The ready view is stored, and showNativeAD runs after the show delay; a null
                // view shows nothing.
                if (view != null) {
                  nativeExpressView = view;
                  DelayInsAd(new Runnable() {
                    @Override
                    public void run() {
                      showNativeAD();
                    }
                  });

                }
              }

              @Override
              public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {//广告加载失败的回调。
                Log.i(TAG, "onAdFailed................" + vivoAdError.getMsg() + "---" + vivoAdError.getCode());
                // A failed native request falls back to a standard interstitial, without another
                // rate or cooldown check.
                InsAd();
              }

              @Override
              public void onAdClick(VivoNativeExpressView view) {//广告被点击的回调。
              }

              @Override
              public void onAdShow(VivoNativeExpressView view) {//广告曝光的回调。
              }

              @Override
              public void onAdClose(VivoNativeExpressView view) {//广告关闭的回调。

                // 移除中插并重新展示悬浮和横幅广告
                container.removeAllViews();
                // Closing the native ad restores the float icon and banner, in the same way
                // InsAd's close does.
                loadiconAd();
                BannerAd();

              }
            });

    nativeExpressAd.loadAd();
  }

  private void showNativeAD() {
    // Nothing is shown before a native ad has become ready.
    if (nativeExpressView == null) {
      return;
    }
    // Clears the float icon and banner, as InsAd does when it shows.
    if (vivoFloatIconAd != null) {
      vivoFloatIconAd.destroy();
    }
    if (viewContainer != null) {
      viewContainer.removeAllViews();
    }
    nativeExpressView.setMediaListener(new MediaListener() {
      @Override
      public void onVideoStart() {
      }

      @Override
      public void onVideoPause() {

      }

      @Override
      public void onVideoPlay() {

      }

      @Override
      public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
        // 视频播放失败吐出的异常信息
        Log.i(TAG, "onVideoError................" + vivoAdError.getMsg());
      }

      @Override
      public void onVideoCompletion() {

      }

      @Override
      public void onVideoCached() {

      }
    });

    // Emptied first, so only one native view is in the container at a time.
    container.removeAllViews();
    container.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  VivoVideoAd mVivoVideoAd;
  public void VideoAds(){
    VideoAdParams.Builder builder = new VideoAdParams.Builder(VivoConstID.VideoPosID);
    // onAdLoad shows the video as soon as it loads, so the caller of loadAd gets no separate ready
    // step.
    mVivoVideoAd = new VivoVideoAd(this, builder.build(), new VideoAdListener() {
      @Override
      public void onAdFailed(String s) {
        Log.e(TAG, "on VideoAd AdFailed: " + s);
      }

      @Override public void onAdLoad(){
        mVivoVideoAd.showAd(UnityPlayerActivity.this);
      }

      @Override
      public void onVideoStart() {

      }

      @Override
      public void onFrequency() {

      }

      @Override
      public void onNetError(String s) {

      }

      @Override
      public void onRewardVerify() {
        //play ad return
        UnityPlayer.UnitySendMessage("AndroidUnity", "VideoCallback","");
      }

      @Override
      public void onRequestLimit() {

      }

      @Override
      public void onVideoCached() {

      }

      @Override
      public void onVideoClose(int i) {

      }

      @Override
      public void onVideoCompletion() {

      }

      @Override
      public void onVideoCloseAfterComplete() {
        // Runs after a completed video is closed: it shows a toast, then notifies AdController and
        // PopupView in Unity.
        Utils.showToast(UnityPlayerActivity.this,"暂无视频");
        // Passes this video's request type, kept in videoType, back to Unity; mType may be newer.
        UnityPlayer.UnitySendMessage("AdController", "ShowVideoGetReturn",videoType);
        UnityPlayer.UnitySendMessage("PopupView", "JavaCallBack","");
      }

      @Override
      public void onVideoError(String s) {

      }
    });
  }

  AdParams adParams;

  protected void initAdParams(){
    // Built once and shared by every float icon request.
    adParams = new AdParams.Builder(VivoConstID.IconPosID).build();
  }

  protected void loadiconAd(){
    // A new instance each call replaces the field, and onAdReady shows whatever the field holds at
    // that moment.
    vivoFloatIconAd = new UnifiedVivoFloatIconAd(UnityPlayerActivity.this, adParams, new UnifiedVivoFloatIconAdListener() {
      @Override
      public void onAdReady() {
        if (vivoFloatIconAd != null) {
          vivoFloatIconAd.showAd(UnityPlayerActivity.this);
        }
      }

      @Override
      public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
        Log.e(TAG, "on loadiconAd AdFailed: " + vivoAdError.toString());
      }

      @Override
      public void onAdShow() {
      }

      @Override
      public void onAdClick() {
      }

      @Override
      public void onAdClose() {
      }
    });
    vivoFloatIconAd.loadAd();

  }

  public void InitBanner() {
    // A wrap-content wrapper anchored bottom-center over the game; its inner layout becomes
    // viewContainer.
    LinearLayout mBannerWrapper = new LinearLayout(this);
    mBannerWrapper.setOrientation(LinearLayout.HORIZONTAL);
    FrameLayout.LayoutParams mParams1 = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    // 底部居中
    mParams1.gravity = Gravity.BOTTOM | Gravity.CENTER;
    addContentView(mBannerWrapper, mParams1);
    LinearLayout mLinearLayout = new LinearLayout(this);
    mLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
    mBannerWrapper.addView(mLinearLayout);
    viewContainer = mLinearLayout;
  }


  /**
   * 横幅广告展示
   */
  public void BannerAd(){
    AdParams.Builder builder = new AdParams.Builder(VivoConstID.BannerPosID);
    // Requests that the banner refresh every 30 seconds.
    builder.setRefreshIntervalSeconds(30);

    mUnifiedVivoBannerAd = new UnifiedVivoBannerAd(UnityPlayerActivity.this, builder.build(), new UnifiedVivoBannerAdListener() {
      @Override
      public void onAdShow() {

      }

      @Override
      public void onAdReady(View view) {

        // The container is emptied before a new banner is added, so at most one banner shows. It
        // is emptied even when the view is null.
        viewContainer.removeAllViews();
        bannerView = view;
        if (bannerView != null) {

          viewContainer.addView(bannerView);
        }
      }

      @Override
      public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
        Log.e(TAG, "on loadiconAd AdFailed: " + vivoAdError.toString());
      }

      @Override
      public void onAdClick() {

      }

      @Override
      public void onAdClose() {

      }

    });
    mUnifiedVivoBannerAd.loadAd();
  }

  @Override protected void onNewIntent(Intent intent) {
    // Stores the new intent, so getIntent returns the most recent one.
    setIntent(intent);
  }

  /**
   * Always returns 1, whatever types is.
   */
  public static int HbSwitch( String types){
    return 1;
  }

  /**
   * Always returns 1, whatever types is.
   */
  public static int AdSwitch(String types){
    return 1;
  }

  /**
   * 中插广告
   */
  public void TableScreenAd() {
    PlayAd("0");
  }

  public void VideoAd() {
    //视频
    PlayAd("video");
  }

  protected @Override
  void onDestroy ()
  {
    // Drops the ad chain and any delayed show still queued. allowshoeInsAd's reset timer uses its
    // own Handler and is not removed.
    mAdHandler.removeCallbacksAndMessages(null);
    mUnityPlayer.quit();
    super.onDestroy();
  }

  protected @Override
  void onPause ()
  {
    super.onPause();
    mUnityPlayer.pause();
  }

  protected @Override
  void onResume ()
  {
    super.onResume();
    mUnityPlayer.resume();
  }

  protected @Override
  void onStart ()
  {
    super.onStart();
  }

  protected @Override
  void onStop ()
  {
    super.onStop();
  }

  public @Override
  void onLowMemory() {
    super.onLowMemory();
  }

  public @Override
  void onTrimMemory(int level) {
    super.onTrimMemory(level);
  }

  public @Override
  void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    mUnityPlayer.configurationChanged(newConfig);
  }

  public @Override
  void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    mUnityPlayer.windowFocusChanged(hasFocus);
  }

  public @Override boolean dispatchKeyEvent(KeyEvent event) {
    // ACTION_MULTIPLE events go straight to Unity; all others take the normal path, which reaches
    // the key overrides below.
    if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
      return mUnityPlayer.injectEvent(event);
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Back opens the vivo exit dialog, and only a confirm finishes the activity. The key event is
    // still passed to Unity either way.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      VivoUnionSDK.exit(this, new VivoExitCallback() {
        @Override
        public void onExitConfirm() {
          finish();
        }

        @Override
        public void onExitCancel() {
        }
      });
    }
    return mUnityPlayer.injectEvent(event);
  }

  /**
   * Key-down, touch and generic motion events are all handled by Unity, and its result is returned
   * as the handled flag.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
  @Override public boolean onTouchEvent(MotionEvent event)        { return mUnityPlayer.injectEvent(event); }
  @Override public boolean onGenericMotionEvent(MotionEvent event){ return mUnityPlayer.injectEvent(event); }}
