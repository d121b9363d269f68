// View binding for layout fbs_warehouse.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.dashboards.presentation.view.DashboardsContainerView;

/**
 * Binds layout fbs_warehouse: a LinearLayout root holding one DashboardsContainerView.
 */
public final class FbsWarehouseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * DashboardsContainerView is an app class from the dashboards presentation package; this binding
   * only stores the reference and configures nothing on it.
   */
  @NonNull
  public final DashboardsContainerView fbsContainer;

  public FbsWarehouseBinding(@NonNull LinearLayout rootView, @NonNull DashboardsContainerView fbsContainer) {
    this.rootView = rootView;
    this.fbsContainer = fbsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbsWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbsWarehouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FbsWarehouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root; attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fbs_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbsWarehouseBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fbsContainer;
      // A view under R.id.fbsContainer of another class fails with ClassCastException at this
      // assignment, before the null check.
      DashboardsContainerView fbsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fbsContainer == null) {
        break missingId;
      }
      // Requires a LinearLayout root; another root class makes the cast throw.
      return new FbsWarehouseBinding((LinearLayout) rootView, fbsContainer);
    }
    // The only id that can be reported here is fbsContainer, as it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
