// View binding for layout discount_request_detail_extra.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the discount_request_detail_extra layout: message texts, a link container with its value
 * text, and a divider under a ConstraintLayout root. The detail fragment's binding reaches it by
 * calling bind on the view under its extraInclude id, while inflate allows standalone use. Both
 * paths end in the same checked lookups.
 */
public final class DiscountRequestExtraIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageValueText;

  @NonNull
  public final TextView messageLabelText;

  @NonNull
  public final TextView linkValueText;

  @NonNull
  public final LinearLayout linkContainer;

  /**
   * Typed as plain View, so any view class under R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  public DiscountRequestExtraIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageValueText, @NonNull TextView messageLabelText, @NonNull TextView linkValueText, @NonNull LinearLayout linkContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.messageValueText = messageValueText;
    this.messageLabelText = messageLabelText;
    this.linkValueText = linkValueText;
    this.linkContainer = linkContainer;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestExtraIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestExtraIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestExtraIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_request_detail_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestExtraIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookup order is messageValueText, messageLabelText, linkValueText, linkContainer, divider;
    // the first null among them decides the reported id, and the later ones are not looked up.
    missingId: {
      id = R.id.messageValueText;
      TextView messageValueText = ViewBindings.findChildViewById(rootView, id);
      if (messageValueText == null) {
        break missingId;
      }
      id = R.id.messageLabelText;
      TextView messageLabelText = ViewBindings.findChildViewById(rootView, id);
      if (messageLabelText == null) {
        break missingId;
      }
      id = R.id.linkValueText;
      TextView linkValueText = ViewBindings.findChildViewById(rootView, id);
      if (linkValueText == null) {
        break missingId;
      }
      // linkContainer must be a LinearLayout; the generic lookup casts at this assignment, so
      // another type throws ClassCastException instead of the missing-view error.
      id = R.id.linkContainer;
      LinearLayout linkContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Requires rootView to be a ConstraintLayout; when bound from the detail fragment, the
      // extraInclude view must therefore be one.
      return new DiscountRequestExtraIncludeBinding((ConstraintLayout) rootView, messageValueText, messageLabelText, linkValueText, linkContainer, divider);
    }
    // Example: a tree lacking only divider gets here with id equal to R.id.divider, so the message
    // ends with id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
