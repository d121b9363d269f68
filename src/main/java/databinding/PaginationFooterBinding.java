// View binding for layout common_pagination_footer_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds common_pagination_footer_item: a FrameLayout root containing an error container, a message
 * TextView, a progress bar and a retry button.
 */
public final class PaginationFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button retryButton;

  public PaginationFooterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout errorContainer, @NonNull TextView messageText, @NonNull ProgressBar progress, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.messageText = messageText;
    this.progress = progress;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root FrameLayout's layout_* attributes are dropped until the caller
    // adds it with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PaginationFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true calls addView on it below,
    // so it must then be non-null.
    View root = inflater.inflate(R.layout.common_pagination_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationFooterBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Children are searched in the order errorContainer, messageText, progress, retryButton,
    // stopping at the first miss. Example: if errorContainer is found but messageText is not, id
    // is R.id.messageText and progress and retryButton are never looked up.
    missingId: {
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // All four lookups succeeded; the cast throws ClassCastException if the layout's root is not
      // a FrameLayout.
      return new PaginationFooterBinding((FrameLayout) rootView, errorContainer, messageText, progress, retryButton);
    }
    // The exception message is built from the full resource name of whichever id failed, not from
    // the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
