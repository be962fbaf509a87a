/*
 * Drives UnityPlayerActivity under Robolectric with the stub ad SDK, engine and privacy library.
 * start builds the activity through setup, optionally pointing switch.url at a local SwitchServer.
 * The helpers then read Robolectric's record of shown dialogs, toasts and the Unity log tag. Stub
 * ads answer through runnables posted to the paused main looper, so each test advances simulated
 * time with idle before asserting. tearDown stops the server and resets the static stub flags, so
 * that one test's failure mode, name-check status or quit state does not leak into the next.
 */
package com.bradetra.attack;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bradetra.switchserver.SwitchServer;
import com.hn.fzhz.vivo.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.AdStub;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
  /**
   * The switch is closed, yet it still carries a 100 percent rate, a 30 s interval and a 1 s show
   * delay, which the native interstitial test times its idles against.
   */
  private static final String GATE_SWITCH =
      "{\"isOpen\":false,\"adDelay\":5,\"adMax\":3,\"showAdRate\":100,\"showAdInterval\":30,\"showAdDelay\":1}";

  /**
   * Created at most once per test; a second start reuses it instead of opening another port.
   */
  private SwitchServer server;
  /**
   * Kept so that a test can deliver a new intent to the running activity.
   */
  private ActivityController<UnityPlayerActivity> controller;

  @After
  public void tearDown() {
    if (server != null) {
      server.stop();
    }
    System.clearProperty("switch.url");
    AdStub.fail = false;
    VivoUnionSDK.realNameStatus = 0;
    Utils._isReadQuit = false;
  }

  /** Starts the activity as Android does; a null switch leaves the switch server unset. */
  private UnityPlayerActivity start(String switchJson) throws Exception {
    // Tests that pass null expect the switch to end closed with every value 0.
    if (switchJson != null && server == null) {
      server = new SwitchServer(switchJson);
      System.setProperty("switch.url", server.url());
    }
    controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    return controller.get();
  }

  private static void idle(int seconds) {
    // Runs every runnable due within the given simulated seconds; idle(0) runs only those already
    // due, such as the answers the stubs post.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** Clicks the button with this word in the newest showing alert dialog that has it. */
  private static void click(String word) {
    // Searches newest first, so the latest dialog wins when an older one offering the same word is
    // still showing. Only positive and negative buttons are checked. idle(0) then runs whatever
    // the click posted, and the test fails if no dialog matches.
    for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
      Dialog dialog = ShadowDialog.getShownDialogs().get(i);
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
          Button button = ((AlertDialog) dialog).getButton(which);
          if (button != null && word.contentEquals(button.getText())) {
            button.performClick();
            idle(0);
            return;
          }
        }
      }
    }
    fail("no dialog offers " + word);
  }

  private static int countButtons(String word) {
    int count = 0;
    // Counts over every dialog shown during the test, dismissed ones included, and only positive
    // buttons. A count of 2 therefore means the same kind of dialog was shown a second time.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      Button button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
      count += button != null && word.contentEquals(button.getText()) ? 1 : 0;
    }
    return count;
  }

  /** The full-size ads shown so far: every shown dialog that is not an alert. */
  private static int adsShown() {
    int count = 0;
    // Cumulative: an ad that has been closed still counts.
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      count += dialog instanceof AlertDialog ? 0 : 1;
    }
    return count;
  }

  private static void closeLatestAd() {
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    idle(0);
  }

  private static boolean unityGot(String message) {
    // The stub UnityPlayer logs each message as object.method(message) under the tag Unity, so
    // this matches that exact text.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
      if (item.msg.equals(message)) {
        return true;
      }
    }
    return false;
  }

  private static ViewGroup content(UnityPlayerActivity activity) {
    return activity.findViewById(android.R.id.content);
  }

  private static ViewGroup banner(UnityPlayerActivity activity) {
    // Child 2 of the content frame is the bottom container, and its first child is the group that
    // banner ads are added to, so counting its children counts shown banners.
    return (ViewGroup) ((ViewGroup) content(activity).getChildAt(2)).getChildAt(0);
  }

  @Test
  public void startLayersTheAdContainersOverUnityAndHandsItsEvents() throws Exception {
    UnityPlayerActivity activity = start(null);
    ViewGroup content = content(activity);
    assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    // The expected order is Unity's view at index 0, the native ad frame at 1 and the bottom
    // container at 2.
    FrameLayout.LayoutParams nativeParams = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
    assertEquals(Gravity.CENTER, nativeParams.gravity);
    int width = activity.getResources().getDisplayMetrics().widthPixels;
    int height = activity.getResources().getDisplayMetrics().heightPixels;
    assertEquals(width, nativeParams.width);
    // Integer division, so an odd height of 471 expects 235.
    assertEquals(height / 2, nativeParams.height);
    assertTrue(content.getChildAt(1).findViewById(R.id.fl_container) instanceof FrameLayout);
    assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) content.getChildAt(2).getLayoutParams()).gravity);
    // With no switch, both the privacy notice and the login dialog show at start.
    assertEquals(1, countButtons("同意"));
    assertEquals(1, countButtons("登录"));
    assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
  }

  @Test
  public void loginLeadsToTheRealNameCheck() throws Exception {
    UnityPlayerActivity activity = start(null);
    click("登录");
    // With realNameStatus left at 0, the name check is expected to pass and the game keeps
    // running.
    assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
  }

  @Test
  public void failedRealNameCheckFinishesTheGame() throws Exception {
    // Status 2 makes the stub SDK report a failed check, which the test expects to finish the
    // activity.
    VivoUnionSDK.realNameStatus = 2;
    UnityPlayerActivity activity = start(null);
    click("登录");
    assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void cancelledLoginAsksForLoginAgain() throws Exception {
    start(null);
    click("取消");
    click("确定");
    // Cancelling and then confirming must bring the login dialog back, so its button has been
    // shown twice.
    assertEquals(2, countButtons("登录"));
  }

  @Test
  public void privacyNoticeIsShownUntilAgreed() throws Exception {
    start(null);
    click("同意");
    // The stub library stores the agreement in SharedPreferences, so the second start in the same
    // test shows no new notice and the count stays 1.
    start(null);
    assertEquals(1, countButtons("同意"));
  }

  @Test
  public void refusingThePrivacyNoticeFinishes() throws Exception {
    UnityPlayerActivity activity = start(null);
    click("拒绝");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void startupInterstitialsFollowTheSwitch() throws Exception {
    // Timing traced from the switch: adDelay 5 plus showAdDelay 1 gives 6 s. At 4 s nothing is
    // shown and the banner is up; at 6 s the first ad replaces the banner. Closing the ad brings
    // the banner back and adds one view to the content frame. adMax is lowered to 2, and the test
    // expects exactly two ads after 60 more seconds.
    UnityPlayerActivity activity = start(Start.OPEN_SWITCH.replace("\"adMax\":3", "\"adMax\":2"));
    activity.BannerAd();
    idle(4);
    assertEquals(0, adsShown());
    assertEquals(1, banner(activity).getChildCount());
    idle(2);
    assertEquals(1, adsShown());
    assertEquals(0, banner(activity).getChildCount());
    int views = content(activity).getChildCount();
    closeLatestAd();
    assertEquals(1, banner(activity).getChildCount());
    assertEquals(views + 1, content(activity).getChildCount());
    idle(60);
    assertEquals(2, adsShown());
  }

  @Test
  public void closedSwitchShowsNoStartupAd() throws Exception {
    // No server, so the fetch fails and the switch stays closed; a full minute passes with no ad.
    start(null);
    idle(60);
    assertEquals(0, adsShown());
  }

  @Test
  public void switchClosesOnABadAnswerAndStillCallsBack() throws Exception {
    start(Start.OPEN_SWITCH);
    assertTrue(thinklandSwitch.getInstance().getIsOpen());
    server.stop();
    // The body lacks every number, so getInt throws and fetch leaves the switch closed even though
    // this body says isOpen true.
    server = new SwitchServer("{\"isOpen\":true}");
    System.setProperty("switch.url", server.url());
    // An array, so that the lambda can record the call.
    boolean[] called = {false};
    thinklandSwitch.getInstance().initSdk(VivoConstID.SwitchID, "vivo", () -> called[0] = true);
    // initSdk joins its worker before calling back, so the flag is already set when it returns.
    assertTrue(called[0]);
    assertFalse(thinklandSwitch.getInstance().getIsOpen());
    assertEquals(0, thinklandSwitch.getInstance().getAdDelay());
  }

  @Test
  public void nativeInterstitialIsGatedAndShownInItsContainer() throws Exception {
    // Expected sequence: nothing at 0 s, and the native view in its container after the 1 s show
    // delay, with the banner hidden. Clicking the view closes it and restores the banner. A PlayAd
    // inside the 30 s interval shows nothing, and one after 30 more seconds shows the ad again.
    UnityPlayerActivity activity = start(GATE_SWITCH);
    FrameLayout container = activity.findViewById(R.id.fl_container);
    activity.BannerAd();
    activity.TableScreenAd();
    idle(0);
    assertEquals(0, container.getChildCount());
    idle(1);
    assertTrue(container.getChildAt(0) instanceof VivoNativeExpressView);
    assertEquals(0, banner(activity).getChildCount());
    container.getChildAt(0).performClick();
    idle(0);
    assertEquals(0, container.getChildCount());
    assertEquals(1, banner(activity).getChildCount());
    UnityPlayerActivity.PlayAd("0");
    idle(2);
    assertEquals(0, container.getChildCount());
    idle(30);
    UnityPlayerActivity.PlayAd("0");
    idle(2);
    assertEquals(1, container.getChildCount());
  }

  @Test
  public void lowRateLetsNoNativeInterstitialThrough() throws Exception {
    // A rate of 1 percent is expected to let none of 20 consecutive checks through.
    UnityPlayerActivity activity = start(GATE_SWITCH.replace("\"showAdRate\":100", "\"showAdRate\":1"));
    for (int i = 0; i < 20; i++) {
      assertFalse(activity.allowshoeInsAd());
    }
  }

  @Test
  public void failedNativeInterstitialFallsBackToTheClassicOne() throws Exception {
    start(GATE_SWITCH);
    // Every stub load now calls its failure callback; tearDown clears the flag.
    AdStub.fail = true;
    UnityPlayerActivity.PlayAd("0");
    idle(0);
    boolean fellBack = false;
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayerActivity")) {
      // The fallback is detected through the activity's log line for a failed interstitial.
      fellBack |= item.msg.startsWith("on ins AdFailed");
    }
    assertTrue(fellBack);
  }

  @Test
  public void rewardedVideoTellsUnityItsOwnType() throws Exception {
    // PlayAd("coin") is expected to reach Unity's VideoCallback. Closing the ad shown by the later
    // PlayAd("0") must then report coin, the type of the earlier call, not 0.
    start(null);
    UnityPlayerActivity.PlayAd("coin");
    idle(0);
    assertTrue(unityGot("AndroidUnity.VideoCallback()"));
    UnityPlayerActivity.PlayAd("0");
    idle(0);
    closeLatestAd();
    assertTrue(unityGot("AdController.ShowVideoGetReturn(coin)"));
    assertTrue(unityGot("PopupView.JavaCallBack()"));
    assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void privacyTypeLoadsNoAd() throws Exception {
    start(null);
    // The privacy type must show no ad at all, even after the looper runs.
    UnityPlayerActivity.PlayAd("privacy");
    idle(0);
    assertEquals(0, adsShown());
  }

  @Test
  public void unifiedInterstitialShowsOnceCached() throws Exception {
    UnityPlayerActivity activity = start(null);
    // The stub loads and shows on the posted answer, so one idle(0) is enough for the ad to
    // appear.
    activity.showNewInstAd();
    idle(0);
    assertEquals(1, adsShown());
  }

  @Test
  public void bannerKeepsOneAdInTheBottomContainer() throws Exception {
    UnityPlayerActivity activity = start(null);
    // Two calls must still leave a single banner in the bottom container.
    activity.BannerAd();
    activity.BannerAd();
    idle(0);
    assertEquals(1, banner(activity).getChildCount());
  }

  @Test
  public void floatIconIsShownWhenReady() throws Exception {
    UnityPlayerActivity activity = start(null);
    int views = content(activity).getChildCount();
    // The stub icon is added straight to the content frame, so the frame gains exactly one child.
    activity.loadiconAd();
    idle(0);
    assertEquals(views + 1, content(activity).getChildCount());
  }

  @Test
  public void backKeyAsksBeforeExiting() throws Exception {
    UnityPlayerActivity activity = start(null);
    // Only the key-up event is sent; the dialog it opens decides whether the activity ends.
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
    assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
    click("取消");
    assertFalse(activity.isFinishing());
    activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
    click("退出");
    assertTrue(activity.isFinishing());
  }

  @Test
  public void quitNeedsASecondCallWithinTwoSeconds() throws Exception {
    // The first call only shows the toast. After 2 s the next call counts as a first call again
    // and does not finish; the immediate third call does. tearDown resets Utils._isReadQuit for
    // the next test.
    UnityPlayerActivity activity = start(null);
    Utils.Quit(activity, activity);
    assertEquals("再次点击退出游戏", ShadowToast.getTextOfLatestToast());
    idle(2);
    Utils.Quit(activity, activity);
    assertFalse(activity.isFinishing());
    Utils.Quit(activity, activity);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void givenMembersKeepTheirAnswers() throws Exception {
    UnityPlayerActivity activity = start(null);
    // Both are expected to answer 1 whatever the argument.
    assertEquals(1, UnityPlayerActivity.HbSwitch("any"));
    assertEquals(1, UnityPlayerActivity.AdSwitch("any"));
    Intent intent = new Intent("newest");
    // Delivers the intent through onNewIntent, after which getIntent must return it.
    controller.newIntent(intent);
    assertEquals("newest", activity.getIntent().getAction());
  }
}
