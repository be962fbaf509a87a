// Stand-in for the vivo ad SDK: the native ad's view, a plain placeholder.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.TextView;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends TextView {
  public VivoNativeExpressView(Context context) {
    super(context);
  }

  public void setMediaListener(MediaListener mediaListener) {}
}
