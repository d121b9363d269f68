// View binding for layout common_pick_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the ImageButton, RecyclerView and TextView of the common_pick_dialog_fragment layout;
 * besides ViewBinding it also implements v2.LayoutBinding, so it can be passed where that type is
 * expected.
 */
public final class CommonPickDialogFragmentBinding implements ViewBinding, v2.LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given; bind is the path that checks each one was found.
   */
  public CommonPickDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull RecyclerView list, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPickDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root's own layout params from the layout file are not
    // applied without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPickDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CommonPickDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is the inflated root; attaching happens
    // through addView only on request.
    View root = inflater.inflate(R.layout.common_pick_dialog_fragment, parent, false);
    // With a null parent this branch throws a NullPointerException, so callers must pass false
    // when they give no parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPickDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // closeButton, list and titleText are checked in that order; the first one missing is the only
    // one named, because id keeps its value at the break.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Constructed only when all three were found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CommonPickDialogFragmentBinding((ConstraintLayout) rootView, closeButton, list, titleText);
    }
    // Gives the missing view's resource name to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
