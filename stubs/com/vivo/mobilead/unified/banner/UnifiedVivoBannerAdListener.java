// Stand-in for the vivo ad SDK: the banner's listener.
package com.vivo.mobilead.unified.banner;

import android.view.View;
import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
  void onAdShow();
  void onAdReady(View view);
  void onAdFailed(VivoAdError error);
  void onAdClick();
  void onAdClose();
}
