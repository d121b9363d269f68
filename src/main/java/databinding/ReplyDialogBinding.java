// View binding for layout discount_request_reply_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.seller_app.R;

/**
 * Holds twenty-five named views of discount_request_reply_dialog_fragment plus its LinearLayout
 * root; all are final and set once, so after a successful bind every field refers to a view found
 * under the same root.
 */
public final class ReplyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton approveButton;

  @NonNull
  public final TextView buyerPriceLabelText;

  @NonNull
  public final TextView buyerPriceValueText;

  @NonNull
  public final ImageButton closeButton;

  /**
   * The edit text and its TextInputLayout are found separately by id, so both ids must exist;
   * nothing here checks how the two are nested.
   */
  @NonNull
  public final TextInputEditText commentEdit;

  @NonNull
  public final TextInputLayout commentInput;

  /**
   * A ConstraintLayout Group is looked up like any view; setting its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView currentPriceLabelText;

  @NonNull
  public final TextView currentPriceValueText;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final LinearLayout doubleInputContainer;

  /**
   * Guidelines draw nothing and only position other views, yet they are bound because they carry
   * ids, and bind fails if either guideline is absent.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText percentEdit;

  @NonNull
  public final TextInputLayout percentInput;

  @NonNull
  public final TextInputEditText priceEdit;

  @NonNull
  public final TextInputLayout priceInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView requestedPriceLabelText;

  @NonNull
  public final TextView requestedPriceValueText;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View swipeIndicatorView;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor stores its arguments without checks, so a binding built directly can mix views
   * from different trees; inflate and bind take every field from one root.
   */
  public ReplyDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton approveButton, @NonNull TextView buyerPriceLabelText, @NonNull TextView buyerPriceValueText, @NonNull ImageButton closeButton, @NonNull TextInputEditText commentEdit, @NonNull TextInputLayout commentInput, @NonNull Group contentGroup, @NonNull TextView currentPriceLabelText, @NonNull TextView currentPriceValueText, @NonNull MaterialButton declineButton, @NonNull LinearLayout doubleInputContainer, @NonNull Guideline endGuideline, @NonNull ImageView errorImage, @NonNull TextView errorText, @NonNull TextInputEditText percentEdit, @NonNull TextInputLayout percentInput, @NonNull TextInputEditText priceEdit, @NonNull TextInputLayout priceInput, @NonNull ProgressBar progress, @NonNull TextView requestedPriceLabelText, @NonNull TextView requestedPriceValueText, @NonNull MaterialButton retryButton, @NonNull Guideline startGuideline, @NonNull View swipeIndicatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.buyerPriceLabelText = buyerPriceLabelText;
    this.buyerPriceValueText = buyerPriceValueText;
    this.closeButton = closeButton;
    this.commentEdit = commentEdit;
    this.commentInput = commentInput;
    this.contentGroup = contentGroup;
    this.currentPriceLabelText = currentPriceLabelText;
    this.currentPriceValueText = currentPriceValueText;
    this.declineButton = declineButton;
    this.doubleInputContainer = doubleInputContainer;
    this.endGuideline = endGuideline;
    this.errorImage = errorImage;
    this.errorText = errorText;
    this.percentEdit = percentEdit;
    this.percentInput = percentInput;
    this.priceEdit = priceEdit;
    this.priceInput = priceInput;
    this.progress = progress;
    this.requestedPriceLabelText = requestedPriceLabelText;
    this.requestedPriceValueText = requestedPriceValueText;
    this.retryButton = retryButton;
    this.startGuideline = startGuideline;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout's root are not turned into params until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ReplyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the root receives layout params from parent
    // either way; attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.discount_request_reply_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The labeled block gives one exit for every failure: a missing view breaks out to the code
    // after the block with id still holding the id just tried, and only a run where all lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.approveButton;
      // Example: if approveButton is found but buyerPriceLabelText is not, id equals
      // R.id.buyerPriceLabelText at the break, the message names that resource, and approveButton
      // is simply dropped.
      MaterialButton approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }
      id = R.id.buyerPriceLabelText;
      TextView buyerPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (buyerPriceLabelText == null) {
        break missingId;
      }
      id = R.id.buyerPriceValueText;
      TextView buyerPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (buyerPriceValueText == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.commentEdit;
      TextInputEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }
      id = R.id.commentInput;
      TextInputLayout commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.contentGroup;
      // The declared type is checked only by the cast on assignment, so a view of another class
      // under contentGroup throws ClassCastException here instead of the missing-view exception.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.currentPriceLabelText;
      TextView currentPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceLabelText == null) {
        break missingId;
      }
      id = R.id.currentPriceValueText;
      TextView currentPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceValueText == null) {
        break missingId;
      }
      id = R.id.declineButton;
      MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }
      id = R.id.doubleInputContainer;
      LinearLayout doubleInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (doubleInputContainer == null) {
        break missingId;
      }
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.percentEdit;
      TextInputEditText percentEdit = ViewBindings.findChildViewById(rootView, id);
      if (percentEdit == null) {
        break missingId;
      }
      id = R.id.percentInput;
      TextInputLayout percentInput = ViewBindings.findChildViewById(rootView, id);
      if (percentInput == null) {
        break missingId;
      }
      id = R.id.priceEdit;
      TextInputEditText priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }
      id = R.id.priceInput;
      TextInputLayout priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }
      id = R.id.progress;
      // The name progress is also used as an id by ScannerFragmentBinding; ids are looked up only
      // under this rootView, so the two layouts do not clash.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.requestedPriceLabelText;
      TextView requestedPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (requestedPriceLabelText == null) {
        break missingId;
      }
      id = R.id.requestedPriceValueText;
      TextView requestedPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (requestedPriceValueText == null) {
        break missingId;
      }
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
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
      // Many neighbouring arguments share a type, such as the label and value TextViews and the
      // edit/input pairs, so a reordering would still compile while wiring fields to the wrong
      // views; the order has to match the constructor's parameter list exactly.
      return new ReplyDialogBinding((LinearLayout) rootView, approveButton, buyerPriceLabelText, buyerPriceValueText, closeButton, commentEdit, commentInput, contentGroup, currentPriceLabelText, currentPriceValueText, declineButton, doubleInputContainer, endGuideline, errorImage, errorText, percentEdit, percentInput, priceEdit, priceInput, progress, requestedPriceLabelText, requestedPriceValueText, retryButton, startGuideline, swipeIndicatorView, titleText);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to catch this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
