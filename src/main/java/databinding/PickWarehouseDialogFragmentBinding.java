// View binding for layout pick_warehouse_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds pick_warehouse_dialog_fragment, whose ConstraintLayout root holds the close and error
 * buttons, separate loading and error containers, an icon, title and message texts, a swipe
 * indicator and two RecyclerViews. bind fills every field or throws on the first missing view.
 */
public final class PickWarehouseDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final ConstraintLayout errorConstraint;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout loadingConstraint;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View swipeIndicatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView warehouseRecycler;

  /**
   * Unlike the other fields, list is set to null by the eleven-argument constructor; only the
   * twelve-argument constructor, which bind uses, sets it.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Leaves list null, so code built through this constructor can't reach the list view through the
   * binding.
   */
  public PickWarehouseDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull Button errorButton, @NonNull ConstraintLayout errorConstraint, @NonNull ImageView iconImage, @NonNull ConstraintLayout loadingConstraint, @NonNull ProgressBar loadingProgress, @NonNull TextView messageText, @NonNull View swipeIndicatorView, @NonNull TextView titleText, @NonNull RecyclerView warehouseRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorButton = errorButton;
    this.errorConstraint = errorConstraint;
    this.iconImage = iconImage;
    this.loadingConstraint = loadingConstraint;
    this.loadingProgress = loadingProgress;
    this.messageText = messageText;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
    this.warehouseRecycler = warehouseRecycler;
    this.list = null;
  }

  /**
   * The constructor bind calls; it sets every field from its arguments, list included.
   */
  public PickWarehouseDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull Button errorButton, @NonNull ConstraintLayout errorConstraint, @NonNull ImageView iconImage, @NonNull ConstraintLayout loadingConstraint, @NonNull ProgressBar loadingProgress, @NonNull TextView messageText, @NonNull View swipeIndicatorView, @NonNull TextView titleText, @NonNull RecyclerView warehouseRecycler, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorButton = errorButton;
    this.errorConstraint = errorConstraint;
    this.iconImage = iconImage;
    this.loadingConstraint = loadingConstraint;
    this.loadingProgress = loadingProgress;
    this.messageText = messageText;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
    this.warehouseRecycler = warehouseRecycler;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickWarehouseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickWarehouseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PickWarehouseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters, then adds the root
    // below when attachToParent is true; parent must be non-null in that case, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.pick_warehouse_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickWarehouseDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The eleven lookups run in a fixed order and id holds the one last tried, so the thrown
    // message names the first id not found, not every missing one. For example, if both
    // errorButton and list were absent, only errorButton is reported.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.errorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }
      id = R.id.errorConstraint;
      // Nested containers are found like leaf views: the search covers any depth below rootView
      // but never rootView itself.
      ConstraintLayout errorConstraint = ViewBindings.findChildViewById(rootView, id);
      if (errorConstraint == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.loadingConstraint;
      ConstraintLayout loadingConstraint = ViewBindings.findChildViewById(rootView, id);
      if (loadingConstraint == null) {
        break missingId;
      }
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.swipeIndicatorView;
      // swipeIndicatorView is kept as a plain View, so any view class with this id passes the
      // lookup.
      View swipeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.warehouseRecycler;
      RecyclerView warehouseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (warehouseRecycler == null) {
        break missingId;
      }
      // Both warehouseRecycler and list must exist as RecyclerViews; if list is missing, bind
      // throws even though the other RecyclerView was found.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the root is not a ConstraintLayout, after all the
      // child lookups have already succeeded.
      return new PickWarehouseDialogFragmentBinding((ConstraintLayout) rootView, closeButton, errorButton, errorConstraint, iconImage, loadingConstraint, loadingProgress, messageText, swipeIndicatorView, titleText, warehouseRecycler, list);
    }
    // The message carries the package:type/entry name of the missing id, for example one ending in
    // ":id/list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
