// View binding for layout m_layout_fixed_button.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Holds the four linear layouts of m_layout_fixed_button; bind builds it, and bind throws rather
 * than return a binding with a view missing.
 */
public final class ChatButtonFixedLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleFixedContainerLL;

  @NonNull
  public final LinearLayout fixedImagesLl;

  @NonNull
  public final LinearLayout fixedTitleLL;

  /**
   * This is not a child view: bind passes the root itself here, so this field and rootView hold
   * the same object.
   */
  @NonNull
  public final LinearLayout rootOrderContainerLL;

  public ChatButtonFixedLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleFixedContainerLL, @NonNull LinearLayout fixedImagesLl, @NonNull LinearLayout fixedTitleLL, @NonNull LinearLayout rootOrderContainerLL, int flags5) {
    this.rootView = rootView;
    this.bubbleFixedContainerLL = bubbleFixedContainerLL;
    this.fixedImagesLl = fixedImagesLl;
    this.fixedTitleLL = fixedTitleLL;
    this.rootOrderContainerLL = rootOrderContainerLL;
  }

  /**
   * Stores each view as given; bind calls this with the root passed twice, once as rootView and
   * once as rootOrderContainerLL.
   */
  public ChatButtonFixedLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleFixedContainerLL, @NonNull LinearLayout fixedImagesLl, @NonNull LinearLayout fixedTitleLL, @NonNull LinearLayout rootOrderContainerLL) {
    this.rootView = rootView;
    this.bubbleFixedContainerLL = bubbleFixedContainerLL;
    this.fixedImagesLl = fixedImagesLl;
    this.fixedTitleLL = fixedTitleLL;
    this.rootOrderContainerLL = rootOrderContainerLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatButtonFixedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatButtonFixedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatButtonFixedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params;
    // the view is added to parent only below, so attachToParent true needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.m_layout_fixed_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatButtonFixedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each id is set before its lookup, so when a lookup fails and breaks out, id still names that
    // view; they run in order, so with fixedImagesLl and fixedTitleLL both absent the message
    // names fixedImagesLl.
    missingId: {
      id = R.id.bubbleFixedContainerLL;
      LinearLayout bubbleFixedContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (bubbleFixedContainerLL == null) {
        break missingId;
      }
      id = R.id.fixedImagesLl;
      LinearLayout fixedImagesLl = ViewBindings.findChildViewById(rootView, id);
      if (fixedImagesLl == null) {
        break missingId;
      }
      id = R.id.fixedTitleLL;
      LinearLayout fixedTitleLL = ViewBindings.findChildViewById(rootView, id);
      if (fixedTitleLL == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
      // all three children were found.
      LinearLayout rootOrderContainerLL = (LinearLayout) rootView;
      return new ChatButtonFixedLayoutBinding((LinearLayout) rootView, bubbleFixedContainerLL, fixedImagesLl, fixedTitleLL, rootOrderContainerLL);
    }
    // Reached only through break, so id is always set here; getResourceName gives the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
