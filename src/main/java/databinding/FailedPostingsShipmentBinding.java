// View binding for layout failed_postings_shipment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.renlero.seller_app.R;

/**
 * Binds layout failed_postings_shipment: a toolbar, a title and a RecyclerView under a root kept
 * as a plain View.
 */
public final class FailedPostingsShipmentBinding implements ViewBinding {
  /**
   * Typed View, and bind stores the root without a cast, so this binding accepts a root of any
   * view class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  public FailedPostingsShipmentBinding(@NonNull View rootView, @NonNull RecyclerView list, @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedPostingsShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailedPostingsShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FailedPostingsShipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root and not the parent; the
    // manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.failed_postings_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedPostingsShipmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list;
      // The type is inferred from this assignment, so a view under R.id.list that is not a
      // RecyclerView throws ClassCastException here.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // A plain Toolbar under this id is not a MaterialToolbar, so it fails the implied cast
      // instead of being bound.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // No cast is applied to the root, unlike bindings whose root field is a concrete layout
      // class.
      return new FailedPostingsShipmentBinding(rootView, list, title, toolbar);
    }
    // For example, a layout with list and title but no toolbar gets past two lookups and reports
    // toolbar's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
