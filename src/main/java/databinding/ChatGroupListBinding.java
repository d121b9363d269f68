// View binding for layout m_block_chat_group_list.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the m_block_chat_group_list layout, which has one required RecyclerView child. The root is
 * typed only as ViewGroup, so any container type satisfies the cast in bind. The inflate overloads
 * end in the three-argument form. That form inflates detached, attaches on request, and hands the
 * layout's root to bind. bind looks up the list once and throws a NullPointerException naming its
 * id when it is absent.
 */
public final class ChatGroupListBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RecyclerView chatGroupsRv;

  public ChatGroupListBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView chatGroupsRv) {
    this.rootView = rootView;
    this.chatGroupsRv = chatGroupsRv;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.m_block_chat_group_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupListBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // If chatGroupsRv is missing, the break leaves id set to it for the error message.
    missingId: {
      id = R.id.chatGroupsRv;
      RecyclerView chatGroupsRv = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupsRv == null) {
        break missingId;
      }
      // The ViewGroup cast cannot fail here, because a root that is not a ViewGroup makes the
      // lookup return null first.
      return new ChatGroupListBinding((ViewGroup) rootView, chatGroupsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
