// Stand-in for the vivo ad SDK: an ad's parameters, taken and not checked.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
  public static class Builder {
    public Builder(String posId) {}

    public InterstitialAdParams build() {
      return new InterstitialAdParams();
    }
  }
}
