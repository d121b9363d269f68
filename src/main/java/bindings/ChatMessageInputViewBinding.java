// View binding for layout chat_message_input_view.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.seller_app.R;

/**
 * Binds the message box's attach button, text field, its TextInputLayout and send button; like the
 * other parent-rooted bindings, its root is the view given to bind.
 */
public final class ChatMessageInputViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextInputLayout input;

  @NonNull
  public final ImageButton sendButton;

  public ChatMessageInputViewBinding(@NonNull View rootView, @NonNull ImageButton attachButton, @NonNull TextInputEditText edit, @NonNull TextInputLayout input, @NonNull ImageButton sendButton) {
    this.rootView = rootView;
    this.attachButton = attachButton;
    this.edit = edit;
    this.input = input;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageInputViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards Java callers that pass null despite @NonNull; nothing is inflated in that case.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload of LayoutInflater.inflate attaches to a non-null parent, so the views land in
    // parent and parent becomes the binding's root.
    inflater.inflate(R.layout.chat_message_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMessageInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run attach_button, edit, input, send_button, each setting id first; so if edit is
    // found but input and send_button are both absent, the exception names input only.
    missingId: {
      id = R.id.attach_button;
      ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }
      id = R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }
      id = R.id.input;
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // Reached only when all four lookups returned views, so every field of the binding is
      // non-null.
      return new ChatMessageInputViewBinding(rootView, attachButton, edit, input, sendButton);
    }
    // When this line runs, id holds the resource of the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
