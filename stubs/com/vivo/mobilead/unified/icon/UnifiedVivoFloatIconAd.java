// Stand-in for the vivo ad SDK: the float icon, a small placeholder over the activity.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.vivo.mobilead.AdStub;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Ignores params, whereas the vivo SDK fetches its float icon by position ID.
 */
public class UnifiedVivoFloatIconAd {
  private final UnifiedVivoFloatIconAdListener listener;
  private TextView icon;

  public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    AdStub.load(listener::onAdReady, () -> listener.onAdFailed(new VivoAdError(40218, "no ad")));
  }

  public void showAd(Activity activity) {
    icon = AdStub.placeholder(new TextView(activity), Color.rgb(200, 0, 90));
    activity.addContentView(icon, new FrameLayout.LayoutParams(160, 160, Gravity.END | Gravity.CENTER_VERTICAL));
    AdStub.post(listener::onAdShow);
  }

  public void destroy() {
    if (icon != null && icon.getParent() != null) {
      ((ViewGroup) icon.getParent()).removeView(icon);
    }
  }
}
