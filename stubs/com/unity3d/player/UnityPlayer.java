// Stand-in for the Unity engine's player view: a plain view that lets the activity run. Messages to
// the game are written to the log under the tag Unity; every event is reported as taken.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
  public UnityPlayer(Context context) {
    super(context);
  }

  /**
   * Unity's own method sends this to the named GameObject's method; here it is only logged.
   */
  public static void UnitySendMessage(String gameObject, String method, String message) {
    Log.i("Unity", gameObject + "." + method + "(" + message + ")");
  }

  public boolean injectEvent(InputEvent event) {
    return true;
  }

  public void quit() {}
  public void pause() {}
  public void resume() {}
  public void configurationChanged(Configuration newConfig) {}
  public void windowFocusChanged(boolean hasFocus) {}
}
