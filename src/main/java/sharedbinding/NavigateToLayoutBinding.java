// View binding for layout navigate_to_layout.
package sharedbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

public final class NavigateToLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView navigateToText;

  /**
   * flags2 is not read, so this builds the same binding as the two-argument constructor.
   */
  public NavigateToLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView navigateToText, int flags2) {
    this.rootView = rootView;
    this.navigateToText = navigateToText;
  }

  public NavigateToLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView navigateToText) {
    this.rootView = rootView;
    this.navigateToText = navigateToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigateToLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigateToLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static NavigateToLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root itself, so bind gets the layout's own root
    // rather than the parent. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.navigate_to_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigateToLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The labelled block lets a failed lookup break past the return to the error path, with id
    // still holding the missing view's id.
    missingId: {
      id = R.id.navigateToText;
      TextView navigateToText = ViewBindings.findChildViewById(rootView, id);
      if (navigateToText == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NavigateToLayoutBinding((LinearLayout) rootView, navigateToText);
    }
    // Turns the id into its full resource name, such as one ending in id/navigateToText, so the
    // error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
