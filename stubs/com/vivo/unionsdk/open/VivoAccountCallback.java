// Stand-in for the vivo account SDK: the account callback.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
  void onVivoAccountLogin(String token, String openid, String nickName);
  void onVivoAccountLogout(int code);
  void onVivoAccountLoginCancel();
}
