// View binding for layout waterfall_view.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binds the views of waterfall_view: a titleText, a total row of caption, container and text, and
 * four groups named awaitingPackaging, canceled, delivered and delivering. Each group repeats the
 * same seven views with the group name as prefix.
 */
public final class WaterfallBinding implements ViewBinding {
  /**
   * When built by inflate, this is the parent the layout was inflated into. It is kept as plain
   * View so bind needs no cast, and getRoot returns exactly what bind received.
   */
  @NonNull
  public final View rootView;

  /**
   * Each group has a caption TextView, a LinearLayout container, a text TextView and four plain
   * Views named PreStepView, StepView, PostStepView and TotalStepView. This class only stores them
   * and sets nothing on any of them.
   */
  @NonNull
  public final TextView awaitingPackagingCaption;

  @NonNull
  public final LinearLayout awaitingPackagingContainer;

  /**
   * The step views are typed View, so bind accepts any widget carrying these IDs, and callers get
   * no type-specific methods on them without a cast.
   */
  @NonNull
  public final View awaitingPackagingPostStepView;

  @NonNull
  public final View awaitingPackagingPreStepView;

  @NonNull
  public final View awaitingPackagingStepView;

  @NonNull
  public final TextView awaitingPackagingText;

  @NonNull
  public final View awaitingPackagingTotalStepView;

  /**
   * The canceled group repeats the awaitingPackaging pattern field for field. A new group would
   * need the same seven fields, constructor parameters, assignments and lookups.
   */
  @NonNull
  public final TextView canceledCaption;

  @NonNull
  public final LinearLayout canceledContainer;

  @NonNull
  public final View canceledPostStepView;

  @NonNull
  public final View canceledPreStepView;

  @NonNull
  public final View canceledStepView;

  @NonNull
  public final TextView canceledText;

  @NonNull
  public final View canceledTotalStepView;

  /**
   * delivered and delivering differ by only a few letters and are separate groups, each with its
   * own seven IDs, so edits must use the right prefix.
   */
  @NonNull
  public final TextView deliveredCaption;

  @NonNull
  public final LinearLayout deliveredContainer;

  @NonNull
  public final View deliveredPostStepView;

  @NonNull
  public final View deliveredPreStepView;

  @NonNull
  public final View deliveredStepView;

  @NonNull
  public final TextView deliveredText;

  @NonNull
  public final View deliveredTotalStepView;

  @NonNull
  public final TextView deliveringCaption;

  @NonNull
  public final LinearLayout deliveringContainer;

  @NonNull
  public final View deliveringPostStepView;

  @NonNull
  public final View deliveringPreStepView;

  @NonNull
  public final View deliveringStepView;

  @NonNull
  public final TextView deliveringText;

  @NonNull
  public final View deliveringTotalStepView;

  /**
   * titleText and the total row stand apart from the four groups: the total row has a caption,
   * container and text, but no step views.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalCaption;

  @NonNull
  public final LinearLayout totalContainer;

  @NonNull
  public final TextView totalText;

  /**
   * Thirty-three parameters in the same order as bind's lookups. A group's four step views are
   * adjacent View parameters, so swapping two of them, or matching ones across groups, compiles
   * and silently binds the wrong view.
   */
  public WaterfallBinding(@NonNull View rootView, @NonNull TextView awaitingPackagingCaption, @NonNull LinearLayout awaitingPackagingContainer, @NonNull View awaitingPackagingPostStepView, @NonNull View awaitingPackagingPreStepView, @NonNull View awaitingPackagingStepView, @NonNull TextView awaitingPackagingText, @NonNull View awaitingPackagingTotalStepView, @NonNull TextView canceledCaption, @NonNull LinearLayout canceledContainer, @NonNull View canceledPostStepView, @NonNull View canceledPreStepView, @NonNull View canceledStepView, @NonNull TextView canceledText, @NonNull View canceledTotalStepView, @NonNull TextView deliveredCaption, @NonNull LinearLayout deliveredContainer, @NonNull View deliveredPostStepView, @NonNull View deliveredPreStepView, @NonNull View deliveredStepView, @NonNull TextView deliveredText, @NonNull View deliveredTotalStepView, @NonNull TextView deliveringCaption, @NonNull LinearLayout deliveringContainer, @NonNull View deliveringPostStepView, @NonNull View deliveringPreStepView, @NonNull View deliveringStepView, @NonNull TextView deliveringText, @NonNull View deliveringTotalStepView, @NonNull TextView titleText, @NonNull TextView totalCaption, @NonNull LinearLayout totalContainer, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.awaitingPackagingCaption = awaitingPackagingCaption;
    this.awaitingPackagingContainer = awaitingPackagingContainer;
    this.awaitingPackagingPostStepView = awaitingPackagingPostStepView;
    this.awaitingPackagingPreStepView = awaitingPackagingPreStepView;
    this.awaitingPackagingStepView = awaitingPackagingStepView;
    this.awaitingPackagingText = awaitingPackagingText;
    this.awaitingPackagingTotalStepView = awaitingPackagingTotalStepView;
    this.canceledCaption = canceledCaption;
    this.canceledContainer = canceledContainer;
    this.canceledPostStepView = canceledPostStepView;
    this.canceledPreStepView = canceledPreStepView;
    this.canceledStepView = canceledStepView;
    this.canceledText = canceledText;
    this.canceledTotalStepView = canceledTotalStepView;
    this.deliveredCaption = deliveredCaption;
    this.deliveredContainer = deliveredContainer;
    this.deliveredPostStepView = deliveredPostStepView;
    this.deliveredPreStepView = deliveredPreStepView;
    this.deliveredStepView = deliveredStepView;
    this.deliveredText = deliveredText;
    this.deliveredTotalStepView = deliveredTotalStepView;
    this.deliveringCaption = deliveringCaption;
    this.deliveringContainer = deliveringContainer;
    this.deliveringPostStepView = deliveringPostStepView;
    this.deliveringPreStepView = deliveringPreStepView;
    this.deliveringStepView = deliveringStepView;
    this.deliveringText = deliveringText;
    this.deliveringTotalStepView = deliveringTotalStepView;
    this.titleText = titleText;
    this.totalCaption = totalCaption;
    this.totalContainer = totalContainer;
    // Fields are final and set once here, so a binding keeps pointing at the views it was built
    // with; bind again to get references to views from a later inflation.
    this.totalText = totalText;
  }

  /**
   * Returns the parent passed to inflate when built that way, not a view created for this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without parent, since the layout's views are placed straight into it.
   */
  @NonNull
  public static WaterfallBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against Java callers who pass null despite @NonNull, failing with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why bind then searches parent.
    inflater.inflate(R.layout.waterfall_view, parent);
    return bind(parent);
  }

  /**
   * Accepts any root View. Every one of the 32 views must be found below it, or nothing is
   * returned.
   */
  @NonNull
  public static WaterfallBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // id is overwritten before each of the 32 lookups. They run group by group (awaitingPackaging,
    // canceled, delivered, delivering), then titleText and the total row; within a group the order
    // is caption, container, post, pre, step, text, total.
    missingId: {
      id = R.id.awaitingPackagingCaption;
      TextView awaitingPackagingCaption = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingCaption == null) {
        break missingId;
      }
      id = R.id.awaitingPackagingContainer;
      LinearLayout awaitingPackagingContainer = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingContainer == null) {
        break missingId;
      }
      id = R.id.awaitingPackagingPostStepView;
      View awaitingPackagingPostStepView = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingPostStepView == null) {
        break missingId;
      }
      id = R.id.awaitingPackagingPreStepView;
      View awaitingPackagingPreStepView = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingPreStepView == null) {
        break missingId;
      }
      id = R.id.awaitingPackagingStepView;
      View awaitingPackagingStepView = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingStepView == null) {
        break missingId;
      }
      id = R.id.awaitingPackagingText;
      TextView awaitingPackagingText = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingText == null) {
        break missingId;
      }
      id = R.id.awaitingPackagingTotalStepView;
      View awaitingPackagingTotalStepView = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPackagingTotalStepView == null) {
        break missingId;
      }
      // Lookups 8 to 14 cover the canceled group, in the same seven-step order as the group above.
      id = R.id.canceledCaption;
      TextView canceledCaption = ViewBindings.findChildViewById(rootView, id);
      if (canceledCaption == null) {
        break missingId;
      }
      id = R.id.canceledContainer;
      LinearLayout canceledContainer = ViewBindings.findChildViewById(rootView, id);
      if (canceledContainer == null) {
        break missingId;
      }
      id = R.id.canceledPostStepView;
      View canceledPostStepView = ViewBindings.findChildViewById(rootView, id);
      if (canceledPostStepView == null) {
        break missingId;
      }
      id = R.id.canceledPreStepView;
      View canceledPreStepView = ViewBindings.findChildViewById(rootView, id);
      if (canceledPreStepView == null) {
        break missingId;
      }
      id = R.id.canceledStepView;
      View canceledStepView = ViewBindings.findChildViewById(rootView, id);
      if (canceledStepView == null) {
        break missingId;
      }
      id = R.id.canceledText;
      TextView canceledText = ViewBindings.findChildViewById(rootView, id);
      if (canceledText == null) {
        break missingId;
      }
      id = R.id.canceledTotalStepView;
      View canceledTotalStepView = ViewBindings.findChildViewById(rootView, id);
      if (canceledTotalStepView == null) {
        break missingId;
      }
      // Lookups 15 to 21 cover the delivered group.
      id = R.id.deliveredCaption;
      TextView deliveredCaption = ViewBindings.findChildViewById(rootView, id);
      if (deliveredCaption == null) {
        break missingId;
      }
      id = R.id.deliveredContainer;
      LinearLayout deliveredContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveredContainer == null) {
        break missingId;
      }
      id = R.id.deliveredPostStepView;
      View deliveredPostStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredPostStepView == null) {
        break missingId;
      }
      id = R.id.deliveredPreStepView;
      View deliveredPreStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredPreStepView == null) {
        break missingId;
      }
      id = R.id.deliveredStepView;
      View deliveredStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredStepView == null) {
        break missingId;
      }
      // For example, if only deliveredText were missing, the 19 earlier lookups would succeed and
      // this 20th would break with id set to R.id.deliveredText. The 12 views after it would never
      // be looked up, so a second missing view shows up only on the next run.
      id = R.id.deliveredText;
      TextView deliveredText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredText == null) {
        break missingId;
      }
      id = R.id.deliveredTotalStepView;
      View deliveredTotalStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveredTotalStepView == null) {
        break missingId;
      }
      // Lookups 22 to 28 cover the delivering group, whose IDs must not be confused with the
      // delivered ones just above.
      id = R.id.deliveringCaption;
      TextView deliveringCaption = ViewBindings.findChildViewById(rootView, id);
      if (deliveringCaption == null) {
        break missingId;
      }
      id = R.id.deliveringContainer;
      LinearLayout deliveringContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveringContainer == null) {
        break missingId;
      }
      id = R.id.deliveringPostStepView;
      View deliveringPostStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveringPostStepView == null) {
        break missingId;
      }
      id = R.id.deliveringPreStepView;
      View deliveringPreStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveringPreStepView == null) {
        break missingId;
      }
      id = R.id.deliveringStepView;
      View deliveringStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveringStepView == null) {
        break missingId;
      }
      id = R.id.deliveringText;
      TextView deliveringText = ViewBindings.findChildViewById(rootView, id);
      if (deliveringText == null) {
        break missingId;
      }
      id = R.id.deliveringTotalStepView;
      View deliveringTotalStepView = ViewBindings.findChildViewById(rootView, id);
      if (deliveringTotalStepView == null) {
        break missingId;
      }
      // Lookups follow alphabetical ID order, which is why titleText comes after the four groups
      // and just before the total row.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.totalCaption;
      TextView totalCaption = ViewBindings.findChildViewById(rootView, id);
      if (totalCaption == null) {
        break missingId;
      }
      id = R.id.totalContainer;
      LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }
      // totalText is the 32nd and last lookup; only when it is found does the constructor run.
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      // Arguments follow the constructor's order exactly. A view added to the layout needs a
      // field, a parameter, an assignment, a lookup and a slot here, all in the same position.
      return new WaterfallBinding(rootView, awaitingPackagingCaption, awaitingPackagingContainer, awaitingPackagingPostStepView, awaitingPackagingPreStepView, awaitingPackagingStepView, awaitingPackagingText, awaitingPackagingTotalStepView, canceledCaption, canceledContainer, canceledPostStepView, canceledPreStepView, canceledStepView, canceledText, canceledTotalStepView, deliveredCaption, deliveredContainer, deliveredPostStepView, deliveredPreStepView, deliveredStepView, deliveredText, deliveredTotalStepView, deliveringCaption, deliveringContainer, deliveringPostStepView, deliveringPreStepView, deliveringStepView, deliveringText, deliveringTotalStepView, titleText, totalCaption, totalContainer, totalText);
    }
    // getResourceName turns the stored id into package:id/name form, so the message names the ID,
    // such as deliveredText, and not just its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
