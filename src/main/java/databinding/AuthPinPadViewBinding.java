// View binding for layout auth_pin_pad_view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Binding for the PIN pad: a constraint Group of the numeric buttons, plus the biometric and
 * delete buttons. Its root is the parent the layout was inflated into, kept as a plain View.
 */
public final class AuthPinPadViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Group numericButtonsGroup;

  @NonNull
  public final MaterialButton pinPadBiometricButton;

  @NonNull
  public final MaterialButton pinPadDeleteButton;

  public AuthPinPadViewBinding(@NonNull View rootView, @NonNull Group numericButtonsGroup, @NonNull MaterialButton pinPadBiometricButton, @NonNull MaterialButton pinPadDeleteButton) {
    this.rootView = rootView;
    this.numericButtonsGroup = numericButtonsGroup;
    this.pinPadBiometricButton = pinPadBiometricButton;
    this.pinPadDeleteButton = pinPadDeleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPinPadViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it; a null parent fails here,
    // before inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches what it inflates to parent. The pad's views therefore end
    // up beneath parent, which is the view bind searches next.
    inflater.inflate(R.layout.auth_pin_pad_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AuthPinPadViewBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      // The Group is looked up like any other view, so a layout without it fails binding even if
      // every button is present.
      id = R.id.numeric_buttons_group;
      Group numericButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (numericButtonsGroup == null) {
        break missingId;
      }
      id = R.id.pin_pad_biometric_button;
      MaterialButton pinPadBiometricButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadBiometricButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_delete_button;
      MaterialButton pinPadDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadDeleteButton == null) {
        break missingId;
      }
      // rootView is stored without a cast, so any View that holds these ids can serve as the root.
      return new AuthPinPadViewBinding(rootView, numericButtonsGroup, pinPadBiometricButton, pinPadDeleteButton);
    }
    // id still names the lookup that failed, for example R.id.pin_pad_delete_button if only the
    // delete button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
