// View binding for layout posting_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds posting_item, a FrameLayout root holding a LinearLayout content view and two plain views,
 * swipeLeft and swipeRight. bind requires all three children.
 */
public final class PostingItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Kept as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View swipeLeft;

  @NonNull
  public final View swipeRight;

  public PostingItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull View swipeLeft, @NonNull View swipeRight) {
    this.rootView = rootView;
    this.content = content;
    this.swipeLeft = swipeLeft;
    this.swipeRight = swipeRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PostingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; with attachToParent true the
    // root is then added, and parent must be non-null.
    View root = inflater.inflate(R.layout.posting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostingItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookup order is content, swipeLeft, swipeRight, and id holds the last one tried, so a layout
    // missing both swipe views reports only swipeLeft.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.swipeLeft;
      View swipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (swipeLeft == null) {
        break missingId;
      }
      id = R.id.swipeRight;
      View swipeRight = ViewBindings.findChildViewById(rootView, id);
      if (swipeRight == null) {
        break missingId;
      }
      // The root must be a FrameLayout, unlike the ConstraintLayout roots of the pick and PIN
      // bindings; any other root throws ClassCastException here.
      return new PostingItemBinding((FrameLayout) rootView, content, swipeLeft, swipeRight);
    }
    // The message ends with the missing id's resource name, such as ":id/swipeRight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
