// View binding for layout dialogs_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.common.presentation.view.SectionFilterView;
import ru.renlero.seller_app.common.ErrorView;

/**
 * Gives typed access to the views of the dialogs_fragment layout, including the custom ErrorView
 * and SectionFilterView, under a LinearLayout root. Callers either inflate the layout, through
 * overloads that all reach the three-argument inflate, or bind an existing tree. bind resolves
 * nine children by id in declaration order and constructs the binding only when all are present. A
 * missing child aborts the whole bind with a NullPointerException naming its resource, and no
 * partial binding is returned.
 */
public final class DialogsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView dialogsList;

  @NonNull
  public final TextView emptyStubText;

  @NonNull
  public final MaterialButton newChatButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextInputEditText searchEdit;

  @NonNull
  public final TextInputLayout searchInput;

  @NonNull
  public final SectionFilterView sectionFilterView;

  /**
   * Every reference is stored as given with no checks here, so the guarantee that none is null
   * comes from going through bind.
   */
  public DialogsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ErrorView errorView, @NonNull RecyclerView dialogsList, @NonNull TextView emptyStubText, @NonNull MaterialButton newChatButton, @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout refresh, @NonNull TextInputEditText searchEdit, @NonNull TextInputLayout searchInput, @NonNull SectionFilterView sectionFilterView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.dialogsList = dialogsList;
    this.emptyStubText = emptyStubText;
    this.newChatButton = newChatButton;
    this.progress = progress;
    this.refresh = refresh;
    this.searchEdit = searchEdit;
    this.searchInput = searchInput;
    this.sectionFilterView = sectionFilterView;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialogs_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id set to
    // the failing id, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.dialogsList;
      RecyclerView dialogsList = ViewBindings.findChildViewById(rootView, id);
      if (dialogsList == null) {
        break missingId;
      }
      id = R.id.emptyStubText;
      TextView emptyStubText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStubText == null) {
        break missingId;
      }
      id = R.id.newChatButton;
      MaterialButton newChatButton = ViewBindings.findChildViewById(rootView, id);
      if (newChatButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // SwipeRefreshLayout throws ClassCastException here.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.searchEdit;
      TextInputEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }
      id = R.id.searchInput;
      TextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.sectionFilterView;
      SectionFilterView sectionFilterView = ViewBindings.findChildViewById(rootView, id);
      if (sectionFilterView == null) {
        break missingId;
      }
      // The root cast happens only after all nine children were found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new DialogsFragmentBinding((LinearLayout) rootView, errorView, dialogsList, emptyStubText, newChatButton, progress, refresh, searchEdit, searchInput, sectionFilterView);
    }
    // Example: with every view present except searchInput, id is R.id.searchInput and the message
    // names searchInput's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
