// Stand-in for the vivo ad SDK: the native ad; a click on its view closes it.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;
import com.vivo.mobilead.AdStub;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Ignores params, whereas the vivo SDK fetches a native ad by position ID.
 */
public class UnifiedVivoNativeExpressAd {
  private final Activity activity;
  private final UnifiedVivoNativeExpressAdListener listener;

  public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void loadAd() {
    AdStub.load(() -> {
      VivoNativeExpressView view = new VivoNativeExpressView(activity);
      AdStub.placeholder(view, Color.rgb(0, 120, 60));
      view.setOnClickListener(v -> listener.onAdClose(view));
      listener.onAdReady(view);
    }, () -> listener.onAdFailed(new VivoAdError(40218, "no ad")));
  }
}
