// View binding for layout discount_request_detail_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Binds the discount_request_detail_fragment layout: a FrameLayout root with thirteen views plus
 * five included sub-layouts, each exposed as its own nested binding. bind walks the ids in a fixed
 * order. For each include it first finds the include's root by id, then hands that view to the
 * nested binding's bind to resolve the include's own children. The nested bindings for the info,
 * prices and extra includes throw the same kind of NullPointerException for their own missing
 * children. An exception from any nested bind stops the whole bind.
 */
public final class DiscountRequestDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DiscountRequestStatusIncludeBinding statusInclude;

  @NonNull
  public final DiscountRequestInfoIncludeBinding infoInclude;

  /**
   * The include with id requestInclude is bound as the prices layout binding, so its children are
   * the price and discount texts.
   */
  @NonNull
  public final DiscountRequestPricesIncludeBinding requestInclude;

  @NonNull
  public final DiscountRequestExtraIncludeBinding extraInclude;

  @NonNull
  public final DiscountRequestResponseIncludeBinding responseInclude;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout discountRequestDetailContainer;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final TextView errorCaptionText;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView vendorCodeLabelText;

  @NonNull
  public final TextView vendorCodeValueText;

  /**
   * Takes nested bindings rather than raw include roots; bind creates them before calling this.
   */
  public DiscountRequestDetailFragmentBinding(@NonNull FrameLayout rootView, @NonNull DiscountRequestStatusIncludeBinding statusInclude, @NonNull DiscountRequestInfoIncludeBinding infoInclude, @NonNull DiscountRequestPricesIncludeBinding requestInclude, @NonNull DiscountRequestExtraIncludeBinding extraInclude, @NonNull DiscountRequestResponseIncludeBinding responseInclude, @NonNull ImageView thumbnailImage, @NonNull NestedScrollView scrollView, @NonNull LinearLayout discountRequestDetailContainer, @NonNull SwipeRefreshLayout refreshContainer, @NonNull MaterialButton replyButton, @NonNull MaterialButton linkButton, @NonNull TextView errorCaptionText, @NonNull TextView errorTitleText, @NonNull ProgressBar progress, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar, @NonNull TextView vendorCodeLabelText, @NonNull TextView vendorCodeValueText) {
    this.rootView = rootView;
    this.statusInclude = statusInclude;
    this.infoInclude = infoInclude;
    this.requestInclude = requestInclude;
    this.extraInclude = extraInclude;
    this.responseInclude = responseInclude;
    this.thumbnailImage = thumbnailImage;
    this.scrollView = scrollView;
    this.discountRequestDetailContainer = discountRequestDetailContainer;
    this.refreshContainer = refreshContainer;
    this.replyButton = replyButton;
    this.linkButton = linkButton;
    this.errorCaptionText = errorCaptionText;
    this.errorTitleText = errorTitleText;
    this.progress = progress;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.vendorCodeLabelText = vendorCodeLabelText;
    this.vendorCodeValueText = vendorCodeValueText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with a null parent: the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent; bind
    // needs the FrameLayout root itself.
    View root = inflater.inflate(R.layout.discount_request_detail_fragment, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Ids are tried in the order below and id holds the most recent one, so the thrown message
    // names the first missing view.
    missingId: {
      id = R.id.statusInclude;
      // For an include, this id belongs to the included layout's root; a plain View is enough
      // because the nested bind does the typed lookups.
      View statusIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (statusIncludeView == null) {
        break missingId;
      }
      // Runs before the next outer lookup; an exception from the nested bind propagates straight
      // out of this call without reaching the message code after the label.
      DiscountRequestStatusIncludeBinding statusInclude = DiscountRequestStatusIncludeBinding.bind(statusIncludeView);
      id = R.id.infoInclude;
      View infoIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (infoIncludeView == null) {
        break missingId;
      }
      DiscountRequestInfoIncludeBinding infoInclude = DiscountRequestInfoIncludeBinding.bind(infoIncludeView);
      id = R.id.requestInclude;
      View requestIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (requestIncludeView == null) {
        break missingId;
      }
      // The prices binding casts this view to ConstraintLayout, so the requestInclude root has to
      // be one.
      DiscountRequestPricesIncludeBinding requestInclude = DiscountRequestPricesIncludeBinding.bind(requestIncludeView);
      id = R.id.extraInclude;
      View extraIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (extraIncludeView == null) {
        break missingId;
      }
      // The extra binding requires five children inside the view found here, among them
      // linkContainer and divider.
      DiscountRequestExtraIncludeBinding extraInclude = DiscountRequestExtraIncludeBinding.bind(extraIncludeView);
      id = R.id.responseInclude;
      View responseIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (responseIncludeView == null) {
        break missingId;
      }
      DiscountRequestResponseIncludeBinding responseInclude = DiscountRequestResponseIncludeBinding.bind(responseIncludeView);
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.discountRequestDetailContainer;
      LinearLayout discountRequestDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountRequestDetailContainer == null) {
        break missingId;
      }
      // The generic lookup casts at this assignment, so a view under this id that is not a
      // SwipeRefreshLayout throws ClassCastException.
      id = R.id.refreshContainer;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }
      id = R.id.replyButton;
      MaterialButton replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }
      id = R.id.linkButton;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }
      id = R.id.errorCaptionText;
      TextView errorCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptionText == null) {
        break missingId;
      }
      id = R.id.errorTitleText;
      TextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }
      // The lookup searches only below this root, so the same progress id used in another layout
      // does not interfere.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.vendorCodeLabelText;
      TextView vendorCodeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (vendorCodeLabelText == null) {
        break missingId;
      }
      // vendorCodeValueText is the last id checked, so it is reported only when everything before
      // it was found.
      id = R.id.vendorCodeValueText;
      TextView vendorCodeValueText = ViewBindings.findChildViewById(rootView, id);
      if (vendorCodeValueText == null) {
        break missingId;
      }
      // The root cast to FrameLayout comes last, after every nested bind has run.
      return new DiscountRequestDetailFragmentBinding((FrameLayout) rootView, statusInclude, infoInclude, requestInclude, extraInclude, responseInclude, thumbnailImage, scrollView, discountRequestDetailContainer, refreshContainer, replyButton, linkButton, errorCaptionText, errorTitleText, progress, titleText, toolbar, vendorCodeLabelText, vendorCodeValueText);
    }
    // Example: if every include binds but thumbnailImage is missing, id is R.id.thumbnailImage and
    // the message ends with id/thumbnailImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
