// View binding for layout m_item_chat_flex_button.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.renlero.android.messenger.blocks.buttons.presentation.flex.ChatButtonFlexLayout;
import ru.renlero.seller_app.R;

/**
 * Wraps the m_item_chat_flex_button layout, whose root is itself a ChatButtonFlexLayout, so bind
 * sets rootView and flexLayout to the same object. bind performs no child lookups and only casts
 * the view it is given. The only error it can raise is a ClassCastException for a view of another
 * type.
 */
public final class ChatButtonBinding implements ViewBinding {
  @NonNull
  public final ChatButtonFlexLayout rootView;

  @NonNull
  public final ChatButtonFlexLayout flexLayout;

  public ChatButtonBinding(@NonNull ChatButtonFlexLayout rootView, @NonNull ChatButtonFlexLayout flexLayout) {
    this.rootView = rootView;
    this.flexLayout = flexLayout;
  }

  @Override
  @NonNull
  public ChatButtonFlexLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.m_item_chat_flex_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both fields receive the same cast root, so code may use either name interchangeably.
   */
  @NonNull
  public static ChatButtonBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    return new ChatButtonBinding((ChatButtonFlexLayout) rootView, (ChatButtonFlexLayout) rootView);
  }
}
