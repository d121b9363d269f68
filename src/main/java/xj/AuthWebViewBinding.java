// View binding for layout fragment_auth_web_view.
package xj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.id.auth.WebViewErrorStateView;
import ru.renlero.seller_app.R;

/**
 * Holds the auth web-view layout's root ConstraintLayout and its four child views: the close
 * image, the loading frame, the WebView and the error-state view. Both shorter inflate overloads
 * pass attachToParent as false to the three-argument form. That form inflates without attaching,
 * adds the root to the parent only when asked, and then calls bind. bind looks each child up by id
 * under the root. It builds the binding only if all four are found, and otherwise throws
 * NullPointerException naming the first missing view's resource name. The layout's root must be a
 * ConstraintLayout, because bind casts it.
 */
public final class AuthWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final FrameLayout loadingFrameLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final WebViewErrorStateView webViewErrorStateView;

  public AuthWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImageView, @NonNull FrameLayout loadingFrameLayout, @NonNull WebView webView, @NonNull WebViewErrorStateView webViewErrorStateView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.loadingFrameLayout = loadingFrameLayout;
    this.webView = webView;
    this.webViewErrorStateView = webViewErrorStateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static AuthWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given;
    // with true, inflate would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_auth_web_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the id of the first view not found, so the
    // lines after the block report that view; the later lookups are skipped.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }
      id = R.id.loadingFrameLayout;
      FrameLayout loadingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrameLayout == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.webViewErrorStateView;
      WebViewErrorStateView webViewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (webViewErrorStateView == null) {
        break missingId;
      }
      // The cast throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new AuthWebViewBinding((ConstraintLayout) rootView, closeImageView, loadingFrameLayout, webView, webViewErrorStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
