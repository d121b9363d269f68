// View binding for layout pin_input_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.auth.presentation.pin.view.PinIndicatorView;
import ru.renlero.seller_app.auth.presentation.pin.view.PinPadView;

/**
 * Binds pin_input_fragment, whose ConstraintLayout root holds an exit button, title and caption
 * texts, a PIN indicator and a PIN pad. Its indicator and pad types come from the auth package
 * rather than platform_stream.auth, so they are not the same classes PinCreateFragmentBinding
 * holds.
 */
public final class PinInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton exitButton;

  @NonNull
  public final MaterialTextView pinInputCaptionText;

  @NonNull
  public final PinIndicatorView pinInputIndicatorView;

  @NonNull
  public final PinPadView pinInputPinpadView;

  @NonNull
  public final MaterialTextView pinInputTitleText;

  public PinInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton exitButton, @NonNull MaterialTextView pinInputCaptionText, @NonNull PinIndicatorView pinInputIndicatorView, @NonNull PinPadView pinInputPinpadView, @NonNull MaterialTextView pinInputTitleText) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.pinInputCaptionText = pinInputCaptionText;
    this.pinInputIndicatorView = pinInputIndicatorView;
    this.pinInputPinpadView = pinInputPinpadView;
    this.pinInputTitleText = pinInputTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static PinInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout parameters; the root is added below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pin_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinInputBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run exitButton, caption, indicator, pad, title, and id keeps the last id tried. For
    // example, a layout lacking both the pad and the title reports only pinInputPinpadView,
    // because the search stops at the first miss.
    missingId: {
      id = R.id.exitButton;
      // exitButton must be a MaterialButton; a different view class with this id passes the null
      // check and fails with a ClassCastException on assignment rather than with the missing-view
      // error.
      MaterialButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }
      id = R.id.pinInputCaptionText;
      MaterialTextView pinInputCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (pinInputCaptionText == null) {
        break missingId;
      }
      id = R.id.pinInputIndicatorView;
      PinIndicatorView pinInputIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pinInputIndicatorView == null) {
        break missingId;
      }
      id = R.id.pinInputPinpadView;
      PinPadView pinInputPinpadView = ViewBindings.findChildViewById(rootView, id);
      if (pinInputPinpadView == null) {
        break missingId;
      }
      id = R.id.pinInputTitleText;
      MaterialTextView pinInputTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pinInputTitleText == null) {
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; other root types throw
      // ClassCastException here, after every lookup has passed.
      return new PinInputBinding((ConstraintLayout) rootView, exitButton, pinInputCaptionText, pinInputIndicatorView, pinInputPinpadView, pinInputTitleText);
    }
    // Builds the message from the full package:type/entry name, for example one ending in
    // ":id/exitButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
