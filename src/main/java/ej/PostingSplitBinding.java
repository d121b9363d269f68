// View binding for layout posting_split_fragment.
package ej;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Holds the views of posting_split_fragment once bind has found each of them by id. rootView is
 * the layout's ConstraintLayout root, which getRoot returns to the caller that puts it on screen.
 */
public final class PostingSplitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addShipmentContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView postingsList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView newValue;

  @NonNull
  public final TextView title;

  /**
   * Six-view form, which bind does not call. It stores the views it is given and sets newValue and
   * title to null.
   */
  public PostingSplitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addShipmentContainer, @NonNull AppBarLayout appbar, @NonNull MaterialButton confirmButton, @NonNull RecyclerView postingsList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addShipmentContainer = addShipmentContainer;
    this.appbar = appbar;
    this.confirmButton = confirmButton;
    this.postingsList = postingsList;
    this.toolbar = toolbar;
    this.newValue = null;
    this.title = null;
  }

  /**
   * This is the form bind uses, once all seven child views have been found and the root has been
   * cast to ConstraintLayout.
   */
  public PostingSplitBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addShipmentContainer, @NonNull AppBarLayout appbar, @NonNull MaterialButton confirmButton, @NonNull RecyclerView postingsList, @NonNull MaterialToolbar toolbar, @NonNull TextView newValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.addShipmentContainer = addShipmentContainer;
    this.appbar = appbar;
    this.confirmButton = confirmButton;
    this.postingsList = postingsList;
    this.toolbar = toolbar;
    this.newValue = newValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static PostingSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent only so its layout parameters apply to the root; the root is not added to
   * it.
   */
  @NonNull
  public static PostingSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PostingSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets the parent's layout
    // parameters without being added. Adding happens through addView below. With attachToParent
    // true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.posting_split_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView in a fixed order and stops at the first one that
   * is missing.
   */
  @NonNull
  public static PostingSplitBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // id always holds the last id tried. A break out of this block therefore leaves the missing
    // view's id for the message below. For example, if there is no appbar, the lookup stops before
    // confirmButton is searched.
    missingId: {
      id = R.id.addShipmentContainer;
      ConstraintLayout addShipmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addShipmentContainer == null) {
        break missingId;
      }
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.postingsList;
      RecyclerView postingsList = ViewBindings.findChildViewById(rootView, id);
      if (postingsList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.newValue;
      TextView newValue = ViewBindings.findChildViewById(rootView, id);
      if (newValue == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the view passed in is not a ConstraintLayout.
      return new PostingSplitBinding((ConstraintLayout) rootView, addShipmentContainer, appbar, confirmButton, postingsList, toolbar, newValue, title);
    }
    // getResourceName gives the "package:type/entry" form, so a missing appbar ends the message
    // with ":id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
