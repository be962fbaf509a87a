// Stand-in for the vivo account SDK: the real-name check's callback.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
  void onRealNameStatus(int status);
}
