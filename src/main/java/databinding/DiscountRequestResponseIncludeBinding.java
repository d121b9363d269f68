// View binding for layout discount_request_detail_response.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Holds the root and three text views of layout discount_request_detail_response; a successful
 * bind, called directly or through an inflate overload, sets each field once to a view found under
 * that root.
 */
public final class DiscountRequestResponseIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView approvedPriceValueText;

  @NonNull
  public final TextView responseDiscountSumValueText;

  @NonNull
  public final TextView responseDiscountValueText;

  /**
   * Stores the references as given and checks none of them; only bind makes sure they all come
   * from one inflated layout.
   */
  public DiscountRequestResponseIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView approvedPriceValueText, @NonNull TextView responseDiscountSumValueText, @NonNull TextView responseDiscountValueText) {
    this.rootView = rootView;
    this.approvedPriceValueText = approvedPriceValueText;
    this.responseDiscountSumValueText = responseDiscountSumValueText;
    this.responseDiscountValueText = responseDiscountValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestResponseIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params for the inflated root, and the caller
    // has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestResponseIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestResponseIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent, which is what bind expects. Attaching is then done by hand, and that step needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.discount_request_detail_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestResponseIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.approvedPriceValueText;
      TextView approvedPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (approvedPriceValueText == null) {
        break missingId;
      }
      id = R.id.responseDiscountSumValueText;
      TextView responseDiscountSumValueText = ViewBindings.findChildViewById(rootView, id);
      if (responseDiscountSumValueText == null) {
        break missingId;
      }
      id = R.id.responseDiscountValueText;
      TextView responseDiscountValueText = ViewBindings.findChildViewById(rootView, id);
      if (responseDiscountValueText == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root class makes
      // bind throw ClassCastException here.
      return new DiscountRequestResponseIncludeBinding((ConstraintLayout) rootView, approvedPriceValueText, responseDiscountSumValueText, responseDiscountValueText);
    }
    // Reached only through a break, with id still set to the view whose lookup failed, so the
    // message names the first missing view in lookup order. For example, if
    // responseDiscountSumValueText is absent, that name is reported and responseDiscountValueText
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
