// View binding for layout scanner_product_item.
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
 * Holds the three TextViews of one scanner_product_item row together with the ConstraintLayout
 * that is its root.
 */
public final class ScannerProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView sellerSkuText;

  public ScannerProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText, @NonNull TextView quantityText, @NonNull TextView sellerSkuText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.sellerSkuText = sellerSkuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ScannerProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. The inflater never
    // attaches; attaching is left to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scanner_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // id holds the last ID tried, so a break leaves the first missing view's ID in it for the
    // message after the block.
    missingId: {
      id = R.id.product_item_name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.product_item_quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }
      id = R.id.product_item_seller_sku_text;
      TextView sellerSkuText = ViewBindings.findChildViewById(rootView, id);
      if (sellerSkuText == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ScannerProductItemBinding((ConstraintLayout) rootView, nameText, quantityText, sellerSkuText);
    }
    // For example, if the name view is present and the quantity view is absent, the second check
    // breaks and this yields the product_item_quantity_text resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
