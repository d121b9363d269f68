// View binding for layout issue_topic_pick_dialog.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Holds the views of issue_topic_pick_dialog: a close button, a RecyclerView, a progress container
 * and a title. The root is kept as a plain View, so bind casts nothing.
 */
public final class IssueTopicPickDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView title;

  public IssueTopicPickDialogBinding(@NonNull View rootView, @NonNull MaterialButton closeButton, @NonNull RecyclerView list, @NonNull FrameLayout progressContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.list = list;
    this.progressContainer = progressContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueTopicPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueTopicPickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing a parent without attaching lets the root element's layout_* attributes be resolved
    // against that parent; the caller still decides where the view is added.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static IssueTopicPickDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.issue_topic_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueTopicPickDialogBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss, and id is reassigned before each one,
    // so the exception names exactly that view. Example: closeButton and list are found but
    // progressContainer is not, so id is R.id.progressContainer and title is never searched.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all four lookups returned non-null views, which is what keeps the
      // constructor's @NonNull parameters true.
      return new IssueTopicPickDialogBinding(rootView, closeButton, list, progressContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
