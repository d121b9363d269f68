// View binding for layout chat_file_indicator_view.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import ru.renlero.seller_app.R;

/**
 * The binding's root is the parent it was inflated into: inflate adds the layout's views to parent
 * and binds against parent, so getRoot returns that parent.
 */
public final class ChatFileIndicatorViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CircularProgressIndicator progress;

  public ChatFileIndicatorViewBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull CircularProgressIndicator progress, int flags3) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  public ChatFileIndicatorViewBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFileIndicatorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check stands for Java callers, who can pass null despite the annotation; a null parent
    // fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so bind can find image and progress beneath it.
    inflater.inflate(R.layout.chat_file_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatFileIndicatorViewBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // image is looked up first, so when both views are absent the message names image; progress is
    // reported only when image was found.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // rootView here is whatever view was passed in, not necessarily one inflated from this
      // layout.
      return new ChatFileIndicatorViewBinding(rootView, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
