// View binding for layout fbs_summary_view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds layout fbs_summary_view, whose views are inflated straight into a caller's ViewGroup; the
 * binding's root is that ViewGroup itself.
 */
public final class FbsSummaryBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final TextView arbitraryText;

  @NonNull
  public final TextView deliverText;

  @NonNull
  public final TextView packageText;

  public FbsSummaryBinding(@NonNull ViewGroup rootView, @NonNull TextView arbitraryText, @NonNull TextView deliverText, @NonNull TextView packageText) {
    this.rootView = rootView;
    this.arbitraryText = arbitraryText;
    this.deliverText = deliverText;
    this.packageText = packageText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here requires a parent, since the inflated views are added straight
   * into it.
   */
  @NonNull
  public static FbsSummaryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate form attaches the layout's views to parent. Its return value is dropped and
    // bind searches parent instead, so the lookups cover everything under parent, including
    // children it already had.
    inflater.inflate(R.layout.fbs_summary_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FbsSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run arbitraryText, deliverText, packageText; the first one missing is the one
      // reported.
      id = R.id.arbitraryText;
      TextView arbitraryText = ViewBindings.findChildViewById(rootView, id);
      if (arbitraryText == null) {
        break missingId;
      }
      id = R.id.deliverText;
      TextView deliverText = ViewBindings.findChildViewById(rootView, id);
      if (deliverText == null) {
        break missingId;
      }
      id = R.id.packageText;
      TextView packageText = ViewBindings.findChildViewById(rootView, id);
      if (packageText == null) {
        break missingId;
      }
      // The cast needs a ViewGroup root; after inflate this is always parent, and a direct bind
      // call with any other view throws ClassCastException.
      return new FbsSummaryBinding((ViewGroup) rootView, arbitraryText, deliverText, packageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
