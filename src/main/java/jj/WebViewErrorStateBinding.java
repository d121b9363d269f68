// View binding for layout view_web_view_error_state.
package jj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

public final class WebViewErrorStateBinding implements ViewBinding {
  /**
   * Holds the four views of the web view's error state; unlike the alert binding, its root is
   * whatever view bind was given, not a view of its own type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView errorDescriptionTextView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Button refreshButton;

  public WebViewErrorStateBinding(@NonNull View rootView, @NonNull TextView errorDescriptionTextView, @NonNull TextView errorTitleTextView, @NonNull ImageView iconImageView, @NonNull Button refreshButton) {
    this.rootView = rootView;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorTitleTextView = errorTitleTextView;
    this.iconImageView = iconImageView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the layout is always inflated straight into parent, and parent itself
   * becomes the binding's root, so the four views are looked up among parent's descendants.
   */
  @NonNull
  public static WebViewErrorStateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand because Java callers can still pass null despite the annotation; the
    // exception names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_web_view_error_state, parent);
    return bind(parent);
  }

  @NonNull
  public static WebViewErrorStateBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Looks the views up in declaration order; at the first one that is absent, the block is left
    // with id naming it and the remaining lookups are skipped.
    missingId: {
      id = R.id.errorDescriptionTextView;
      TextView errorDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTextView == null) {
        break missingId;
      }
      id = R.id.errorTitleTextView;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      // No cast is needed here, since rootView is kept as a plain View.
      return new WebViewErrorStateBinding(rootView, errorDescriptionTextView, errorTitleTextView, iconImageView, refreshButton);
    }
    // The resource name of the missing id goes into the exception's message, so a layout lacking
    // refreshButton, say, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
