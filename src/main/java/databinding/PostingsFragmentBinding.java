// View binding for layout postings_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.seller_app.R;

/**
 * Binds postings_fragment, whose LinearLayout root holds an included app bar with its own binding,
 * a search field, and period and status filter texts. It also holds a warehouse pick container, an
 * action row, a bottom button, a swipe-to-refresh list, two progress bars, empty-stub texts and an
 * error view. bind fills every field or throws on the first missing view.
 */
public final class PostingsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a view but the binding of the included app bar layout, built from the included root view
   * by AppbarIncludeBinding.bind.
   */
  @NonNull
  public final AppbarIncludeBinding appbarInclude;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final MaterialButton bottomActionButton;

  @NonNull
  public final TextView emptyStubCaption;

  @NonNull
  public final TextView emptyStubText;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View errorView;

  /**
   * lineProgress and progress are two separate ProgressBars, each bound from its own id.
   */
  @NonNull
  public final ProgressBar lineProgress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView periodFilterText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextInputEditText searchEdit;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final TextView statusFilterText;

  @NonNull
  public final LinearLayout warehousePickContainer;

  public PostingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppbarIncludeBinding appbarInclude, @NonNull LinearLayout actionContainer, @NonNull ImageView actionImage, @NonNull TextView actionText, @NonNull MaterialButton bottomActionButton, @NonNull TextView emptyStubCaption, @NonNull TextView emptyStubText, @NonNull View errorView, @NonNull ProgressBar lineProgress, @NonNull RecyclerView list, @NonNull TextView periodFilterText, @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout refresh, @NonNull TextInputEditText searchEdit, @NonNull TextInputLayout searchInput, @NonNull TextView statusFilterText, @NonNull LinearLayout warehousePickContainer) {
    this.rootView = rootView;
    this.appbarInclude = appbarInclude;
    this.actionContainer = actionContainer;
    this.actionImage = actionImage;
    this.actionText = actionText;
    this.bottomActionButton = bottomActionButton;
    this.emptyStubCaption = emptyStubCaption;
    this.emptyStubText = emptyStubText;
    this.errorView = errorView;
    this.lineProgress = lineProgress;
    this.list = list;
    this.periodFilterText = periodFilterText;
    this.progress = progress;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.searchInput = searchInput;
    this.statusFilterText = statusFilterText;
    this.warehousePickContainer = warehousePickContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PostingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters for the LinearLayout root; the
    // root is added below only if attachToParent is true, and parent must then be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.postings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The seventeen lookups stop at the first miss, and id holds the id last tried, so the
    // exception names exactly one id. For example, a layout lacking both searchEdit and
    // statusFilterText reports only searchEdit, since searchEdit is looked up earlier.
    missingId: {
      id = R.id.appbarInclude;
      // The include is first found as a plain View, so a missing include is reported by its own id
      // before any nested lookup happens.
      View appbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (appbarIncludeView == null) {
        break missingId;
      }
      // AppbarIncludeBinding.bind runs before the remaining lookups and outside this method's null
      // checks, so anything it throws surfaces directly rather than as this method's missing-view
      // message.
      AppbarIncludeBinding appbarInclude = AppbarIncludeBinding.bind(appbarIncludeView);
      id = R.id.actionContainer;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }
      id = R.id.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.bottomActionButton;
      MaterialButton bottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButton == null) {
        break missingId;
      }
      id = R.id.emptyStubCaption;
      TextView emptyStubCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyStubCaption == null) {
        break missingId;
      }
      id = R.id.emptyStubText;
      TextView emptyStubText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStubText == null) {
        break missingId;
      }
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.lineProgress;
      ProgressBar lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.periodFilterText;
      TextView periodFilterText = ViewBindings.findChildViewById(rootView, id);
      if (periodFilterText == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.refresh;
      // refresh is looked up on its own; bind does not check that list sits inside the
      // SwipeRefreshLayout.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.searchEdit;
      // searchEdit and searchInput are separate lookups; bind does not relate the edit field to
      // its TextInputLayout.
      TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      id = R.id.searchInput;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.statusFilterText;
      TextView statusFilterText = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterText == null) {
        break missingId;
      }
      id = R.id.warehousePickContainer;
      LinearLayout warehousePickContainer = ViewBindings.findChildViewById(rootView, id);
      if (warehousePickContainer == null) {
        break missingId;
      }
      // Argument order must follow the constructor. Parameters of the same type, such as the
      // TextViews or the two ProgressBars, would still compile if swapped, so reordering needs
      // care. The cast throws ClassCastException if the root is not a LinearLayout.
      return new PostingsFragmentBinding((LinearLayout) rootView, appbarInclude, actionContainer, actionImage, actionText, bottomActionButton, emptyStubCaption, emptyStubText, errorView, lineProgress, list, periodFilterText, progress, refresh, searchEdit, searchInput, statusFilterText, warehousePickContainer);
    }
    // The message carries the package:type/entry name, for example one ending in ":id/searchEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
