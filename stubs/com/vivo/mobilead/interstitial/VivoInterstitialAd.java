// Stand-in for the vivo ad SDK: the classic interstitial, shown full-size over the activity.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.graphics.Color;
import com.vivo.mobilead.AdStub;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Ignores params, whereas the vivo SDK fetches an ad for their position ID.
 */
public class VivoInterstitialAd {
  private final Activity activity;
  private final IAdListener listener;

  public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void load() {
    AdStub.load(listener::onAdReady, () -> listener.onAdFailed(new VivoAdError(40218, "no ad")));
  }

  public void showAd() {
    AdStub.show(activity, Color.rgb(0, 90, 160), listener::onAdClosed);
    AdStub.post(listener::onAdShow);
  }
}
