// View binding for layout dashboard_settings_items.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the RecyclerView and TextView of the dashboard_settings_items layout under a
 * ConstraintLayout root; bind checks both before it constructs an instance.
 */
public final class DashboardSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns the views without checks; bind passes only views it has found.
   */
  public DashboardSettingsItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.list = list;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DashboardSettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the parent only for layout params, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.dashboard_settings_items, parent, false);
    // With a null parent, a true flag fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSettingsItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // list is checked before textTitle; when both are absent only list is named, because id keeps
    // the value it had at the first break.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      // Reached only when both views were found; the cast assumes the layout root is a
      // ConstraintLayout.
      return new DashboardSettingsItemBinding((ConstraintLayout) rootView, list, textTitle);
    }
    // The missing id is turned into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
