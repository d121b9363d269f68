// View binding for layout pick_finance_period_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Binds pick_finance_period_dialog_fragment: a ConstraintLayout root with a close button, an error
 * Group, a list, a loading container, a retry button and a title, plus an error image, error text,
 * loading progress bar and swipe indicator view.
 */
public final class PickFinancePeriodDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout loadingConstraint;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView titleText;

  /**
   * This and the next three fields are set to null by the seven-argument constructor and to views
   * by the other two, so their value depends on which constructor built the binding.
   */
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View swipeIndicatorView;

  /**
   * Sets only the six child views that every constructor shares, plus the root, and assigns null
   * to errorImage, errorView, loadingProgress and swipeIndicatorView; bind never calls this
   * constructor.
   */
  public PickFinancePeriodDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull Group errorGroup, @NonNull RecyclerView list, @NonNull ConstraintLayout loadingConstraint, @NonNull MaterialButton retryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorGroup = errorGroup;
    this.list = list;
    this.loadingConstraint = loadingConstraint;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.errorImage = null;
    this.errorView = null;
    this.loadingProgress = null;
    this.swipeIndicatorView = null;
  }

  /**
   * Takes all eleven views with the four extra ones placed among the others in name order; the
   * next constructor takes the same views but appends those four at the end.
   */
  public PickFinancePeriodDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull Group errorGroup, @NonNull ImageView errorImage, @NonNull TextView errorView, @NonNull RecyclerView list, @NonNull ConstraintLayout loadingConstraint, @NonNull ProgressBar loadingProgress, @NonNull MaterialButton retryButton, @NonNull View swipeIndicatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorGroup = errorGroup;
    this.errorImage = errorImage;
    this.errorView = errorView;
    this.list = list;
    this.loadingConstraint = loadingConstraint;
    this.loadingProgress = loadingProgress;
    this.retryButton = retryButton;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
  }

  /**
   * This is the constructor bind uses. Because titleText and errorView are both TextView, and
   * swipeIndicatorView accepts any View, swapped arguments still compile, so callers must follow
   * this parameter order exactly.
   */
  public PickFinancePeriodDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull Group errorGroup, @NonNull RecyclerView list, @NonNull ConstraintLayout loadingConstraint, @NonNull MaterialButton retryButton, @NonNull TextView titleText, @NonNull ImageView errorImage, @NonNull TextView errorView, @NonNull ProgressBar loadingProgress, @NonNull View swipeIndicatorView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorGroup = errorGroup;
    this.list = list;
    this.loadingConstraint = loadingConstraint;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.errorImage = errorImage;
    this.errorView = errorView;
    this.loadingProgress = loadingProgress;
    this.swipeIndicatorView = swipeIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickFinancePeriodDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root ConstraintLayout's layout_* attributes are not applied during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickFinancePeriodDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PickFinancePeriodDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the view on the next line and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pick_finance_period_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickFinancePeriodDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Ten lookups run: first the six shared children, then errorImage, errorView, loadingProgress
    // and swipeIndicatorView. A miss on any of them throws, so a layout lacking, say,
    // swipeIndicatorView cannot be bound. Example: the first six are found and errorImage is not,
    // so id is R.id.errorImage and the last three are never searched.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.errorGroup;
      // Group is a ConstraintLayout helper view and is found by id like the others.
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.loadingConstraint;
      ConstraintLayout loadingConstraint = ViewBindings.findChildViewById(rootView, id);
      if (loadingConstraint == null) {
        break missingId;
      }
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      id = R.id.swipeIndicatorView;
      View swipeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorView == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new PickFinancePeriodDialogFragmentBinding((ConstraintLayout) rootView, closeButton, errorGroup, list, loadingConstraint, retryButton, titleText, errorImage, errorView, loadingProgress, swipeIndicatorView);
    }
    // The full resource name of the first missing id goes into the message, so the failure points
    // at the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
