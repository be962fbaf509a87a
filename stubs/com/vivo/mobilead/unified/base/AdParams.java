// Stand-in for the vivo ad SDK: a unified ad's parameters, taken and not checked.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
  public static class Builder {
    public Builder(String posId) {}

    public Builder setBackUrlInfo(BackUrlInfo info) {
      return this;
    }

    public Builder setVideoPolicy(int policy) {
      return this;
    }

    public Builder setRefreshIntervalSeconds(int seconds) {
      return this;
    }

    public AdParams build() {
      return new AdParams();
    }
  }
}
