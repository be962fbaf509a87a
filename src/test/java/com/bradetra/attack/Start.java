/*
 * Runs UnityPlayerActivity under Robolectric against a local switch server that serves
 * OPEN_SWITCH. It then advances the main looper by six simulated seconds and prints every dialog
 * shown: alert titles as they are, and any other dialog as the interstitial ad.
 */
package com.bradetra.attack;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.bradetra.switchserver.SwitchServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: UnityPlayerActivity run as Android starts it, under Robolectric, with the switch
 * stand-in serving an open switch. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /**
   * The delays add up for the first interstitial: adDelay 5 plus showAdDelay 1 gives 6 s, which is
   * why the looper is idled for exactly 6 s.
   */
  static final String OPEN_SWITCH =
      "{\"isOpen\":true,\"adDelay\":5,\"adMax\":3,\"showAdRate\":50,\"showAdInterval\":30,\"showAdDelay\":1}";

  @Test
  public void start() throws Exception {
    ShadowLog.stream = System.out;
    SwitchServer server = new SwitchServer(OPEN_SWITCH);
    // This is set before the activity is built because fetch reads the property on each call. The
    // finally block clears it so that later runs fall back to the built-in address.
    System.setProperty("switch.url", server.url());
    try {
      Robolectric.buildActivity(UnityPlayerActivity.class).setup();
      System.out.println("started: UnityPlayerActivity created, started and resumed");
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
      for (Dialog dialog : ShadowDialog.getShownDialogs()) {
        System.out.println("shown: " + (dialog instanceof AlertDialog
            ? shadowOf((AlertDialog) dialog).getTitle() : "广告 (the first interstitial, after adDelay + showAdDelay s)"));
      }
    } finally {
      server.stop();
      System.clearProperty("switch.url");
    }
  }
}
