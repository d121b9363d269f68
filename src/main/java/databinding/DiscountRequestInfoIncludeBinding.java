// View binding for layout discount_request_detail_info.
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
 * Binds the discount_request_detail_info layout, exposing a date value text and a buyer name value
 * text under a ConstraintLayout root. bind checks dateValueText first and then buyerNameValueText,
 * throwing for the first absent one. The detail fragment's binding calls it with the view found
 * under infoInclude.
 */
public final class DiscountRequestInfoIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dateValueText;

  @NonNull
  public final TextView buyerNameValueText;

  public DiscountRequestInfoIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateValueText, @NonNull TextView buyerNameValueText) {
    this.rootView = rootView;
    this.dateValueText = dateValueText;
    this.buyerNameValueText = buyerNameValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestInfoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestInfoIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestInfoIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the included layout's own root; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.discount_request_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestInfoIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // A null lookup jumps past the return with id still set, so the code after the block reports
    // which id was absent.
    missingId: {
      id = R.id.dateValueText;
      TextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }
      id = R.id.buyerNameValueText;
      TextView buyerNameValueText = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameValueText == null) {
        break missingId;
      }
      // The ConstraintLayout cast runs only when both texts were found.
      return new DiscountRequestInfoIncludeBinding((ConstraintLayout) rootView, dateValueText, buyerNameValueText);
    }
    // Example: with dateValueText present and buyerNameValueText missing, id is
    // R.id.buyerNameValueText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
