// View binding for layout m_block_alert.
package jj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

public final class AlertBinding implements ViewBinding {
  /**
   * Holds the views of the alert block's layout, found once by bind so that callers reach them as
   * fields; each field is non-null once the binding is constructed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIconIv;

  @NonNull
  public final TextView alertTextTv;

  @NonNull
  public final LinearLayout buttonsContainer;

  public AlertBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertIconIv, @NonNull TextView alertTextTv, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.alertIconIv = alertIconIv;
    this.alertTextTv = alertTextTv;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * to the parent by hand when attachToParent is set; the two shorter overloads pass false.
   */
  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_block_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found, so the code after the block reports that exact id.
    missingId: {
      id = R.id.alertIconIv;
      ImageView alertIconIv = ViewBindings.findChildViewById(rootView, id);
      if (alertIconIv == null) {
        break missingId;
      }
      id = R.id.alertTextTv;
      TextView alertTextTv = ViewBindings.findChildViewById(rootView, id);
      if (alertTextTv == null) {
        break missingId;
      }
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; any other view type fails here with a
      // ClassCastException.
      return new AlertBinding((ConstraintLayout) rootView, alertIconIv, alertTextTv, buttonsContainer);
    }
    // Turns the numeric id into its resource name, for example the entry for alertTextTv, so the
    // error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
