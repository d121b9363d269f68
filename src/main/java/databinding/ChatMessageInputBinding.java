// View binding for layout chat_message_input.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import ru.renlero.seller_app.R;

/**
 * Binds the single TextInputEditText of the chat_message_input layout, under a LinearLayout root.
 */
public final class ChatMessageInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edit;

  /**
   * Stores both references as given; only bind verifies that edit exists.
   */
  public ChatMessageInputBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText edit) {
    this.rootView = rootView;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With a parent but no attach, the parent serves only to build the root's layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attach flag is applied next through addView, so the returned root is
    // the inflated view and not the parent.
    View root = inflater.inflate(R.layout.chat_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageInputBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // With one required view, the block breaks only if edit is missing, leaving id at R.id.edit
    // for the message.
    missingId: {
      id = R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ChatMessageInputBinding((LinearLayout) rootView, edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
