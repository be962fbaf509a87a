// Stand-in for the vivo account SDK: plain dialogs for login and exit, and a stand-in account. No
// sign-in service is asked.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
  /** The real-name status that fillRealNameInfo answers; only a test's own call sets another. */
  public static int realNameStatus = 0;
  private static VivoAccountCallback accountCallback;

  public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
    accountCallback = callback;
  }

  public static void login(Activity activity) {
    new AlertDialog.Builder(activity).setTitle("vivo账号登录")
        .setPositiveButton("登录", (dialog, which) -> accountCallback.onVivoAccountLogin("stub-token", "stub-openid", "vivo玩家"))
        .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
        .setCancelable(false).show();
  }

  public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onRealNameStatus(realNameStatus));
  }

  public static void exit(Activity activity, VivoExitCallback callback) {
    new AlertDialog.Builder(activity).setTitle("确定退出游戏吗？")
        .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
        .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
        .setCancelable(false).show();
  }
}
