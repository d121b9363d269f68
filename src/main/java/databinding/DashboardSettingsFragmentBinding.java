// View binding for layout dashboard_settings_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;
import toolbarbinding.AppbarToolbarBinding;

/**
 * Binds the dashboard_settings_fragment layout: a nested AppbarToolbarBinding for the included
 * view, plus two RecyclerViews, under a LinearLayout root.
 */
public final class DashboardSettingsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding of its own rather than a view; its root is the view found under R.id.appbarInclude.
   */
  @NonNull
  public final AppbarToolbarBinding appbarInclude;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final RecyclerView widgetList;

  /**
   * Takes the nested binding as a whole; bind builds it before calling this.
   */
  public DashboardSettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppbarToolbarBinding appbarInclude, @NonNull RecyclerView bannerList, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.appbarInclude = appbarInclude;
    this.bannerList = bannerList;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DashboardSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout's own view; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.dashboard_settings_fragment, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSettingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      // The include is first found as a plain View, so a missing include is reported as
      // appbarInclude before any nested binding is built.
      id = R.id.appbarInclude;
      View appbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (appbarIncludeView == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the lists are looked up, so this
      // step runs even if bannerList or widgetList later turns out to be missing.
      AppbarToolbarBinding appbarInclude = AppbarToolbarBinding.bind(appbarIncludeView);
      id = R.id.bannerList;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }
      // widgetList is checked last; it is reported only when the include and bannerList were both
      // found.
      id = R.id.widgetList;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new DashboardSettingsFragmentBinding((LinearLayout) rootView, appbarInclude, bannerList, widgetList);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
