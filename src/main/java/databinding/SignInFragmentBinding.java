// View binding for layout sign_in_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.renlero.seller_app.R;

/**
 * Holds the sign_in_fragment views: two edit fields with their input layouts, a button, a progress
 * bar, an image and three TextViews. It also implements viewbase.ScreenBinding, so it can be
 * passed where that type is expected.
 */
public final class SignInFragmentBinding implements ViewBinding, viewbase.ScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The email and password fields each come as an edit view and a TextInputLayout, each bound by
   * its own ID, so both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText passwordEdit;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView registrationText;

  @NonNull
  public final ProgressBar signInProgress;

  @NonNull
  public final TextView teasingText;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type (emailEdit and
   * passwordEdit, emailInput and passwordInput, the three TextViews), so swapping two of them
   * still compiles and binds the wrong view.
   */
  public SignInFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailEdit, @NonNull TextInputLayout emailInput, @NonNull TextView helpText, @NonNull ImageView logoImage, @NonNull MaterialButton nextButton, @NonNull TextInputEditText passwordEdit, @NonNull TextInputLayout passwordInput, @NonNull TextView registrationText, @NonNull ProgressBar signInProgress, @NonNull TextView teasingText) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.emailInput = emailInput;
    this.helpText = helpText;
    this.logoImage = logoImage;
    this.nextButton = nextButton;
    this.passwordEdit = passwordEdit;
    this.passwordInput = passwordInput;
    this.registrationText = registrationText;
    this.signInProgress = signInProgress;
    this.teasingText = teasingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Uses parent only for layout params and leaves the root detached, so the caller must attach
    // it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. attachToParent is handled by addView below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.sign_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in field order, emailEdit first and teasingText last. id is updated before each
    // one, so after a break it names the first view that was missing.
    missingId: {
      id = R.id.emailEdit;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }
      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.passwordEdit;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }
      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }
      id = R.id.registrationText;
      TextView registrationText = ViewBindings.findChildViewById(rootView, id);
      if (registrationText == null) {
        break missingId;
      }
      id = R.id.signInProgress;
      ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }
      id = R.id.teasingText;
      TextView teasingText = ViewBindings.findChildViewById(rootView, id);
      if (teasingText == null) {
        break missingId;
      }
      // Reached only after all ten lookups return non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new SignInFragmentBinding((ConstraintLayout) rootView, emailEdit, emailInput, helpText, logoImage, nextButton, passwordEdit, passwordInput, registrationText, signInProgress, teasingText);
    }
    // For example, if only registrationText is absent, the first seven checks pass and the eighth
    // breaks with id set to R.id.registrationText. The message ends with that resource's full
    // name, and signInProgress and teasingText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
