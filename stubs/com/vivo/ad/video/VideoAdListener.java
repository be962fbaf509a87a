// Stand-in for the vivo ad SDK: the rewarded video's listener.
package com.vivo.ad.video;

public interface VideoAdListener {
  void onAdFailed(String reason);
  void onAdLoad();
  void onVideoStart();
  void onFrequency();
  void onNetError(String reason);
  void onRewardVerify();
  void onRequestLimit();
  void onVideoCached();
  void onVideoClose(int position);
  void onVideoCompletion();
  void onVideoCloseAfterComplete();
  void onVideoError(String reason);
}
