// View binding for layout m_block_input.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the two ImageViews and the EditText of the m_block_input layout to final fields; bind
 * constructs an instance only after each of them is found.
 */
public final class ChatInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachIv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final ImageView sendIv;

  /**
   * Assigns views that have already been found; no lookup or validation happens here.
   */
  public ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachIv, @NonNull EditText inputEt, @NonNull ImageView sendIv) {
    this.rootView = rootView;
    this.attachIv = attachIv;
    this.inputEt = inputEt;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no container layout params, and
    // the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done separately below, so
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.m_block_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in the order attachIv, inputEt, sendIv and stop at the first miss; id still
    // holds the missed id, so when inputEt and sendIv are both absent, only inputEt is reported.
    missingId: {
      id = R.id.attachIv;
      ImageView attachIv = ViewBindings.findChildViewById(rootView, id);
      if (attachIv == null) {
        break missingId;
      }
      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }
      id = R.id.sendIv;
      ImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new ChatInputBinding((ConstraintLayout) rootView, attachIv, inputEt, sendIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries the resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
