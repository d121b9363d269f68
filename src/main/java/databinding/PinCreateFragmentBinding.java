// View binding for layout auth_pin_create_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textview.MaterialTextView;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.view.PinIndicatorView;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.view.PinPadView;

/**
 * Binds auth_pin_create_fragment, whose ConstraintLayout root holds title and caption texts, two
 * PIN indicators and a PIN pad. The indicator and pad types come from the platform_stream.auth
 * package, so they are different classes from the ones PinInputBinding uses.
 */
public final class PinCreateFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView pinCreateCaptionText;

  /**
   * A second PinIndicatorView under its own id, separate from pinCreateIndicatorView; bind fails
   * if either is missing.
   */
  @NonNull
  public final PinIndicatorView pinCreateIndicatorConfirmView;

  @NonNull
  public final PinIndicatorView pinCreateIndicatorView;

  @NonNull
  public final PinPadView pinCreatePinpadView;

  @NonNull
  public final MaterialTextView pinCreateTitleText;

  public PinCreateFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView pinCreateCaptionText, @NonNull PinIndicatorView pinCreateIndicatorConfirmView, @NonNull PinIndicatorView pinCreateIndicatorView, @NonNull PinPadView pinCreatePinpadView, @NonNull MaterialTextView pinCreateTitleText) {
    this.rootView = rootView;
    this.pinCreateCaptionText = pinCreateCaptionText;
    this.pinCreateIndicatorConfirmView = pinCreateIndicatorConfirmView;
    this.pinCreateIndicatorView = pinCreateIndicatorView;
    this.pinCreatePinpadView = pinCreatePinpadView;
    this.pinCreateTitleText = pinCreateTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCreateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PinCreateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is auth_pin_create_fragment, not a name taken from the class. It is
    // inflated detached so parent only gives layout parameters; with attachToParent true, parent
    // must be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.auth_pin_create_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCreateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run caption, confirm indicator, indicator, pad, title, and id keeps the last one
    // tried, so the error names the first missing view in that order. For example, if only the pad
    // is missing, the three lookups before it succeed and the message ends in
    // ":id/pin_create_pinpad_view".
    missingId: {
      id = R.id.pin_create_caption_text;
      MaterialTextView pinCreateCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (pinCreateCaptionText == null) {
        break missingId;
      }
      id = R.id.pin_create_indicator_confirm_view;
      PinIndicatorView pinCreateIndicatorConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (pinCreateIndicatorConfirmView == null) {
        break missingId;
      }
      id = R.id.pin_create_indicator_view;
      PinIndicatorView pinCreateIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pinCreateIndicatorView == null) {
        break missingId;
      }
      id = R.id.pin_create_pinpad_view;
      // Resource ids here use underscores while the fields use camel case, so a field name need
      // not match its id.
      PinPadView pinCreatePinpadView = ViewBindings.findChildViewById(rootView, id);
      if (pinCreatePinpadView == null) {
        break missingId;
      }
      id = R.id.pin_create_title_text;
      MaterialTextView pinCreateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pinCreateTitleText == null) {
        break missingId;
      }
      // Argument order must match the constructor's: caption, confirm indicator, indicator, pad,
      // title. Swapping the two PinIndicatorView arguments would still compile, since they share a
      // type.
      return new PinCreateFragmentBinding((ConstraintLayout) rootView, pinCreateCaptionText, pinCreateIndicatorConfirmView, pinCreateIndicatorView, pinCreatePinpadView, pinCreateTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
