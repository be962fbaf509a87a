// Stand-in for the vivo ad SDK: the banner, a plain placeholder view.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;
import com.vivo.mobilead.AdStub;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Ignores params, whereas the vivo SDK fetches a banner by position ID.
 */
public class UnifiedVivoBannerAd {
  private final Activity activity;
  private final UnifiedVivoBannerAdListener listener;

  public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void loadAd() {
    AdStub.load(() -> listener.onAdReady(AdStub.placeholder(new TextView(activity), Color.rgb(180, 60, 0))),
        () -> listener.onAdFailed(new VivoAdError(40218, "no ad")));
  }
}
