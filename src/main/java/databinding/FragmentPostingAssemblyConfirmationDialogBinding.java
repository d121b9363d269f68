// View binding for layout posting_assembly_confirmation_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Wraps the ScrollView root of the assembly confirmation dialog layout and six of its descendants:
 * two MaterialButtons, a close ImageButton, two TextViews and a plain View; callers reach them
 * through these final fields after inflate or bind.
 */
public final class FragmentPostingAssemblyConfirmationDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton assemblyButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton splitButton;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View swipeIndicatorView;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor stores its arguments without checking them, so the non-null promise of the
   * fields rests on bind, which constructs only after every lookup returned a view.
   */
  public FragmentPostingAssemblyConfirmationDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton assemblyButton, @NonNull ImageButton closeButton, @NonNull TextView descriptionText, @NonNull MaterialButton splitButton, @NonNull View swipeIndicatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.assemblyButton = assemblyButton;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.splitButton = splitButton;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostingAssemblyConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostingAssemblyConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPostingAssemblyConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent, when given, only shapes layout
    // parameters, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.posting_assembly_confirmation_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostingAssemblyConfirmationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first null, so only one missing view is ever
    // reported; for example, if closeButton and titleText are both absent, id still holds
    // closeButton's id when the break fires and that name appears in the message.
    missingId: {
      id = R.id.assemblyButton;
      MaterialButton assemblyButton = ViewBindings.findChildViewById(rootView, id);
      if (assemblyButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.splitButton;
      MaterialButton splitButton = ViewBindings.findChildViewById(rootView, id);
      if (splitButton == null) {
        break missingId;
      }
      id = R.id.swipeIndicatorView;
      View swipeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded; the root cast throws ClassCastException if
      // the bound view is not a ScrollView.
      return new FragmentPostingAssemblyConfirmationDialogBinding((ScrollView) rootView, assemblyButton, closeButton, descriptionText, splitButton, swipeIndicatorView, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
