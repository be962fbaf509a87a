// Stand-in for the vivo ad SDK: where an ad's page leads back to.
package com.vivo.mobilead.model;

public class BackUrlInfo {
  public BackUrlInfo(String backUrl, String btnName) {}
}
