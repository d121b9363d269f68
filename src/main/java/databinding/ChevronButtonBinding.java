// View binding for layout chevron_button_view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Here rootView is the parent the layout was inflated into, not a view created by inflation,
 * because inflate binds the parent itself.
 */
public final class ChevronButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView navigateToText;

  public ChevronButtonBinding(@NonNull View rootView, @NonNull ImageView chevronImage, @NonNull TextView navigateToText) {
    this.rootView = rootView;
    this.chevronImage = chevronImage;
    this.navigateToText = navigateToText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it always needs a real parent, since the layout is
   * inflated directly into it.
   */
  @NonNull
  public static ChevronButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so afterwards the chevron
    // views are found under parent.
    inflater.inflate(R.layout.chevron_button_view, parent);
    // Binding parent makes getRoot return the caller's container; chevronImage and navigateToText
    // are searched for beneath it.
    return bind(parent);
  }

  @NonNull
  public static ChevronButtonBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chevronImage;
      ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }
      id = R.id.navigateToText;
      TextView navigateToText = ViewBindings.findChildViewById(rootView, id);
      if (navigateToText == null) {
        break missingId;
      }
      // No cast is needed, because rootView is kept as a plain View.
      return new ChevronButtonBinding(rootView, chevronImage, navigateToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
