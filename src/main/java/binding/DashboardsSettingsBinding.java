// View binding for layout dashboards_settings_fragment.
package binding;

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

/**
 * Binding for dashboards_settings_fragment: a LinearLayout root holding the included app bar, the
 * banner and widget RecyclerViews, and a view under R.id.type.
 */
public final class DashboardsSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View appbarInclude;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final RecyclerView widgetList;

  @NonNull
  public final View type;

  /**
   * Finds the type view under rootView by R.id.type itself instead of taking it as an argument;
   * bind uses the five-argument constructor below.
   */
  public DashboardsSettingsBinding(@NonNull LinearLayout rootView, @NonNull View appbarInclude, @NonNull RecyclerView bannerList, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.appbarInclude = appbarInclude;
    this.bannerList = bannerList;
    this.widgetList = widgetList;
    this.type = ViewBindings.findChildViewById(rootView, R.id.type);
  }

  /**
   * Used by bind after all four views have been found, so every field holds a view from that
   * lookup.
   */
  public DashboardsSettingsBinding(@NonNull LinearLayout rootView, @NonNull View appbarInclude, @NonNull RecyclerView bannerList, @NonNull RecyclerView widgetList, @NonNull View type) {
    this.rootView = rootView;
    this.appbarInclude = appbarInclude;
    this.bannerList = bannerList;
    this.widgetList = widgetList;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DashboardsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can give layout params; attaching happens through addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboards_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardsSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Views are checked in the order appbarInclude, bannerList, widgetList, type, and the first
    // missing one ends the block. Example: with bannerList absent, id stays R.id.bannerList,
    // widgetList and type are never searched, and the exception names bannerList's resource.
    missingId: {
      id = R.id.appbarInclude;
      View appbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appbarInclude == null) {
        break missingId;
      }
      id = R.id.bannerList;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }
      id = R.id.widgetList;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }
      id = R.id.type;
      View type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws ClassCastException when bind gets a view of
      // another type.
      return new DashboardsSettingsBinding((LinearLayout) rootView, appbarInclude, bannerList, widgetList, type);
    }
    // Reached only through a break, so id is the ID of the first view not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
