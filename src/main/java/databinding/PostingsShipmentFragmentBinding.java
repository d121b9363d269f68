// View binding for layout postings_shipment_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.renlero.seller_app.R;

/**
 * Binds postings_shipment_fragment, a LinearLayout root holding a toolbar, a progress bar and a
 * LinearLayout named actionList; bind requires all three.
 */
public final class PostingsShipmentFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain LinearLayout rather than a RecyclerView, so its children are whatever the layout or
   * calling code adds to it.
   */
  @NonNull
  public final LinearLayout actionList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  public PostingsShipmentFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionList, @NonNull ProgressBar progress, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionList = actionList;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostingsShipmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostingsShipmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PostingsShipmentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; with attachToParent true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.postings_shipment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostingsShipmentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run actionList, progress, toolbar, and id keeps the last one tried, so a layout
    // missing both progress and toolbar reports only progress.
    missingId: {
      id = R.id.actionList;
      LinearLayout actionList = ViewBindings.findChildViewById(rootView, id);
      if (actionList == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar must be a MaterialToolbar; another view class with this id gets past the null
      // check and fails on the assignment with a ClassCastException.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new PostingsShipmentFragmentBinding((LinearLayout) rootView, actionList, progress, toolbar);
    }
    // The message ends with the missing id's resource name, such as ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
