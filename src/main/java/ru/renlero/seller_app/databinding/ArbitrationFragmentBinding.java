// View binding for layout arbitration_fragment.
package ru.renlero.seller_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Holds the layout's root and four required child views, each final and non-null; inflate and bind
 * throw rather than build an instance with a view missing.
 */
public final class ArbitrationFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so that
   * content is shown or hidden as one.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ProgressBar progress;

  public ArbitrationFragmentBinding(@NonNull View rootView, @NonNull Group contentGroup, @NonNull RecyclerView list, @NonNull MaterialButton nextButton, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.list = list;
    this.nextButton = nextButton;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build layout params from, so
   * they are dropped.
   */
  @NonNull
  public static ArbitrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArbitrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ArbitrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, because inflating attached
    // returns the parent, while bind needs the layout's own root.
    View root = inflater.inflate(R.layout.arbitration_fragment, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArbitrationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each lookup stores its id in id and breaks out of this block when the view is absent; the
    // method returns from inside the block only when all four views are found.
    missingId: {
      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      return new ArbitrationFragmentBinding(rootView, contentGroup, list, nextButton, progress);
    }
    // getResourceName gives the full name, such as ru.renlero.seller_app:id/nextButton, and only
    // the first view missing in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
