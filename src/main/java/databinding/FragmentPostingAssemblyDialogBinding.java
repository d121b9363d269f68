// View binding for layout posting_assembly_dialog_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Wraps the ScrollView root of the assembly dialog layout and eleven descendants: action, cancel,
 * retry and close buttons, title, description and error caption texts, error and icon images, a
 * ProgressBar and a swipe indicator; all are final and set once in the constructor.
 */
public final class FragmentPostingAssemblyDialogBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorCaptionText;

  @NonNull
  public final ImageView errorImage;

  /**
   * Typed as AppCompatImageView, unlike errorImage which is a plain ImageView; the view found
   * under iconImage must be of that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final View swipeIndicatorView;

  @NonNull
  public final TextView titleText;

  public FragmentPostingAssemblyDialogBinding(@NonNull ScrollView rootView, @NonNull MaterialButton actionButton, @NonNull MaterialButton cancelButton, @NonNull ImageButton closeButton, @NonNull TextView descriptionText, @NonNull TextView errorCaptionText, @NonNull ImageView errorImage, @NonNull AppCompatImageView iconImage, @NonNull ProgressBar progress, @NonNull MaterialButton retryButton, @NonNull View swipeIndicatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.errorCaptionText = errorCaptionText;
    this.errorImage = errorImage;
    this.iconImage = iconImage;
    this.progress = progress;
    this.retryButton = retryButton;
    this.swipeIndicatorView = swipeIndicatorView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostingAssemblyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostingAssemblyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPostingAssemblyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the layout parameters from parent
    // while the returned view is the inflated root; with attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.posting_assembly_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostingAssemblyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each of the eleven ids must be present in the inflated tree; the first lookup that comes
    // back null breaks out of this block and the whole bind fails.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.errorCaptionText;
      TextView errorCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (errorCaptionText == null) {
        break missingId;
      }
      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }
      id = R.id.iconImage;
      // ViewBindings.findChildViewById returns null when no descendant carries the id, which is
      // what each null check relies on.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.swipeIndicatorView;
      View swipeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (swipeIndicatorView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Reached only when no lookup broke out; the root cast requires a ScrollView and throws
      // ClassCastException otherwise.
      return new FragmentPostingAssemblyDialogBinding((ScrollView) rootView, actionButton, cancelButton, closeButton, descriptionText, errorCaptionText, errorImage, iconImage, progress, retryButton, swipeIndicatorView, titleText);
    }
    // id still holds the value assigned just before the failed lookup; for example, if progress is
    // the first missing view, every id up to iconImage was found, id is R.id.progress, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind or inflate get
    // either a fully populated binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
