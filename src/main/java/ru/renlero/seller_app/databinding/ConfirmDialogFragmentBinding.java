// View binding for layout confirm_dialog_fragment.
package ru.renlero.seller_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Holds the layout's root and six required children; bind builds an instance only when all six
 * exist.
 */
public final class ConfirmDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Three buttons are bound (cancel, close and confirm), each required on its own, so a layout
   * that drops any one of them fails in bind.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * title and titleText are separate required views, so a layout that keeps only one of them makes
   * bind throw.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the field order; the constructor stores them as given, so only bind's
   * lookups ensure they come from rootView.
   */
  public ConfirmDialogFragmentBinding(@NonNull View rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton closeButton, @NonNull MaterialButton confirmButton, @NonNull TextView descriptionText, @NonNull TextView title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.title = title;
    this.titleText = titleText;
  }

  /**
   * Returns the view passed in as rootView; after inflate, this is the layout's top view, never
   * the parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * The inflater is told not to attach, since attaching would make it return the parent; when
   * attachToParent is true, the root is added to parent afterwards, and a null parent then throws.
   */
  @NonNull
  public static ConfirmDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Every step sets id before its lookup, so breaking out of this block leaves id naming the
    // view that was not found; reaching the return means all six were present.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      return new ConfirmDialogFragmentBinding(rootView, cancelButton, closeButton, confirmButton, descriptionText, title, titleText);
    }
    // The message carries the resource's full name, for example
    // ru.renlero.seller_app:id/confirmButton, and reports only the first view missing in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
