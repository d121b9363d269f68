// View binding for layout chat_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.chats.presentation.chat.view.ChatMessageInputView;

/**
 * Binds the chat_fragment layout: a CoordinatorLayout root with a nested coordinator, a message
 * list, a message input view and a refresh button. Every inflate overload ends in the
 * three-argument form. That form inflates detached, attaches on request, and passes the layout's
 * root to bind. bind resolves the four child ids in order and constructs the binding only if all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Found below the root by id, so it is a different object from rootView even though both are
   * CoordinatorLayouts.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final ChatMessageInputView inputView;

  @NonNull
  public final MaterialButton refreshButton;

  public ChatFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView messagesList, @NonNull ChatMessageInputView inputView, @NonNull MaterialButton refreshButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.messagesList = messagesList;
    this.inputView = inputView;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding that id. For example, if coordinator and
    // messagesList are found but inputView is not, inputView is reported.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }
      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }
      id = R.id.inputView;
      ChatMessageInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }
      // Reached only when all four views were found. The cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ChatFragmentBinding((CoordinatorLayout) rootView, coordinator, messagesList, inputView, refreshButton);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
