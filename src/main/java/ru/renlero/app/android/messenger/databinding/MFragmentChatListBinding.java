// View binding for layout m_fragment_chat_list.
package ru.renlero.app.android.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import ru.renlero.seller_app.R;

/**
 * Binds the root ConstraintLayout of m_fragment_chat_list to its chat list RecyclerView and a
 * FrameLayout container, both required, so a layout lacking either fails at bind time rather than
 * when the view is first used.
 */
public final class MFragmentChatListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatListRv;

  @NonNull
  public final FrameLayout fragmentChatContainer;

  public MFragmentChatListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chatListRv,
      @NonNull FrameLayout fragmentChatContainer) {
    this.rootView = rootView;
    this.chatListRv = chatListRv;
    this.fragmentChatContainer = fragmentChatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * The two shorter inflate overloads end here with attachToParent false. Inflating unattached and
   * adding the view afterwards keeps the returned root as the inflated view rather than parent.
   */
  @NonNull
  public static MFragmentChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFragmentChatListBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // id always holds the id being looked up, so a break carries it out of the block to the error
    // below. For example, a layout with chatListRv but no fragmentChatContainer throws naming
    // fragmentChatContainer.
    missingId: {
      id = R.id.chatListRv;
      RecyclerView chatListRv = rootView.findViewById(id);
      if (chatListRv == null) {
        break missingId;
      }
      id = R.id.fragmentChatContainer;
      FrameLayout fragmentChatContainer = rootView.findViewById(id);
      if (fragmentChatContainer == null) {
        break missingId;
      }
      // Reached only when both views exist, and the cast assumes a ConstraintLayout root.
      return new MFragmentChatListBinding((ConstraintLayout) rootView, chatListRv, fragmentChatContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
