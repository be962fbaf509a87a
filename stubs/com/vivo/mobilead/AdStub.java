// Stand-in for the vivo ad SDK: what its ads share. Answers are posted on the main looper; an ad is a
// solid placeholder with a word on it. No network, no check of position IDs.
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdStub {
  /** Set only by a test's own call: every load then answers with a failure. */
  public static boolean fail;

  public static void post(Runnable answer) {
    new Handler(Looper.getMainLooper()).post(answer);
  }

  /** Answers a load on the main looper: ready, or failed while fail is set. */
  public static void load(Runnable ready, Runnable failed) {
    post(() -> (fail ? failed : ready).run());
  }

  public static TextView placeholder(TextView view, int color) {
    view.setBackgroundColor(color);
    view.setTextColor(Color.WHITE);
    view.setGravity(Gravity.CENTER);
    view.setText("广告");
    return view;
  }

  /** Shows the ad full-size over the activity; a click on it closes it. */
  public static void show(Activity activity, int color, Runnable onClose) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
    TextView view = placeholder(new TextView(activity), color);
    view.setOnClickListener(v -> dialog.dismiss());
    dialog.setContentView(view);
    dialog.setOnDismissListener(d -> onClose.run());
    dialog.show();
  }
}
