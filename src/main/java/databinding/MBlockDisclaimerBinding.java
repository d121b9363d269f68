// View binding for layout m_block_disclaimer.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds m_block_disclaimer: a ConstraintLayout root with description and title TextViews, an icon
 * ImageView and a Flow helper for the disclaimer buttons.
 */
public final class MBlockDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Flow is a ConstraintLayout helper view; bind finds it by id like the other children, and its
   * absence fails binding just the same.
   */
  @NonNull
  public final Flow disclaimerButtonsFlow;

  @NonNull
  public final ImageView disclaimerIconIv;

  @NonNull
  public final TextView titleTv;

  public MBlockDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTv, @NonNull Flow disclaimerButtonsFlow, @NonNull ImageView disclaimerIconIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.disclaimerButtonsFlow = disclaimerButtonsFlow;
    this.disclaimerIconIv = disclaimerIconIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MBlockDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MBlockDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only resolves the root element's layout_* attributes here; attaching is left to
    // the caller.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MBlockDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the next line adds the view, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.m_block_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MBlockDisclaimerBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Order is descriptionTv, disclaimerButtonsFlow, disclaimerIconIv, titleTv, and the first null
    // breaks out. Example: if only titleTv is missing, three lookups succeed, id ends as
    // R.id.titleTv and the message names titleTv.
    missingId: {
      id = R.id.descriptionTv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }
      id = R.id.disclaimerButtonsFlow;
      Flow disclaimerButtonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerButtonsFlow == null) {
        break missingId;
      }
      id = R.id.disclaimerIconIv;
      ImageView disclaimerIconIv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerIconIv == null) {
        break missingId;
      }
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }
      // All four children were found; the cast throws ClassCastException if the root element is
      // not a ConstraintLayout.
      return new MBlockDisclaimerBinding((ConstraintLayout) rootView, descriptionTv, disclaimerButtonsFlow, disclaimerIconIv, titleTv);
    }
    // The numeric id is turned into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
