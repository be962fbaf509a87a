// Stand-in for the vivo ad SDK: the unified interstitial video, shown full-size over the activity.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.graphics.Color;
import com.vivo.mobilead.AdStub;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Ignores params, whereas the vivo SDK fetches an interstitial video ad by position ID.
 */
public class UnifiedVivoInterstitialAd {
  private final UnifiedVivoInterstitialAdListener listener;
  private MediaListener mediaListener;

  public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
    this.listener = listener;
  }

  public void setMediaListener(MediaListener mediaListener) {
    this.mediaListener = mediaListener;
  }

  public void loadVideoAd() {
    AdStub.load(() -> {
      listener.onAdReady();
      if (mediaListener != null) {
        mediaListener.onVideoCached();
      }
    }, () -> listener.onAdFailed(new VivoAdError(40218, "no ad")));
  }

  public void showVideoAd(Activity activity) {
    AdStub.show(activity, Color.rgb(120, 40, 150), listener::onAdClose);
    AdStub.post(() -> {
      listener.onAdShow();
      if (mediaListener != null) {
        mediaListener.onVideoStart();
      }
    });
  }
}
