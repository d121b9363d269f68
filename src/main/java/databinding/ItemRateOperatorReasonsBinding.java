// View binding for layout m_item_rate_operator_reasons.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.renlero.android.uikit.view.atoms.tags.TagAtomView;
import ru.renlero.seller_app.R;

/**
 * Binds m_item_rate_operator_reasons, whose root element is itself a TagAtomView, so the binding
 * exposes one object twice: as rootView and as tagAtomView.
 */
public final class ItemRateOperatorReasonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TagAtomView tagAtomView;

  public ItemRateOperatorReasonsBinding(@NonNull View rootView, @NonNull TagAtomView tagAtomView) {
    this.rootView = rootView;
    this.tagAtomView = tagAtomView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateOperatorReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateOperatorReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ItemRateOperatorReasonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_item_rate_operator_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no child lookup and so never throws the missing-view NullPointerException; the cast
   * to TagAtomView throws ClassCastException instead when the given root is of another type.
   */
  @NonNull
  public static ItemRateOperatorReasonsBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    return new ItemRateOperatorReasonsBinding(rootView, (TagAtomView) rootView);
  }
}
