// Stand-in for the vivo account SDK: the exit dialog's callback.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
  void onExitConfirm();
  void onExitCancel();
}
