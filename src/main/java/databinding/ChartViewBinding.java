// View binding for layout chart_view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.renlero.seller_app.R;

/**
 * Gives typed access to the views of the chart_view layout, which is inflated straight into a
 * caller-supplied parent rather than as a detached view. That parent then becomes the binding's
 * root. bind resolves twenty-four child ids in a fixed order and constructs the binding only if
 * all are present. The first missing id, in that order, is reported in a NullPointerException.
 * Only the two-argument inflate exists, so the layout cannot be inflated without a container.
 * Because every field is final, one binding describes one parent's view tree and must be rebuilt
 * if that tree is replaced.
 */
public final class ChartViewBinding implements ViewBinding {
  /**
   * Typed as a plain ViewGroup because the root is whatever container was passed to inflate, or
   * the view passed to bind, rather than a view the layout itself declares.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RecyclerView barList;

  @NonNull
  public final TextView currentUnitTypeText;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final TextView deliveredDiffSignText;

  @NonNull
  public final TextView deliveredDiffText;

  @NonNull
  public final TextView deliveredLegendText;

  @NonNull
  public final View deliveredLegendView;

  @NonNull
  public final TextView deliveredSumText;

  @NonNull
  public final TextView emptyStubCaption;

  @NonNull
  public final TextView emptyStubText;

  @NonNull
  public final MaterialButton hintButton;

  @NonNull
  public final TextView orderedDiffSignText;

  @NonNull
  public final TextView orderedDiffText;

  @NonNull
  public final TextView orderedLegendText;

  @NonNull
  public final View orderedLegendView;

  @NonNull
  public final TextView orderedSumText;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together.
   */
  @NonNull
  public final Group scaleGroup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView scaleText1;

  @NonNull
  public final TextView scaleText2;

  @NonNull
  public final TextView scaleText3;

  @NonNull
  public final TextView scaleText4;

  /**
   * Stores the root and the twenty-four child references as given. Only bind checks them for null.
   */
  public ChartViewBinding(@NonNull ViewGroup rootView, @NonNull RecyclerView barList, @NonNull TextView currentUnitTypeText, @NonNull TextView dateRangeText, @NonNull TextView deliveredDiffSignText, @NonNull TextView deliveredDiffText, @NonNull TextView deliveredLegendText, @NonNull View deliveredLegendView, @NonNull TextView deliveredSumText, @NonNull TextView emptyStubCaption, @NonNull TextView emptyStubText, @NonNull MaterialButton hintButton, @NonNull TextView orderedDiffSignText, @NonNull TextView orderedDiffText, @NonNull TextView orderedLegendText, @NonNull View orderedLegendView, @NonNull TextView orderedSumText, @NonNull Group scaleGroup, @NonNull ProgressBar progress, @NonNull TextView errorView, @NonNull TextView unitText, @NonNull TextView scaleText1, @NonNull TextView scaleText2, @NonNull TextView scaleText3, @NonNull TextView scaleText4) {
    this.rootView = rootView;
    this.barList = barList;
    this.currentUnitTypeText = currentUnitTypeText;
    this.dateRangeText = dateRangeText;
    this.deliveredDiffSignText = deliveredDiffSignText;
    this.deliveredDiffText = deliveredDiffText;
    this.deliveredLegendText = deliveredLegendText;
    this.deliveredLegendView = deliveredLegendView;
    this.deliveredSumText = deliveredSumText;
    this.emptyStubCaption = emptyStubCaption;
    this.emptyStubText = emptyStubText;
    this.hintButton = hintButton;
    this.orderedDiffSignText = orderedDiffSignText;
    this.orderedDiffText = orderedDiffText;
    this.orderedLegendText = orderedLegendText;
    this.orderedLegendView = orderedLegendView;
    this.orderedSumText = orderedSumText;
    this.scaleGroup = scaleGroup;
    this.progress = progress;
    this.errorView = errorView;
    this.unitText = unitText;
    this.scaleText1 = scaleText1;
    this.scaleText2 = scaleText2;
    this.scaleText3 = scaleText3;
    this.scaleText4 = scaleText4;
  }

  /**
   * Returns the parent the layout was inflated into, or the view handed directly to bind.
   */
  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent. The layout's views are added to it and it becomes the binding's
   * root, so no detached form exists.
   */
  @NonNull
  public static ChartViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before any inflation work starts, since
    // @NonNull on the parameter is only an annotation and does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not kept
    // because bind is given parent itself.
    inflater.inflate(R.layout.chart_view, parent);
    // Lookups run against parent, so they search all of parent's children, including any it held
    // before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ChartViewBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id holding that lookup's id. For example, if barList and
    // currentUnitTypeText are found but dateRangeText is not, dateRangeText is reported even when
    // later views are missing too.
    missingId: {
      id = R.id.barList;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup.
      RecyclerView barList = ViewBindings.findChildViewById(rootView, id);
      if (barList == null) {
        break missingId;
      }
      id = R.id.currentUnitTypeText;
      TextView currentUnitTypeText = ViewBindings.findChildViewById(rootView, id);
      if (currentUnitTypeText == null) {
        break missingId;
      }
      id = R.id.dateRangeText;
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }
      id = R.id.deliveredDiffSignText;
      TextView deliveredDiffSignText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredDiffSignText == null) {
        break missingId;
      }
      id = R.id.deliveredDiffText;
      TextView deliveredDiffText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredDiffText == null) {
        break missingId;
      }
      id = R.id.deliveredLegendText;
      TextView deliveredLegendText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLegendText == null) {
        break missingId;
      }
      id = R.id.deliveredLegendView;
      View deliveredLegendView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredLegendView == null) {
        break missingId;
      }
      id = R.id.deliveredSumText;
      TextView deliveredSumText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredSumText == null) {
        break missingId;
      }
      id = R.id.emptyStubCaption;
      TextView emptyStubCaption = ViewBindings.findChildViewById(rootView, id);
      if (emptyStubCaption == null) {
        break missingId;
      }
      id = R.id.emptyStubText;
      TextView emptyStubText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStubText == null) {
        break missingId;
      }
      id = R.id.hintButton;
      MaterialButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }
      id = R.id.orderedDiffSignText;
      TextView orderedDiffSignText = ViewBindings.findChildViewById(rootView, id);
      if (orderedDiffSignText == null) {
        break missingId;
      }
      id = R.id.orderedDiffText;
      TextView orderedDiffText = ViewBindings.findChildViewById(rootView, id);
      if (orderedDiffText == null) {
        break missingId;
      }
      id = R.id.orderedLegendText;
      TextView orderedLegendText = ViewBindings.findChildViewById(rootView, id);
      if (orderedLegendText == null) {
        break missingId;
      }
      id = R.id.orderedLegendView;
      View orderedLegendView = ViewBindings.findChildViewById(rootView, id);
      if (orderedLegendView == null) {
        break missingId;
      }
      id = R.id.orderedSumText;
      TextView orderedSumText = ViewBindings.findChildViewById(rootView, id);
      if (orderedSumText == null) {
        break missingId;
      }
      // Resolved like the text views: the Group needs its own id in the layout to be found here.
      id = R.id.scaleGroup;
      Group scaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (scaleGroup == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }
      id = R.id.scaleText1;
      TextView scaleText1 = ViewBindings.findChildViewById(rootView, id);
      if (scaleText1 == null) {
        break missingId;
      }
      id = R.id.scaleText2;
      TextView scaleText2 = ViewBindings.findChildViewById(rootView, id);
      if (scaleText2 == null) {
        break missingId;
      }
      id = R.id.scaleText3;
      TextView scaleText3 = ViewBindings.findChildViewById(rootView, id);
      if (scaleText3 == null) {
        break missingId;
      }
      id = R.id.scaleText4;
      TextView scaleText4 = ViewBindings.findChildViewById(rootView, id);
      if (scaleText4 == null) {
        break missingId;
      }
      // The cast cannot fail here. A root that is not a ViewGroup makes the first lookup return
      // null and ends on the error path instead.
      return new ChartViewBinding((ViewGroup) rootView, barList, currentUnitTypeText, dateRangeText, deliveredDiffSignText, deliveredDiffText, deliveredLegendText, deliveredLegendView, deliveredSumText, emptyStubCaption, emptyStubText, hintButton, orderedDiffSignText, orderedDiffText, orderedLegendText, orderedLegendView, orderedSumText, scaleGroup, progress, errorView, unitText, scaleText1, scaleText2, scaleText3, scaleText4);
    }
    // Builds the error message from the full resource name of the failed id, in package:type/entry
    // form, rather than from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
