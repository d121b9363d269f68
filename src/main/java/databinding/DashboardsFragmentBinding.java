// View binding for layout dashboards_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.common.presentation.hitch.HitchNestedScrollView;
import ru.renlero.seller_app.common.presentation.view.ColoredSwipeRefreshLayout;
import ru.renlero.seller_app.dashboards.presentation.view.ChartView;

/**
 * Holds direct references to the views of the dashboards_fragment layout, so callers need no
 * repeated id lookups. Every inflate overload ends in the three-argument form, which inflates the
 * layout and passes its root to bind. bind looks up nine child views by id in a fixed order. It
 * either builds the binding from all of them or throws a NullPointerException naming the first id
 * it could not find. Every field is final and is set once by the constructor.
 */
public final class DashboardsFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts its argument to
   * LinearLayout only after every child was found, so a wrong root type shows up as
   * ClassCastException, never as a missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final ImageView bannerSummerSale;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final HitchNestedScrollView nestedScrollView;

  @NonNull
  public final ColoredSwipeRefreshLayout refresh;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView widgetList;

  /**
   * Only stores the references; bind calls it after every lookup returned non-null, so a binding
   * built through bind or inflate holds no null view.
   */
  public DashboardsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar, @NonNull RecyclerView bannerList, @NonNull ImageView bannerSummerSale, @NonNull ChartView chartView, @NonNull HitchNestedScrollView nestedScrollView, @NonNull ColoredSwipeRefreshLayout refresh, @NonNull ImageButton settingsButton, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bannerList = bannerList;
    this.bannerSummerSale = bannerSummerSale;
    this.chartView = chartView;
    this.nestedScrollView = nestedScrollView;
    this.refresh = refresh;
    this.settingsButton = settingsButton;
    this.toolbar = toolbar;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DashboardsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because true would make inflate return the parent instead of the
    // layout root, and bind would then search the wrong tree; the parent is still passed so the
    // root receives layout params from it.
    View root = inflater.inflate(R.layout.dashboards_fragment, parent, false);
    // Attaching is done by hand here; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // skipping the later lookups; if several views are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.bannerList;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }
      id = R.id.bannerSummerSale;
      ImageView bannerSummerSale = ViewBindings.findChildViewById(rootView, id);
      if (bannerSummerSale == null) {
        break missingId;
      }
      id = R.id.chartView;
      ChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }
      id = R.id.nestedScrollView;
      HitchNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.refresh;
      ColoredSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.widgetList;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }
      return new DashboardsFragmentBinding((LinearLayout) rootView, appbar, bannerList, bannerSummerSale, chartView, nestedScrollView, refresh, settingsButton, toolbar, widgetList);
    }
    // Example: if appbar is found but bannerList is not, id is R.id.bannerList here and the
    // message ends with id/bannerList in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
