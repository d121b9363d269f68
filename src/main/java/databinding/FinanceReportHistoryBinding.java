// View binding for layout finance_report_history.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Binds the finance_report_history layout: a toolbar, a pull-to-refresh container, a scroll view,
 * progress and error views, three RecyclerViews and many label and value text views. Every one
 * must be present under the root or bind throws, so adding a view to the layout means adding a
 * field, a constructor parameter, a lookup and a constructor argument, kept in the same order.
 */
public final class FinanceReportHistoryBinding implements ViewBinding {
  /**
   * Kept as a plain View, and bind passes it without a cast, so this layout's root may be of any
   * view class.
   */
  @NonNull
  public final View rootView;

  /**
   * allOrdersText and allReturnsText come first in the alphabetical lookup order, so a layout
   * missing either one fails before any other view is checked.
   */
  @NonNull
  public final TextView allOrdersText;

  @NonNull
  public final TextView allReturnsText;

  /**
   * Fields ending in LabelText sit next to a field with the same stem ending in Text, as
   * assemblyDeliveryFeeLabelText and assemblyDeliveryFeeText do; both are required, so removing
   * only the label from the layout still makes bind throw.
   */
  @NonNull
  public final TextView assemblyDeliveryFeeLabelText;

  @NonNull
  public final TextView assemblyDeliveryFeeText;

  @NonNull
  public final TextView backHighwayReturnsLabelText;

  @NonNull
  public final TextView backHighwayReturnsText;

  @NonNull
  public final TextView backLogisticsReturnsLabelText;

  @NonNull
  public final TextView backLogisticsReturnsText;

  @NonNull
  public final TextView buyerTransfersLabelText;

  @NonNull
  public final TextView buyerTransfersText;

  @NonNull
  public final TextView buyersDeliveryFeeLabelText;

  @NonNull
  public final TextView buyersDeliveryFeeText;

  @NonNull
  public final TextView buyoutReturnsLabelText;

  @NonNull
  public final TextView buyoutReturnsText;

  /**
   * cancelReturnsText has no matching LabelText field, so it is bound on its own like
   * allOrdersText and ordersText.
   */
  @NonNull
  public final TextView cancelReturnsText;

  /**
   * claimCompensationList is one of three RecyclerViews here, with list and servicesList; this
   * class sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView claimCompensationList;

  @NonNull
  public final TextView commissionReturnsText;

  @NonNull
  public final TextView compensationText;

  @NonNull
  public final TextView compensationTitleText;

  @NonNull
  public final TextView compensationTransfersLabelText;

  @NonNull
  public final TextView compensationTransfersText;

  /**
   * contentScrollView is a NestedScrollView; a different scrolling class under this id fails the
   * implied cast in bind.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView deliveryOrdersText;

  @NonNull
  public final TextView deliveryReturnsLabelText;

  @NonNull
  public final TextView deliveryReturnsText;

  /**
   * errorView is typed View, so the lookup accepts any view class under R.id.errorView, and
   * callers reach only View methods on it without a cast of their own.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final TextView fbsDeliveryOrdersLabelText;

  @NonNull
  public final TextView fbsDeliveryOrdersText;

  /**
   * The separators are typed View, so any view class under their ids is accepted; their
   * alphabetical order puts fifthSeparatorView before forthSeparatorView in bind, and
   * sixthSeparatorView much later.
   */
  @NonNull
  public final View fifthSeparatorView;

  @NonNull
  public final View forthSeparatorView;

  @NonNull
  public final TextView highwayDeliveryFeeLabelText;

  @NonNull
  public final TextView highwayDeliveryFeeText;

  /**
   * Typed MaterialButton here, while FinanceItemBinding binds the same R.id.infoButton name as an
   * ImageButton; each binding searches only its own tree, so the shared name does not clash.
   */
  @NonNull
  public final MaterialButton infoButton;

  /**
   * R.id.list is the same constant FailedPostingsShipmentBinding uses for its RecyclerView; the
   * two bindings never search each other's views.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView logisticsDeliveryFeeLabelText;

  @NonNull
  public final TextView logisticsDeliveryFeeText;

  @NonNull
  public final TextView mileDeliveryFeeLabelText;

  @NonNull
  public final TextView mileDeliveryFeeText;

  @NonNull
  public final TextView orderCommissionOrdersText;

  @NonNull
  public final TextView ordersText;

  @NonNull
  public final TextView periodBeginBalanceText;

  @NonNull
  public final TextView periodEndBalanceText;

  @NonNull
  public final TextView periodPayoutLabelText;

  @NonNull
  public final TextView periodPayoutText;

  @NonNull
  public final TextView periodPickText;

  /**
   * progress is a ProgressBar; the binding holds the reference and sets no state on it.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * refresh is a SwipeRefreshLayout found below rootView, so it is never the root itself;
   * findChildViewById searches only the root's children and their subtrees.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView refundReturnsLabelText;

  @NonNull
  public final TextView refundReturnsText;

  @NonNull
  public final TextView refundTransfersLabelText;

  @NonNull
  public final TextView refundTransfersText;

  @NonNull
  public final TextView returnsText;

  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final TextView servicesText;

  @NonNull
  public final TextView servicesTitleText;

  @NonNull
  public final View sixthSeparatorView;

  /**
   * A MaterialToolbar is required; a plain Toolbar under R.id.toolbar fails the implied cast
   * during bind.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView transfersText;

  @NonNull
  public final TextView transfersTitleText;

  @NonNull
  public final TextView unclaimedReturnsLabelText;

  /**
   * unclaimedReturnsText is the last field and the last lookup, so reaching it in bind means every
   * earlier view was found.
   */
  @NonNull
  public final TextView unclaimedReturnsText;

  /**
   * Almost every parameter is a TextView, so swapping two arguments compiles and silently binds
   * each field to the other view; the order must follow the field list exactly, as the call at the
   * end of bind does.
   */
  public FinanceReportHistoryBinding(@NonNull View rootView, @NonNull TextView allOrdersText, @NonNull TextView allReturnsText, @NonNull TextView assemblyDeliveryFeeLabelText, @NonNull TextView assemblyDeliveryFeeText, @NonNull TextView backHighwayReturnsLabelText, @NonNull TextView backHighwayReturnsText, @NonNull TextView backLogisticsReturnsLabelText, @NonNull TextView backLogisticsReturnsText, @NonNull TextView buyerTransfersLabelText, @NonNull TextView buyerTransfersText, @NonNull TextView buyersDeliveryFeeLabelText, @NonNull TextView buyersDeliveryFeeText, @NonNull TextView buyoutReturnsLabelText, @NonNull TextView buyoutReturnsText, @NonNull TextView cancelReturnsText, @NonNull RecyclerView claimCompensationList, @NonNull TextView commissionReturnsText, @NonNull TextView compensationText, @NonNull TextView compensationTitleText, @NonNull TextView compensationTransfersLabelText, @NonNull TextView compensationTransfersText, @NonNull NestedScrollView contentScrollView, @NonNull TextView deliveryOrdersText, @NonNull TextView deliveryReturnsLabelText, @NonNull TextView deliveryReturnsText, @NonNull View errorView, @NonNull TextView fbsDeliveryOrdersLabelText, @NonNull TextView fbsDeliveryOrdersText, @NonNull View fifthSeparatorView, @NonNull View forthSeparatorView, @NonNull TextView highwayDeliveryFeeLabelText, @NonNull TextView highwayDeliveryFeeText, @NonNull MaterialButton infoButton, @NonNull RecyclerView list, @NonNull TextView logisticsDeliveryFeeLabelText, @NonNull TextView logisticsDeliveryFeeText, @NonNull TextView mileDeliveryFeeLabelText, @NonNull TextView mileDeliveryFeeText, @NonNull TextView orderCommissionOrdersText, @NonNull TextView ordersText, @NonNull TextView periodBeginBalanceText, @NonNull TextView periodEndBalanceText, @NonNull TextView periodPayoutLabelText, @NonNull TextView periodPayoutText, @NonNull TextView periodPickText, @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout refresh, @NonNull TextView refundReturnsLabelText, @NonNull TextView refundReturnsText, @NonNull TextView refundTransfersLabelText, @NonNull TextView refundTransfersText, @NonNull TextView returnsText, @NonNull RecyclerView servicesList, @NonNull TextView servicesText, @NonNull TextView servicesTitleText, @NonNull View sixthSeparatorView, @NonNull MaterialToolbar toolbar, @NonNull TextView transfersText, @NonNull TextView transfersTitleText, @NonNull TextView unclaimedReturnsLabelText, @NonNull TextView unclaimedReturnsText) {
    this.rootView = rootView;
    this.allOrdersText = allOrdersText;
    this.allReturnsText = allReturnsText;
    this.assemblyDeliveryFeeLabelText = assemblyDeliveryFeeLabelText;
    this.assemblyDeliveryFeeText = assemblyDeliveryFeeText;
    this.backHighwayReturnsLabelText = backHighwayReturnsLabelText;
    this.backHighwayReturnsText = backHighwayReturnsText;
    this.backLogisticsReturnsLabelText = backLogisticsReturnsLabelText;
    this.backLogisticsReturnsText = backLogisticsReturnsText;
    this.buyerTransfersLabelText = buyerTransfersLabelText;
    this.buyerTransfersText = buyerTransfersText;
    this.buyersDeliveryFeeLabelText = buyersDeliveryFeeLabelText;
    this.buyersDeliveryFeeText = buyersDeliveryFeeText;
    this.buyoutReturnsLabelText = buyoutReturnsLabelText;
    this.buyoutReturnsText = buyoutReturnsText;
    this.cancelReturnsText = cancelReturnsText;
    this.claimCompensationList = claimCompensationList;
    this.commissionReturnsText = commissionReturnsText;
    this.compensationText = compensationText;
    this.compensationTitleText = compensationTitleText;
    this.compensationTransfersLabelText = compensationTransfersLabelText;
    this.compensationTransfersText = compensationTransfersText;
    this.contentScrollView = contentScrollView;
    this.deliveryOrdersText = deliveryOrdersText;
    this.deliveryReturnsLabelText = deliveryReturnsLabelText;
    this.deliveryReturnsText = deliveryReturnsText;
    this.errorView = errorView;
    this.fbsDeliveryOrdersLabelText = fbsDeliveryOrdersLabelText;
    this.fbsDeliveryOrdersText = fbsDeliveryOrdersText;
    this.fifthSeparatorView = fifthSeparatorView;
    this.forthSeparatorView = forthSeparatorView;
    this.highwayDeliveryFeeLabelText = highwayDeliveryFeeLabelText;
    this.highwayDeliveryFeeText = highwayDeliveryFeeText;
    this.infoButton = infoButton;
    this.list = list;
    this.logisticsDeliveryFeeLabelText = logisticsDeliveryFeeLabelText;
    this.logisticsDeliveryFeeText = logisticsDeliveryFeeText;
    this.mileDeliveryFeeLabelText = mileDeliveryFeeLabelText;
    this.mileDeliveryFeeText = mileDeliveryFeeText;
    this.orderCommissionOrdersText = orderCommissionOrdersText;
    this.ordersText = ordersText;
    this.periodBeginBalanceText = periodBeginBalanceText;
    this.periodEndBalanceText = periodEndBalanceText;
    this.periodPayoutLabelText = periodPayoutLabelText;
    this.periodPayoutText = periodPayoutText;
    this.periodPickText = periodPickText;
    this.progress = progress;
    this.refresh = refresh;
    this.refundReturnsLabelText = refundReturnsLabelText;
    this.refundReturnsText = refundReturnsText;
    this.refundTransfersLabelText = refundTransfersLabelText;
    this.refundTransfersText = refundTransfersText;
    this.returnsText = returnsText;
    this.servicesList = servicesList;
    this.servicesText = servicesText;
    this.servicesTitleText = servicesTitleText;
    this.sixthSeparatorView = sixthSeparatorView;
    this.toolbar = toolbar;
    this.transfersText = transfersText;
    this.transfersTitleText = transfersTitleText;
    this.unclaimedReturnsLabelText = unclaimedReturnsLabelText;
    this.unclaimedReturnsText = unclaimedReturnsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceReportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceReportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent only supplies layout params during inflation; the root is not added to it.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FinanceReportHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root instead of the parent;
    // attaching by hand needs a non-null parent, else addView throws NullPointerException.
    View root = inflater.inflate(R.layout.finance_report_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceReportHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of field name, and the first failure breaks out of this
    // block, so the exception names the alphabetically first missing view. If both periodPickText
    // and toolbar were absent, periodPickText would be reported and toolbar never searched.
    missingId: {
      id = R.id.allOrdersText;
      // Each lookup walks the subtree under rootView again, so calling bind repeatedly on the same
      // root repeats all of this work; the returned binding can be kept instead.
      TextView allOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (allOrdersText == null) {
        break missingId;
      }
      id = R.id.allReturnsText;
      TextView allReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (allReturnsText == null) {
        break missingId;
      }
      id = R.id.assemblyDeliveryFeeLabelText;
      TextView assemblyDeliveryFeeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (assemblyDeliveryFeeLabelText == null) {
        break missingId;
      }
      id = R.id.assemblyDeliveryFeeText;
      TextView assemblyDeliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (assemblyDeliveryFeeText == null) {
        break missingId;
      }
      id = R.id.backHighwayReturnsLabelText;
      TextView backHighwayReturnsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (backHighwayReturnsLabelText == null) {
        break missingId;
      }
      id = R.id.backHighwayReturnsText;
      TextView backHighwayReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (backHighwayReturnsText == null) {
        break missingId;
      }
      id = R.id.backLogisticsReturnsLabelText;
      TextView backLogisticsReturnsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (backLogisticsReturnsLabelText == null) {
        break missingId;
      }
      id = R.id.backLogisticsReturnsText;
      TextView backLogisticsReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (backLogisticsReturnsText == null) {
        break missingId;
      }
      id = R.id.buyerTransfersLabelText;
      TextView buyerTransfersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (buyerTransfersLabelText == null) {
        break missingId;
      }
      id = R.id.buyerTransfersText;
      TextView buyerTransfersText = ViewBindings.findChildViewById(rootView, id);
      if (buyerTransfersText == null) {
        break missingId;
      }
      id = R.id.buyersDeliveryFeeLabelText;
      TextView buyersDeliveryFeeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (buyersDeliveryFeeLabelText == null) {
        break missingId;
      }
      id = R.id.buyersDeliveryFeeText;
      TextView buyersDeliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (buyersDeliveryFeeText == null) {
        break missingId;
      }
      id = R.id.buyoutReturnsLabelText;
      TextView buyoutReturnsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (buyoutReturnsLabelText == null) {
        break missingId;
      }
      id = R.id.buyoutReturnsText;
      TextView buyoutReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (buyoutReturnsText == null) {
        break missingId;
      }
      id = R.id.cancelReturnsText;
      TextView cancelReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (cancelReturnsText == null) {
        break missingId;
      }
      id = R.id.claimCompensationList;
      // The RecyclerView type is inferred from the assignment; a view of another class under this
      // id throws ClassCastException here instead of reaching the null check.
      RecyclerView claimCompensationList = ViewBindings.findChildViewById(rootView, id);
      if (claimCompensationList == null) {
        break missingId;
      }
      id = R.id.commissionReturnsText;
      TextView commissionReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (commissionReturnsText == null) {
        break missingId;
      }
      id = R.id.compensationText;
      TextView compensationText = ViewBindings.findChildViewById(rootView, id);
      if (compensationText == null) {
        break missingId;
      }
      id = R.id.compensationTitleText;
      TextView compensationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (compensationTitleText == null) {
        break missingId;
      }
      id = R.id.compensationTransfersLabelText;
      TextView compensationTransfersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (compensationTransfersLabelText == null) {
        break missingId;
      }
      id = R.id.compensationTransfersText;
      TextView compensationTransfersText = ViewBindings.findChildViewById(rootView, id);
      if (compensationTransfersText == null) {
        break missingId;
      }
      id = R.id.contentScrollView;
      // Like every lookup here, a null result jumps straight to the throw, with id naming
      // R.id.contentScrollView.
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }
      id = R.id.deliveryOrdersText;
      TextView deliveryOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrdersText == null) {
        break missingId;
      }
      id = R.id.deliveryReturnsLabelText;
      TextView deliveryReturnsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryReturnsLabelText == null) {
        break missingId;
      }
      id = R.id.deliveryReturnsText;
      TextView deliveryReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryReturnsText == null) {
        break missingId;
      }
      id = R.id.errorView;
      // Typed View, so this lookup can fail only by finding nothing under R.id.errorView, never by
      // a class mismatch.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.fbsDeliveryOrdersLabelText;
      TextView fbsDeliveryOrdersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (fbsDeliveryOrdersLabelText == null) {
        break missingId;
      }
      id = R.id.fbsDeliveryOrdersText;
      TextView fbsDeliveryOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (fbsDeliveryOrdersText == null) {
        break missingId;
      }
      id = R.id.fifthSeparatorView;
      // Looked up before forthSeparatorView because of alphabetical order, so if both separators
      // are missing, fifthSeparatorView is the one reported.
      View fifthSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (fifthSeparatorView == null) {
        break missingId;
      }
      id = R.id.forthSeparatorView;
      View forthSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (forthSeparatorView == null) {
        break missingId;
      }
      id = R.id.highwayDeliveryFeeLabelText;
      TextView highwayDeliveryFeeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (highwayDeliveryFeeLabelText == null) {
        break missingId;
      }
      id = R.id.highwayDeliveryFeeText;
      TextView highwayDeliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (highwayDeliveryFeeText == null) {
        break missingId;
      }
      id = R.id.infoButton;
      // The inferred MaterialButton type means an ImageButton under R.id.infoButton, as in
      // widget_finance_item, would fail the cast in this layout.
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.list;
      // If several children share R.id.list, the one findViewById reaches first is bound and the
      // others are ignored.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.logisticsDeliveryFeeLabelText;
      TextView logisticsDeliveryFeeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsDeliveryFeeLabelText == null) {
        break missingId;
      }
      id = R.id.logisticsDeliveryFeeText;
      TextView logisticsDeliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsDeliveryFeeText == null) {
        break missingId;
      }
      id = R.id.mileDeliveryFeeLabelText;
      TextView mileDeliveryFeeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (mileDeliveryFeeLabelText == null) {
        break missingId;
      }
      id = R.id.mileDeliveryFeeText;
      TextView mileDeliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (mileDeliveryFeeText == null) {
        break missingId;
      }
      id = R.id.orderCommissionOrdersText;
      TextView orderCommissionOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (orderCommissionOrdersText == null) {
        break missingId;
      }
      id = R.id.ordersText;
      TextView ordersText = ViewBindings.findChildViewById(rootView, id);
      if (ordersText == null) {
        break missingId;
      }
      id = R.id.periodBeginBalanceText;
      TextView periodBeginBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (periodBeginBalanceText == null) {
        break missingId;
      }
      id = R.id.periodEndBalanceText;
      TextView periodEndBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (periodEndBalanceText == null) {
        break missingId;
      }
      id = R.id.periodPayoutLabelText;
      TextView periodPayoutLabelText = ViewBindings.findChildViewById(rootView, id);
      if (periodPayoutLabelText == null) {
        break missingId;
      }
      id = R.id.periodPayoutText;
      TextView periodPayoutText = ViewBindings.findChildViewById(rootView, id);
      if (periodPayoutText == null) {
        break missingId;
      }
      id = R.id.periodPickText;
      TextView periodPickText = ViewBindings.findChildViewById(rootView, id);
      if (periodPickText == null) {
        break missingId;
      }
      id = R.id.progress;
      // The ProgressBar is searched only after every earlier lookup succeeded, so a missing
      // progress view can hide behind a missing periodPickText.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.refresh;
      // refresh must be a descendant of rootView and not the root itself, since the search starts
      // from the root's children.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }
      id = R.id.refundReturnsLabelText;
      TextView refundReturnsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (refundReturnsLabelText == null) {
        break missingId;
      }
      id = R.id.refundReturnsText;
      TextView refundReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (refundReturnsText == null) {
        break missingId;
      }
      id = R.id.refundTransfersLabelText;
      TextView refundTransfersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (refundTransfersLabelText == null) {
        break missingId;
      }
      id = R.id.refundTransfersText;
      TextView refundTransfersText = ViewBindings.findChildViewById(rootView, id);
      if (refundTransfersText == null) {
        break missingId;
      }
      id = R.id.returnsText;
      TextView returnsText = ViewBindings.findChildViewById(rootView, id);
      if (returnsText == null) {
        break missingId;
      }
      id = R.id.servicesList;
      // servicesList precedes servicesText and servicesTitleText because L sorts before T,
      // matching the field order in the constructor.
      RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
      if (servicesList == null) {
        break missingId;
      }
      id = R.id.servicesText;
      TextView servicesText = ViewBindings.findChildViewById(rootView, id);
      if (servicesText == null) {
        break missingId;
      }
      id = R.id.servicesTitleText;
      TextView servicesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitleText == null) {
        break missingId;
      }
      id = R.id.sixthSeparatorView;
      View sixthSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (sixthSeparatorView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // A plain Toolbar under R.id.toolbar fails here with ClassCastException, not with the
      // missing-view message.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.transfersText;
      TextView transfersText = ViewBindings.findChildViewById(rootView, id);
      if (transfersText == null) {
        break missingId;
      }
      id = R.id.transfersTitleText;
      TextView transfersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (transfersTitleText == null) {
        break missingId;
      }
      id = R.id.unclaimedReturnsLabelText;
      TextView unclaimedReturnsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedReturnsLabelText == null) {
        break missingId;
      }
      id = R.id.unclaimedReturnsText;
      // Once unclaimedReturnsText is found, no break is left and control reaches the return with
      // every local set.
      TextView unclaimedReturnsText = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedReturnsText == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order one for one; rootView is passed uncast,
      // matching its View field type.
      return new FinanceReportHistoryBinding(rootView, allOrdersText, allReturnsText, assemblyDeliveryFeeLabelText, assemblyDeliveryFeeText, backHighwayReturnsLabelText, backHighwayReturnsText, backLogisticsReturnsLabelText, backLogisticsReturnsText, buyerTransfersLabelText, buyerTransfersText, buyersDeliveryFeeLabelText, buyersDeliveryFeeText, buyoutReturnsLabelText, buyoutReturnsText, cancelReturnsText, claimCompensationList, commissionReturnsText, compensationText, compensationTitleText, compensationTransfersLabelText, compensationTransfersText, contentScrollView, deliveryOrdersText, deliveryReturnsLabelText, deliveryReturnsText, errorView, fbsDeliveryOrdersLabelText, fbsDeliveryOrdersText, fifthSeparatorView, forthSeparatorView, highwayDeliveryFeeLabelText, highwayDeliveryFeeText, infoButton, list, logisticsDeliveryFeeLabelText, logisticsDeliveryFeeText, mileDeliveryFeeLabelText, mileDeliveryFeeText, orderCommissionOrdersText, ordersText, periodBeginBalanceText, periodEndBalanceText, periodPayoutLabelText, periodPayoutText, periodPickText, progress, refresh, refundReturnsLabelText, refundReturnsText, refundTransfersLabelText, refundTransfersText, returnsText, servicesList, servicesText, servicesTitleText, sixthSeparatorView, toolbar, transfersText, transfersTitleText, unclaimedReturnsLabelText, unclaimedReturnsText);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form, so the message shows which view of finance_report_history is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
