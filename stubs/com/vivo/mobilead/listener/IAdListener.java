// Stand-in for the vivo ad SDK: the classic interstitial's listener.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
  void onAdReady();
  void onAdShow();
  void onAdFailed(VivoAdError error);
  void onAdClosed();
  void onAdClick();
}
