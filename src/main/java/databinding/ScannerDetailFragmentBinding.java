// View binding for layout scanner_detail_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Exposes the views of scanner_detail_fragment; field set, types and lookup order are the same as
 * in ScannerDetailBinding, so either can wrap the same root view.
 */
public final class ScannerDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding made from the view with id appbarInclude; the app bar's own children are
   * reached only through it.
   */
  @NonNull
  public final AppbarIncludeBinding appbarInclude;

  @NonNull
  public final Group postingDetailDateGroup;

  @NonNull
  public final TextView postingDetailDateText;

  @NonNull
  public final RecyclerView postingDetailProductList;

  @NonNull
  public final TextView postingDetailStatusCaptionText;

  @NonNull
  public final TextView postingDetailStatusLabelText;

  public ScannerDetailFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppbarIncludeBinding appbarInclude, @NonNull Group postingDetailDateGroup, @NonNull TextView postingDetailDateText, @NonNull RecyclerView postingDetailProductList, @NonNull TextView postingDetailStatusCaptionText, @NonNull TextView postingDetailStatusLabelText) {
    this.rootView = rootView;
    this.appbarInclude = appbarInclude;
    this.postingDetailDateGroup = postingDetailDateGroup;
    this.postingDetailDateText = postingDetailDateText;
    this.postingDetailProductList = postingDetailProductList;
    this.postingDetailStatusCaptionText = postingDetailStatusCaptionText;
    this.postingDetailStatusLabelText = postingDetailStatusLabelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not turned into layout params, so sizing
    // from the layout file applies only after the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ScannerDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build matching layout params;
    // attaching happens below only on request, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scanner_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appbarInclude;
      // Lookups proceed in the written order and stop at the first null, so an absent app bar is
      // reported even when later views are missing too.
      View appbarIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (appbarIncludeView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out before postingDetailDateGroup is looked
      // up.
      AppbarIncludeBinding appbarInclude = AppbarIncludeBinding.bind(appbarIncludeView);
      id = R.id.postingDetailDateGroup;
      Group postingDetailDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (postingDetailDateGroup == null) {
        break missingId;
      }
      // The id is snake_case while the field is camelCase; the R.id reference, not the field name,
      // decides which view is found.
      id = R.id.posting_detail_date_text;
      TextView postingDetailDateText = ViewBindings.findChildViewById(rootView, id);
      if (postingDetailDateText == null) {
        break missingId;
      }
      id = R.id.posting_detail_product_list;
      // Only the list view is found here; its adapter and layout manager are set elsewhere by code
      // using this binding.
      RecyclerView postingDetailProductList = ViewBindings.findChildViewById(rootView, id);
      if (postingDetailProductList == null) {
        break missingId;
      }
      id = R.id.posting_detail_status_caption_text;
      TextView postingDetailStatusCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (postingDetailStatusCaptionText == null) {
        break missingId;
      }
      id = R.id.posting_detail_status_label_text;
      TextView postingDetailStatusLabelText = ViewBindings.findChildViewById(rootView, id);
      if (postingDetailStatusLabelText == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown even though
      // every child was found.
      return new ScannerDetailFragmentBinding((LinearLayout) rootView, appbarInclude, postingDetailDateGroup, postingDetailDateText, postingDetailProductList, postingDetailStatusCaptionText, postingDetailStatusLabelText);
    }
    // id still holds the last id tried, so the message names exactly the first missing view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
