// View binding for layout pin_pad_view.
package binding;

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
 * Binding for pin_pad_view whose root is the parent it was inflated into, not a view of the
 * layout; it holds the numeric buttons Group, the biometric and delete buttons and the ten digit
 * buttons zero to nine.
 */
public final class PinPadBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's container; bind makes no cast, so any container
   * type works.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group, a helper that applies visibility changes to all the views it
   * references.
   */
  @NonNull
  public final Group numericButtonsGroup;

  @NonNull
  public final MaterialButton pinPadBiometricButton;

  @NonNull
  public final MaterialButton pinPadDeleteButton;

  @NonNull
  public final MaterialButton pinPadEightButton;

  @NonNull
  public final MaterialButton pinPadFiveButton;

  @NonNull
  public final MaterialButton pinPadFourButton;

  @NonNull
  public final MaterialButton pinPadNineButton;

  @NonNull
  public final MaterialButton pinPadOneButton;

  @NonNull
  public final MaterialButton pinPadSevenButton;

  @NonNull
  public final MaterialButton pinPadSixButton;

  @NonNull
  public final MaterialButton pinPadThreeButton;

  @NonNull
  public final MaterialButton pinPadTwoButton;

  @NonNull
  public final MaterialButton pinPadZeroButton;

  /**
   * Takes the root and the thirteen views in the same order bind finds them; nothing is checked
   * here.
   */
  public PinPadBinding(@NonNull View rootView, @NonNull Group numericButtonsGroup, @NonNull MaterialButton pinPadBiometricButton, @NonNull MaterialButton pinPadDeleteButton, @NonNull MaterialButton pinPadEightButton, @NonNull MaterialButton pinPadFiveButton, @NonNull MaterialButton pinPadFourButton, @NonNull MaterialButton pinPadNineButton, @NonNull MaterialButton pinPadOneButton, @NonNull MaterialButton pinPadSevenButton, @NonNull MaterialButton pinPadSixButton, @NonNull MaterialButton pinPadThreeButton, @NonNull MaterialButton pinPadTwoButton, @NonNull MaterialButton pinPadZeroButton) {
    this.rootView = rootView;
    this.numericButtonsGroup = numericButtonsGroup;
    this.pinPadBiometricButton = pinPadBiometricButton;
    this.pinPadDeleteButton = pinPadDeleteButton;
    this.pinPadEightButton = pinPadEightButton;
    this.pinPadFiveButton = pinPadFiveButton;
    this.pinPadFourButton = pinPadFourButton;
    this.pinPadNineButton = pinPadNineButton;
    this.pinPadOneButton = pinPadOneButton;
    this.pinPadSevenButton = pinPadSevenButton;
    this.pinPadSixButton = pinPadSixButton;
    this.pinPadThreeButton = pinPadThreeButton;
    this.pinPadTwoButton = pinPadTwoButton;
    this.pinPadZeroButton = pinPadZeroButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no one- or three-argument variant: the layout's views must go into an existing parent, so
   * parent is required.
   */
  @NonNull
  public static PinPadBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message parent before anything is inflated, so a null parent never reaches
    // the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so they
    // become its children and bind can find them there.
    inflater.inflate(R.layout.pin_pad_view, parent);
    // Binds parent itself, so getRoot returns the caller's container rather than a view from
    // pin_pad_view.
    return bind(parent);
  }

  @NonNull
  public static PinPadBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in field order: the group, the biometric and delete buttons, then the digit
    // buttons in alphabetical order of their names from eight to zero; the first null breaks out
    // with id set to that view's ID.
    missingId: {
      id = R.id.numeric_buttons_group;
      Group numericButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (numericButtonsGroup == null) {
        break missingId;
      }
      // The biometric button is required like the others, so a layout variant without it makes
      // bind throw.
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
      id = R.id.pin_pad_eight_button;
      MaterialButton pinPadEightButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadEightButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_five_button;
      MaterialButton pinPadFiveButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadFiveButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_four_button;
      MaterialButton pinPadFourButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadFourButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_nine_button;
      MaterialButton pinPadNineButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadNineButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_one_button;
      MaterialButton pinPadOneButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadOneButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_seven_button;
      MaterialButton pinPadSevenButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadSevenButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_six_button;
      MaterialButton pinPadSixButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadSixButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_three_button;
      MaterialButton pinPadThreeButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadThreeButton == null) {
        break missingId;
      }
      id = R.id.pin_pad_two_button;
      MaterialButton pinPadTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadTwoButton == null) {
        break missingId;
      }
      // Example: if both the one and zero buttons are absent, id holds R.id.pin_pad_one_button at
      // the break, because one is checked before zero, so only one is named.
      id = R.id.pin_pad_zero_button;
      MaterialButton pinPadZeroButton = ViewBindings.findChildViewById(rootView, id);
      if (pinPadZeroButton == null) {
        break missingId;
      }
      // All thirteen lookups succeeded; the root is passed through uncast as a View.
      return new PinPadBinding(rootView, numericButtonsGroup, pinPadBiometricButton, pinPadDeleteButton, pinPadEightButton, pinPadFiveButton, pinPadFourButton, pinPadNineButton, pinPadOneButton, pinPadSevenButton, pinPadSixButton, pinPadThreeButton, pinPadTwoButton, pinPadZeroButton);
    }
    // getResourceName gives the package:type/entry name of the first missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
