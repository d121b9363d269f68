// View binding for layout widget_finance_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller.dashboard.master.presentation.view.DashboardContainerView;
import ru.renlero.seller_app.R;

/**
 * Binds layout widget_finance_item: a ConstraintLayout root with amount and period texts, an info
 * button, a LinearLayout container and a DashboardContainerView.
 */
public final class FinanceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * DashboardContainerView comes from package ru.renlero.seller.dashboard.master and is a
   * different type from the DashboardsContainerView used by FbsWarehouseBinding; changing the
   * class in the layout means changing this field and its lookup together.
   */
  @NonNull
  public final DashboardContainerView financeReportContainer;

  /**
   * Typed ImageButton here, while FinanceReportHistoryBinding binds the same R.id.infoButton name
   * as a MaterialButton; both work because each binding searches only its own inflated tree.
   */
  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final LinearLayout moreInfoContainer;

  @NonNull
  public final TextView periodText;

  /**
   * amountText and periodText share a type, so swapping those two arguments still compiles and
   * binds each field to the other view.
   */
  public FinanceItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull DashboardContainerView financeReportContainer, @NonNull ImageButton infoButton, @NonNull LinearLayout moreInfoContainer, @NonNull TextView periodText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.financeReportContainer = financeReportContainer;
    this.infoButton = infoButton;
    this.moreInfoContainer = moreInfoContainer;
    this.periodText = periodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FinanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; the manual addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_finance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in name order: amountText, financeReportContainer, infoButton,
    // moreInfoContainer, periodText. The first missing one stops the search and is the one
    // reported.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.financeReportContainer;
      DashboardContainerView financeReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (financeReportContainer == null) {
        break missingId;
      }
      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.moreInfoContainer;
      LinearLayout moreInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoContainer == null) {
        break missingId;
      }
      id = R.id.periodText;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }
      // Needs a ConstraintLayout root; another root class makes the cast throw ClassCastException.
      return new FinanceItemBinding((ConstraintLayout) rootView, amountText, financeReportContainer, infoButton, moreInfoContainer, periodText);
    }
    // For example, if moreInfoContainer is missing, the three earlier lookups succeed and this
    // message names moreInfoContainer, while periodText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
