// View binding for layout posting_cancel_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.common.presentation.view.InputRadioButtonGroup;

/**
 * Holds direct references to the root and twelve child views of the posting_cancel_dialog_fragment
 * layout, so callers can use them without repeated lookups. Every inflate overload ends in the
 * three-argument form. That form inflates the layout detached, attaches it only when asked, and
 * passes the inflated root to bind. bind resolves each child id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that was absent. All fields are final and set once in the constructor, so a binding
 * stays tied to the view tree it was built from.
 */
public final class CancelPostingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contextConstraint;

  @NonNull
  public final NestedScrollView contextScroll;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final TextView errorCaptionText;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final InputRadioButtonGroup list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final View swipeIndicatorView;

  @NonNull
  public final TextView titleText;

  /**
   * Stores each reference as given without checking it. bind is the path that ensures none of them
   * is null and that the root is a ConstraintLayout.
   */
  public CancelPostingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton, @NonNull ImageButton closeButton, @NonNull ConstraintLayout contextConstraint, @NonNull NestedScrollView contextScroll, @NonNull MaterialTextView descriptionText, @NonNull TextView errorCaptionText, @NonNull ImageView errorImage, @NonNull InputRadioButtonGroup list, @NonNull ProgressBar progress, @NonNull MaterialButton retryButton, @NonNull View swipeIndicatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.contextConstraint = contextConstraint;
    this.contextScroll = contextScroll;
    this.descriptionText = descriptionText;
    this.errorCaptionText = errorCaptionText;
    this.errorImage = errorImage;
    this.list = list;
    this.progress = progress;
    this.retryButton = retryButton;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root element's layout parameters
   * against, and the returned view is detached.
   */
  @NonNull
  public static CancelPostingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters; the view is not added to it.
   */
  @NonNull
  public static CancelPostingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CancelPostingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that inflate returns the layout's own root. bind needs
    // that root, not the parent, and attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.posting_cancel_dialog_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelPostingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if cancel_button is found but closeButton is not, the message names closeButton
    // even when later views are also missing.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches below rootView, so the root itself never satisfies a lookup.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.contextConstraint;
      ConstraintLayout contextConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contextConstraint == null) {
        break missingId;
      }
      id = R.id.contextScroll;
      NestedScrollView contextScroll = ViewBindings.findChildViewById(rootView, id);
      if (contextScroll == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.errorCaptionText;
      TextView errorCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptionText == null) {
        break missingId;
      }
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }
      id = R.id.list;
      InputRadioButtonGroup list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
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
      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CancelPostingDialogBinding((ConstraintLayout) rootView, cancelButton, closeButton, contextConstraint, contextScroll, descriptionText, errorCaptionText, errorImage, list, progress, retryButton, swipeIndicatorView, titleText);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
