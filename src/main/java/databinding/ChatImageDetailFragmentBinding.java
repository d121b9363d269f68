// View binding for layout chat_image_detail_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.appbar.MaterialToolbar;
import ru.renlero.seller_app.R;

/**
 * Holds direct references to the views of the chat_image_detail_fragment layout, so callers do not
 * look them up again; bind builds an instance only after all five child views are found.
 */
public final class ChatImageDetailFragmentBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, cast to ConstraintLayout in bind; getRoot returns
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final AppCompatTextView messageDateText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView sellerNameText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only assigns the views it is given and checks nothing; bind is the path that verifies each
   * view exists before calling it.
   */
  public ChatImageDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView image, @NonNull AppCompatTextView messageDateText, @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView sellerNameText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.image = image;
    this.messageDateText = messageDateText;
    this.messageText = messageText;
    this.sellerNameText = sellerNameText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatImageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses the parent only to build layout params, so the
    // returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.chat_image_detail_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the shorter overloads pass false, so null is allowed there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatImageDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The first view not found breaks out of this block and skips the rest, leaving id set to that
    // view's id; e.g. if messageText is missing, image and messageDateText were found and id
    // equals R.id.messageText.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.messageDateText;
      AppCompatTextView messageDateText = ViewBindings.findChildViewById(rootView, id);
      if (messageDateText == null) {
        break missingId;
      }
      id = R.id.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.sellerNameText;
      AppCompatTextView sellerNameText = ViewBindings.findChildViewById(rootView, id);
      if (sellerNameText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ChatImageDetailFragmentBinding((ConstraintLayout) rootView, image, messageDateText, messageText, sellerNameText, toolbar);
    }
    // Turns the failing id into its resource name so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
