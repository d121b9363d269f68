// View binding for layout postings_fragment.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Binding for postings_fragment: a LinearLayout root holding the bottom action button and the
 * list; bind throws rather than return a binding with either missing.
 */
public final class PostingsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton bottomActionButton;

  @NonNull
  public final RecyclerView list;

  public PostingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton bottomActionButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bottomActionButton = bottomActionButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PostingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so a non-null parent can still give layout params; adding to
    // parent happens next, and attachToParent true with a null parent throws NullPointerException
    // in addView.
    View root = inflater.inflate(R.layout.postings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostingsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // bottomActionButton is looked up before list, so when both are absent the exception names
    // bottomActionButton.
    missingId: {
      id = R.id.bottomActionButton;
      MaterialButton bottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButton == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other view fails this cast with ClassCastException
      // after both children were found.
      return new PostingsFragmentBinding((LinearLayout) rootView, bottomActionButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
