// Stand-in for the vivo ad SDK: the rewarded video. It plays through at once over the activity;
// closing it ends it.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdStub;

public class VivoVideoAd {
  private final VideoAdListener listener;

  public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    AdStub.load(listener::onAdLoad, () -> listener.onAdFailed("no ad"));
  }

  public void showAd(Activity activity) {
    AdStub.show(activity, Color.rgb(60, 60, 60), listener::onVideoCloseAfterComplete);
    AdStub.post(() -> {
      listener.onVideoStart();
      listener.onVideoCompletion();
      listener.onRewardVerify();
    });
  }
}
