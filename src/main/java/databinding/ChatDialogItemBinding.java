// View binding for layout chat_dialog_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Gives typed access to the views of one chat_dialog_item row: a badge, an avatar image and four
 * text views, beneath a ConstraintLayout root. inflate always inflates detached, attaches only
 * when asked, and passes the layout's root to bind. bind resolves the six child ids in a fixed
 * order and constructs the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id. The snake_case resource ids map to camelCase
 * field names, so a renamed id changes both the lookup and the field.
 */
public final class ChatDialogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView chatDialogAvatarImage;

  @NonNull
  public final TextView chatDialogDateText;

  @NonNull
  public final TextView chatDialogLastMessageText;

  @NonNull
  public final TextView chatDialogNameText;

  @NonNull
  public final TextView chatDialogUnreadCountText;

  /**
   * Stores references as given. Only bind verifies that none is null.
   */
  public ChatDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge, @NonNull ImageView chatDialogAvatarImage, @NonNull TextView chatDialogDateText, @NonNull TextView chatDialogLastMessageText, @NonNull TextView chatDialogNameText, @NonNull TextView chatDialogUnreadCountText) {
    this.rootView = rootView;
    this.badge = badge;
    this.chatDialogAvatarImage = chatDialogAvatarImage;
    this.chatDialogDateText = chatDialogDateText;
    this.chatDialogLastMessageText = chatDialogLastMessageText;
    this.chatDialogNameText = chatDialogNameText;
    this.chatDialogUnreadCountText = chatDialogUnreadCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's own root even when a parent is supplied
    // for layout parameters.
    View root = inflater.inflate(R.layout.chat_dialog_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the id that failed. For example, if badge
    // is found but chat_dialog_avatar_image is not, the avatar id is reported.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      // Looked up by the snake_case resource id and stored in the camelCase field.
      id = R.id.chat_dialog_avatar_image;
      ImageView chatDialogAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogAvatarImage == null) {
        break missingId;
      }
      id = R.id.chat_dialog_date_text;
      TextView chatDialogDateText = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogDateText == null) {
        break missingId;
      }
      id = R.id.chat_dialog_last_message_text;
      TextView chatDialogLastMessageText = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogLastMessageText == null) {
        break missingId;
      }
      id = R.id.chat_dialog_name_text;
      TextView chatDialogNameText = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogNameText == null) {
        break missingId;
      }
      id = R.id.chat_dialog_unread_count_text;
      TextView chatDialogUnreadCountText = ViewBindings.findChildViewById(rootView, id);
      if (chatDialogUnreadCountText == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed. The cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ChatDialogItemBinding((ConstraintLayout) rootView, badge, chatDialogAvatarImage, chatDialogDateText, chatDialogLastMessageText, chatDialogNameText, chatDialogUnreadCountText);
    }
    // Converts the failed numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
