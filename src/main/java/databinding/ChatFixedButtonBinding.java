// View binding for layout m_item_chat_fixed_button.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.renlero.android.messenger.blocks.buttons.presentation.fixed.ChatButtonFixedLayout;
import ru.renlero.seller_app.R;

/**
 * Wraps the m_item_chat_fixed_button layout, whose root is itself a ChatButtonFixedLayout. bind
 * therefore uses one cast view for both rootView and view. No child lookup takes place, so bind
 * cannot throw the missing-view NullPointerException. A root of another type fails with
 * ClassCastException. The inflate overloads end in the three-argument form, which inflates
 * detached, attaches on request, and then calls bind.
 */
public final class ChatFixedButtonBinding implements ViewBinding {
  @NonNull
  public final ChatButtonFixedLayout rootView;

  @NonNull
  public final ChatButtonFixedLayout view;

  public ChatFixedButtonBinding(@NonNull ChatButtonFixedLayout rootView, @NonNull ChatButtonFixedLayout view, int flags2) {
    this.rootView = rootView;
    this.view = view;
  }

  /**
   * The constructor bind uses; both arguments are the same view there.
   */
  public ChatFixedButtonBinding(@NonNull ChatButtonFixedLayout rootView, @NonNull ChatButtonFixedLayout view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ChatButtonFixedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFixedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFixedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatFixedButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout's own root, which bind casts directly.
    View root = inflater.inflate(R.layout.m_item_chat_fixed_button, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFixedButtonBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    return new ChatFixedButtonBinding((ChatButtonFixedLayout) rootView, (ChatButtonFixedLayout) rootView);
  }
}
