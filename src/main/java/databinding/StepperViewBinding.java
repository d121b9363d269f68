// View binding for layout stepper_view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * rootView is the parent the stepper_view children were inflated into. It is typed as plain View,
 * so bind accepts any root without a cast.
 */
public final class StepperViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final ImageButton plusButton;

  public StepperViewBinding(@NonNull View rootView, @NonNull TextView countText, @NonNull ImageButton minusButton, @NonNull ImageButton plusButton) {
    this.rootView = rootView;
    this.countText = countText;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because Java callers can pass null despite @NonNull,
    // and this layout is bound only through the parent it is inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so bind is handed parent
    // and searches it for countText and the two buttons.
    inflater.inflate(R.layout.stepper_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StepperViewBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups go countText, minusButton, plusButton. id tracks the current one, so a break reports
    // the first missing: a missing minusButton is named even if plusButton is missing too.
    missingId: {
      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.minusButton;
      ImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }
      id = R.id.plusButton;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }
      return new StepperViewBinding(rootView, countText, minusButton, plusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
