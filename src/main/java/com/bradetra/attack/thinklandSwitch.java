/*
 * Fetches the remote ad settings and keeps them in one shared instance that the getters read.
 * initSdk runs fetch on a worker thread, waits for it with join, then runs the callback on the
 * caller's thread, so values read after the callback are the fetched ones. fetch first resets
 * everything to closed and 0 and overwrites that only when the whole answer parses.
 */
package com.bradetra.attack;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The remote ad switch. Delays and intervals are in seconds, showAdRate is a percentage and adMax a
 * count. Until the server has answered well the switch is closed and every number is 0.
 */
public class thinklandSwitch {
  private static final String TAG = "thinklandSwitch";
  private static thinklandSwitch instance;

  private boolean isOpen;
  private int adDelay;
  private int adMax;
  private int showAdRate;
  private int showAdInterval;
  private int showAdDelay;

  /**
   * Created lazily under the class lock, so every caller shares one set of values and each initSdk
   * call replaces them.
   */
  public static synchronized thinklandSwitch getInstance() {
    if (instance == null) {
      instance = new thinklandSwitch();
    }
    return instance;
  }

  /**
   * Asks the switch server and waits for its answer, so the values are in place on return. The
   * request runs on a worker thread since Android allows no network on the main thread.
   */
  public void initSdk(final String switchId, final String channel, thinklandSwitchCallBack callBack) {
    Thread worker = new Thread(new Runnable() {
      @Override
      public void run() {
        fetch(switchId, channel);
      }
    });
    worker.start();
    try {
      // Returning from join also makes the worker's field writes visible here. If this thread is
      // interrupted, the wait ends early and the callback still runs; the flag is set again for
      // the caller.
      worker.join();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    callBack.result();
  }

  private void fetch(String switchId, String channel) {
    // Reset first so that a timeout, a non-200 answer or a bad body leaves the switch closed
    // instead of keeping the previous values.
    isOpen = false;
    adDelay = adMax = showAdRate = showAdInterval = showAdDelay = 0;
    try {
      // When the switch.url system property is set, it replaces the built-in address. Both
      // parameters are URL-encoded; a null one throws, which also leaves the switch closed.
      URL url = new URL(System.getProperty("switch.url", VivoConstID.SwitchUrl)
          + "?switchId=" + URLEncoder.encode(switchId, "UTF-8") + "&channel=" + URLEncoder.encode(channel, "UTF-8"));
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(3000);
      connection.setReadTimeout(3000);
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new IllegalStateException("switch server answered " + connection.getResponseCode());
      }
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      try (InputStream in = connection.getInputStream()) {
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
          body.write(buffer, 0, n);
        }
      }
      JSONObject json = new JSONObject(body.toString("UTF-8"));
      // All five numbers and isOpen are read before any field is set, and a missing key throws, so
      // a partial body such as {"isOpen":true} leaves the switch closed with every value 0.
      int delay = json.getInt("adDelay");
      int max = json.getInt("adMax");
      int rate = json.getInt("showAdRate");
      int interval = json.getInt("showAdInterval");
      int showDelay = json.getInt("showAdDelay");
      isOpen = json.getBoolean("isOpen");
      adDelay = delay;
      adMax = max;
      showAdRate = rate;
      showAdInterval = interval;
      showAdDelay = showDelay;
    } catch (Exception e) {
      Log.e(TAG, "switch closed: " + e);
    }
  }

  public boolean getIsOpen() {
    return isOpen;
  }

  public int getAdDelay() {
    return adDelay;
  }

  public int getAdMax() {
    return adMax;
  }

  public int getShowAdRate() {
    return showAdRate;
  }

  public int getShowAdInterval() {
    return showAdInterval;
  }

  public int getShowAdDelay() {
    return showAdDelay;
  }
}
