// View binding for layout discount_request_detail_prices.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the discount_request_detail_prices layout: price, discount and minimum-price texts plus a
 * divider view under a ConstraintLayout root. Besides standalone inflation, this is the binding
 * the detail fragment builds from the view with id requestInclude. bind looks up eight children in
 * a fixed order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException named after the first missing id.
 */
public final class DiscountRequestPricesIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView requestedPriceValueText;

  @NonNull
  public final TextView buyerPriceValueText;

  @NonNull
  public final TextView currentPriceValueText;

  @NonNull
  public final TextView requestDiscountValueText;

  @NonNull
  public final TextView requestDiscountSumValueText;

  @NonNull
  public final TextView minPriceLabelText;

  @NonNull
  public final TextView minPriceValueText;

  /**
   * Declared as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View minPriceDividerView;

  /**
   * Stores the eight children with the root; bind invokes it only after every lookup succeeded.
   */
  public DiscountRequestPricesIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView requestedPriceValueText, @NonNull TextView buyerPriceValueText, @NonNull TextView currentPriceValueText, @NonNull TextView requestDiscountValueText, @NonNull TextView requestDiscountSumValueText, @NonNull TextView minPriceLabelText, @NonNull TextView minPriceValueText, @NonNull View minPriceDividerView) {
    this.rootView = rootView;
    this.requestedPriceValueText = requestedPriceValueText;
    this.buyerPriceValueText = buyerPriceValueText;
    this.currentPriceValueText = currentPriceValueText;
    this.requestDiscountValueText = requestDiscountValueText;
    this.requestDiscountSumValueText = requestDiscountSumValueText;
    this.minPriceLabelText = minPriceLabelText;
    this.minPriceValueText = minPriceValueText;
    this.minPriceDividerView = minPriceDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountRequestPricesIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountRequestPricesIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DiscountRequestPricesIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.discount_request_detail_prices, parent, false);
    // Manual attach; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountRequestPricesIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Order of checks: requested, buyer and current price, discount, discount sum, min price
    // label, min price value, divider; a tree missing several of these reports only the earliest.
    missingId: {
      id = R.id.requestedPriceValueText;
      TextView requestedPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (requestedPriceValueText == null) {
        break missingId;
      }
      id = R.id.buyerPriceValueText;
      TextView buyerPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (buyerPriceValueText == null) {
        break missingId;
      }
      id = R.id.currentPriceValueText;
      TextView currentPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentPriceValueText == null) {
        break missingId;
      }
      id = R.id.requestDiscountValueText;
      TextView requestDiscountValueText = ViewBindings.findChildViewById(rootView, id);
      if (requestDiscountValueText == null) {
        break missingId;
      }
      id = R.id.requestDiscountSumValueText;
      TextView requestDiscountSumValueText = ViewBindings.findChildViewById(rootView, id);
      if (requestDiscountSumValueText == null) {
        break missingId;
      }
      // The min-price label, value and divider are looked up last, so they are named only when all
      // price and discount texts were found.
      id = R.id.minPriceLabelText;
      TextView minPriceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceLabelText == null) {
        break missingId;
      }
      id = R.id.minPriceValueText;
      TextView minPriceValueText = ViewBindings.findChildViewById(rootView, id);
      if (minPriceValueText == null) {
        break missingId;
      }
      id = R.id.minPriceDividerView;
      View minPriceDividerView = ViewBindings.findChildViewById(rootView, id);
      if (minPriceDividerView == null) {
        break missingId;
      }
      // Casts the root to ConstraintLayout after all eight lookups; a different root type throws
      // ClassCastException here.
      return new DiscountRequestPricesIncludeBinding((ConstraintLayout) rootView, requestedPriceValueText, buyerPriceValueText, currentPriceValueText, requestDiscountValueText, requestDiscountSumValueText, minPriceLabelText, minPriceValueText, minPriceDividerView);
    }
    // Example: if only minPriceValueText is missing, id is R.id.minPriceValueText and the message
    // ends with id/minPriceValueText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
