// View binding for layout common_info_dialog_fragment.
package ru.renlero.seller_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Holds the root plus four required children, each final and non-null; instances come from bind,
 * directly or through inflate.
 */
public final class CommonInfoDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor checks nothing; bind is what ensures the views exist, and it passes them in
   * the same order as the parameters.
   */
  public CommonInfoDialogFragmentBinding(@NonNull View rootView, @NonNull MaterialButton closeButton, @NonNull TextView infoText, @NonNull LinearLayout moreInfoContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoText = infoText;
    this.moreInfoContainer = moreInfoContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root keeps no layout params from its XML,
   * and nothing is attached.
   */
  @NonNull
  public static CommonInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CommonInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because inflating attached would return the
    // parent; the root is added afterwards, so bind gets the layout's own top view.
    View root = inflater.inflate(R.layout.common_info_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The labeled block turns every failed lookup into a jump to the error path below, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.infoText;
      // Lookups run in a fixed order and stop at the first absent view, so if both infoText and
      // titleText are missing, the message names only infoText.
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.moreInfoContainer;
      LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoContainer == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new CommonInfoDialogFragmentBinding(rootView, closeButton, infoText, moreInfoContainer, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so a layout without these ids
    // fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
