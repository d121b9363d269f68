// View binding for layout chat_buttons_block.
package databinding;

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
 * Binds the chat_buttons_block layout: a LinearLayout root holding one required LinearLayout
 * child. The inflate overloads all reduce to the three-argument form. That form inflates detached,
 * optionally adds the view to the parent, and hands the root to bind. bind looks the child up once
 * and either returns a binding or throws a NullPointerException naming the missing id.
 */
public final class ChatButtonsBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainerLL;

  public ChatButtonsBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsContainerLL) {
    this.rootView = rootView;
    this.buttonsContainerLL = buttonsContainerLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatButtonsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatButtonsBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatButtonsBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind must receive.
    View root = inflater.inflate(R.layout.chat_buttons_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatButtonsBlockBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // If the child is absent, the break leaves id set to buttonsContainerLL, and the error path
    // turns it into a resource name.
    missingId: {
      id = R.id.buttonsContainerLL;
      LinearLayout buttonsContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerLL == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ChatButtonsBlockBinding((LinearLayout) rootView, buttonsContainerLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
