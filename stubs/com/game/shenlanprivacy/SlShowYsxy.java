// Working replacement of the privacy-notice library: shows the notice until it is agreed to, and
// remembers the agreement in the app's SharedPreferences. Refusing finishes the activity.
package com.game.shenlanprivacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class SlShowYsxy {
  private static final SlShowYsxy instance = new SlShowYsxy();

  public static SlShowYsxy getInstance() {
    return instance;
  }

  public void initView(Activity activity) {
    SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    if (prefs.getBoolean("agreed", false)) {
      return;
    }
    new AlertDialog.Builder(activity).setTitle("隐私政策")
        .setMessage("我们会按照隐私政策收集和使用设备信息，用于登录、实名认证和广告展示。请阅读并同意后继续游戏。")
        .setPositiveButton("同意", (dialog, which) -> prefs.edit().putBoolean("agreed", true).apply())
        .setNegativeButton("拒绝", (dialog, which) -> activity.finish())
        .setCancelable(false).show();
  }
}
