// View binding for layout quality_index_view.
package ej;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Holds the views of quality_index_view. Its root is a plain View: after inflate, it is the parent
 * the layout was inflated into. navigateToContainer is the separate binding of an included layout.
 */
public final class QualityIndexBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View banIndicatorView;

  @NonNull
  public final TextView checkupDate;

  @NonNull
  public final TextView indexName;

  @NonNull
  public final ImageButton infoButton;

  /**
   * This is a nested binding, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final AppbarBinding navigateToContainer;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView thresholdCaption;

  @NonNull
  public final TextView thresholdIndexText;

  @NonNull
  public final TextView todayCaption;

  @NonNull
  public final TextView todayIndexText;

  @NonNull
  public final TextView yesterdayCaption;

  @NonNull
  public final TextView yesterdayIndexText;

  /**
   * Stores the views exactly as bind found them; rootView is kept without any cast.
   */
  public QualityIndexBinding(@NonNull View rootView, @NonNull View banIndicatorView, @NonNull TextView checkupDate, @NonNull TextView indexName, @NonNull ImageButton infoButton, @NonNull AppbarBinding navigateToContainer, @NonNull View separatorView, @NonNull TextView thresholdCaption, @NonNull TextView thresholdIndexText, @NonNull TextView todayCaption, @NonNull TextView todayIndexText, @NonNull TextView yesterdayCaption, @NonNull TextView yesterdayIndexText) {
    this.rootView = rootView;
    this.banIndicatorView = banIndicatorView;
    this.checkupDate = checkupDate;
    this.indexName = indexName;
    this.infoButton = infoButton;
    this.navigateToContainer = navigateToContainer;
    this.separatorView = separatorView;
    this.thresholdCaption = thresholdCaption;
    this.thresholdIndexText = thresholdIndexText;
    this.todayCaption = todayCaption;
    this.todayIndexText = todayIndexText;
    this.yesterdayCaption = yesterdayCaption;
    this.yesterdayIndexText = yesterdayIndexText;
  }

  /**
   * When this binding was made through inflate, this returns the caller's parent ViewGroup, which
   * may also hold views that are not from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout is inflated directly into it, and there is no overload
   * without one.
   */
  @NonNull
  public static QualityIndexBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced for Java callers. A null parent fails here with the message
    // "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When the root is non-null, the two-argument inflate attaches the inflated views to parent.
    // That is why the parent itself, not the return value, is bound next.
    inflater.inflate(R.layout.quality_index_view, parent);
    return bind(parent);
  }

  /**
   * Finds each required child under rootView in a fixed order. The first missing child ends the
   * search, and its resource name is reported.
   */
  @NonNull
  public static QualityIndexBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // id always holds the last id tried, so a break leaves the missing view's id for the message
    // after the block.
    missingId: {
      id = R.id.banIndicatorView;
      View banIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (banIndicatorView == null) {
        break missingId;
      }
      id = R.id.checkupDate;
      TextView checkupDate = ViewBindings.findChildViewById(rootView, id);
      if (checkupDate == null) {
        break missingId;
      }
      id = R.id.indexName;
      TextView indexName = ViewBindings.findChildViewById(rootView, id);
      if (indexName == null) {
        break missingId;
      }
      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      // The included layout's root is looked up as a plain View first. A missing include is
      // reported by its own id, like any other view.
      id = R.id.navigateToContainer;
      View navigateToContainerView = ViewBindings.findChildViewById(rootView, id);
      if (navigateToContainerView == null) {
        break missingId;
      }
      // The nested binding is built on the included view as soon as that view is found, before
      // separatorView and the later views are looked up.
      AppbarBinding navigateToContainer = AppbarBinding.bind(navigateToContainerView);
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }
      id = R.id.thresholdCaption;
      TextView thresholdCaption = ViewBindings.findChildViewById(rootView, id);
      if (thresholdCaption == null) {
        break missingId;
      }
      id = R.id.thresholdIndexText;
      TextView thresholdIndexText = ViewBindings.findChildViewById(rootView, id);
      if (thresholdIndexText == null) {
        break missingId;
      }
      id = R.id.todayCaption;
      TextView todayCaption = ViewBindings.findChildViewById(rootView, id);
      if (todayCaption == null) {
        break missingId;
      }
      id = R.id.todayIndexText;
      TextView todayIndexText = ViewBindings.findChildViewById(rootView, id);
      if (todayIndexText == null) {
        break missingId;
      }
      id = R.id.yesterdayCaption;
      TextView yesterdayCaption = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayCaption == null) {
        break missingId;
      }
      id = R.id.yesterdayIndexText;
      TextView yesterdayIndexText = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayIndexText == null) {
        break missingId;
      }
      // rootView is passed on uncast, so any View, including the parent from inflate, is accepted.
      return new QualityIndexBinding(rootView, banIndicatorView, checkupDate, indexName, infoButton, navigateToContainer, separatorView, thresholdCaption, thresholdIndexText, todayCaption, todayIndexText, yesterdayCaption, yesterdayIndexText);
    }
    // For example, a missing todayCaption makes the message end with ":id/todayCaption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
