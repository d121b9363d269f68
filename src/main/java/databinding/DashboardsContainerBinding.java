// View binding for layout dashboards_container.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Keeps rootView as a ViewGroup; inflate adds the dashboards_container content into the caller's
 * parent and binds that parent, so the root is the caller's container.
 */
public final class DashboardsContainerBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView errorCaption;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ProgressBar progress;

  /**
   * Stores the container and four views without checks; bind supplies only non-null ones.
   */
  public DashboardsContainerBinding(@NonNull ViewGroup rootView, @NonNull View background, @NonNull TextView errorCaption, @NonNull TextView errorTitle, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.background = background;
    this.errorCaption = errorCaption;
    this.errorTitle = errorTitle;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; it needs a parent because the content is inflated straight into it.
   */
  @NonNull
  public static DashboardsContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the four views become
    // descendants of parent.
    inflater.inflate(R.layout.dashboards_container, parent);
    // Binding parent makes getRoot return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static DashboardsContainerBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run background, errorCaption, errorTitle, progress; the first absent one ends the
    // block, e.g. a missing errorCaption leaves id at R.id.errorCaption.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.errorCaption;
      TextView errorCaption = ViewBindings.findChildViewById(rootView, id);
      if (errorCaption == null) {
        break missingId;
      }
      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // When reached through inflate the cast succeeds, since the bound view is the ViewGroup
      // parent.
      return new DashboardsContainerBinding((ViewGroup) rootView, background, errorCaption, errorTitle, progress);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
