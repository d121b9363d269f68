// View binding for layout discount_requests_status_pick_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds layout discount_requests_status_pick_item: a ConstraintLayout root holding an image view
 * and a label.
 */
public final class DiscountRequestsStatusPickItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView labelText;

  public DiscountRequestsStatusPickItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circleImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestsStatusPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestsStatusPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestsStatusPickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; the manual
    // addView runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_requests_status_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestsStatusPickItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.circleImage;
      // The result type is inferred from this assignment, so a view of another class under
      // R.id.circleImage fails with ClassCastException here instead of giving null.
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }
      id = R.id.labelText;
      // Searched only after circleImage was found; if both are missing, the error names
      // circleImage.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new DiscountRequestsStatusPickItemBinding((ConstraintLayout) rootView, circleImage, labelText);
    }
    // id holds the lookup that failed, so its resource name identifies which of the two views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
