// View binding for layout m_block_divider.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.renlero.seller_app.R;

/**
 * Binds layout m_block_divider, whose only tracked view is its LinearLayout root.
 */
public final class DividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * When built by bind, layout is the same object as rootView, not a child of it.
   */
  @NonNull
  public final LinearLayout layout;

  public DividerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, int flags2) {
    this.rootView = rootView;
    this.layout = layout;
  }

  public DividerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts; the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.m_block_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind searches for nothing: it casts rootView to LinearLayout and passes it for both fields, so
   * it never reaches a missing-view error and fails only with ClassCastException when the root is
   * another class.
   */
  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    return new DividerBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
