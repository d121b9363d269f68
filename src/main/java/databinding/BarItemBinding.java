// View binding for layout bar_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Binding for one bar item: month-day text, a ProgressBar and weekday text, found by id beneath a
 * ConstraintLayout root.
 */
public final class BarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView monthDayText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView weekdayText;

  public BarItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView monthDayText, @NonNull ProgressBar progress, @NonNull AppCompatTextView weekdayText) {
    this.rootView = rootView;
    this.monthDayText = monthDayText;
    this.progress = progress;
    this.weekdayText = weekdayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static BarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout params only; the addView below attaches the
    // item once when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The three lookups run in order, and a null result breaks to the throw, so id names the first
    // missing view. For example, with monthDayText found and progress missing, id is
    // R.id.progress.
    missingId: {
      id = R.id.monthDayText;
      TextView monthDayText = ViewBindings.findChildViewById(rootView, id);
      if (monthDayText == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.weekdayText;
      // The assignment casts to AppCompatTextView, so a view of another class under this id throws
      // ClassCastException here.
      AppCompatTextView weekdayText = ViewBindings.findChildViewById(rootView, id);
      if (weekdayText == null) {
        break missingId;
      }
      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new BarItemBinding((ConstraintLayout) rootView, monthDayText, progress, weekdayText);
    }
    // getResourceName turns the id left by the failed lookup into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
