// View binding for layout m_layout_rate_error, written in the form of generated view-binding code (this build has no view-binding generator).
package ru.renlero.app.android.messenger.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.renlero.seller_app.R;

public final class MLayoutRateErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rateErrorIcon;

  @NonNull
  public final TextView rateErrorText;

  public MLayoutRateErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView rateErrorIcon, @NonNull TextView rateErrorText) {
    this.rootView = rootView;
    this.rateErrorIcon = rateErrorIcon;
    this.rateErrorText = rateErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutRateErrorBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rateErrorIcon;
      ImageView rateErrorIcon = rootView.findViewById(id);
      if (rateErrorIcon == null) {
        break missingId;
      }
      id = R.id.rateErrorText;
      TextView rateErrorText = rootView.findViewById(id);
      if (rateErrorText == null) {
        break missingId;
      }
      return new MLayoutRateErrorBinding((LinearLayout) rootView, rateErrorIcon, rateErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
