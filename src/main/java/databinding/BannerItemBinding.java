// View binding for layout banner_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Binding for a banner item. bind finds a container, title and message texts, an action button, a
 * LinearLayout under bannerActionContainer, banner text, a negative-action button and a close
 * button, all by id beneath a ConstraintLayout root.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout bannerActionContainer;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final MaterialButton bannerNegativeAction;

  @NonNull
  public final ImageButton closeButton;

  public BannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View container, @NonNull TextView message, @NonNull TextView title, @NonNull MaterialButton actionButton, @NonNull LinearLayout bannerActionContainer, @NonNull TextView bannerText, @NonNull MaterialButton bannerNegativeAction, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
    this.title = title;
    this.actionButton = actionButton;
    this.bannerActionContainer = bannerActionContainer;
    this.bannerText = bannerText;
    this.bannerNegativeAction = bannerNegativeAction;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached, with parent supplying only layout params, and is added by
    // hand just below when asked. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // All eight views are required, and the first one missing ends the search by breaking to the
    // throw. For example, if only closeButton is absent, the seven earlier lookups succeed and id
    // is R.id.closeButton at the break.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.bannerActionContainer;
      // The assignment casts to LinearLayout, so a view of another class under this id throws
      // ClassCastException rather than reaching the null check.
      LinearLayout bannerActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerActionContainer == null) {
        break missingId;
      }
      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }
      id = R.id.bannerNegativeAction;
      MaterialButton bannerNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerNegativeAction == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new BannerItemBinding((ConstraintLayout) rootView, container, message, title, actionButton, bannerActionContainer, bannerText, bannerNegativeAction, closeButton);
    }
    // The full resource name of the failed id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
