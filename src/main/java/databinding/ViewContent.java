// View binding for layout pick_item (the pick dialogs' rows).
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
 * Binds one pick_item row: a ConstraintLayout root, a TextView and an ImageView. It implements
 * both the androidx ViewBinding and binding.ViewBinding, so it can be handed to code expecting
 * either.
 */
public final class ViewContent implements ViewBinding, binding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView chevronImage;

  /**
   * Public, so a binding can be built from views already at hand. bind is the path that checks
   * every ID first.
   */
  public ViewContent(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull ImageView chevronImage) {
    this.rootView = rootView;
    this.text = text;
    this.chevronImage = chevronImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContent inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContent inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ViewContent inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. Attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContent bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // text is looked up before chevronImage, and id is set before each lookup, so if both are
    // absent the message names R.id.text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.chevronImage;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }
      // Reached only when both views exist. The cast requires the pick_item root to be a
      // ConstraintLayout.
      return new ViewContent((ConstraintLayout) rootView, text, chevronImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
