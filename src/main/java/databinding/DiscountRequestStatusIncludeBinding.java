// View binding for layout discount_request_detail_status.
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
 * Wraps layout discount_request_detail_status, exposing its ConstraintLayout root and three text
 * views; instances are built through bind in the same way as the other bindings.
 */
public final class DiscountRequestStatusIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeLeftLabelText;

  @NonNull
  public final TextView timeLeftValueText;

  public DiscountRequestStatusIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusText, @NonNull TextView timeLeftLabelText, @NonNull TextView timeLeftValueText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.timeLeftLabelText = timeLeftLabelText;
    this.timeLeftValueText = timeLeftValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestStatusIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no container supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestStatusIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent here only supplies layout params during inflation; the root is not added to it
    // because attachToParent is false.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestStatusIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, so bind and its
    // cast see the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.discount_request_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestStatusIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the throw below; the method returns only when all three views are found.
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.timeLeftLabelText;
      TextView timeLeftLabelText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftLabelText == null) {
        break missingId;
      }
      id = R.id.timeLeftValueText;
      TextView timeLeftValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftValueText == null) {
        break missingId;
      }
      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new DiscountRequestStatusIncludeBinding((ConstraintLayout) rootView, statusText, timeLeftLabelText, timeLeftValueText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. If
    // statusText and timeLeftValueText were both missing, only statusText is named, since lookup
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
