// View binding for layout widget_item.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.renlero.seller_app.R;

/**
 * Holds the three child views of widget_item, looked up once by bind, so callers reach them
 * through fields instead of searching the tree again; rootView is the layout's LinearLayout root.
 */
public final class WidgetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView widgetLabel;

  @NonNull
  public final SwitchCompat widgetSwitch;

  public WidgetItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView widgetLabel, @NonNull SwitchCompat widgetSwitch) {
    this.rootView = rootView;
    this.list = list;
    this.widgetLabel = widgetLabel;
    this.widgetSwitch = widgetSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so parent receives root
    // only when asked; passing parent still lets the inflater give root layout params that suit
    // it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree for every required view before a binding is returned.
    return bind(root);
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first view
    // that was not found; only the return inside the block skips the throw below.
    missingId: {
      id = R.id.list;
      // findChildViewById gives null when no view with this id is found under rootView, which
      // sends control to the throw.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.widgetLabel;
      TextView widgetLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetLabel == null) {
        break missingId;
      }
      id = R.id.widgetSwitch;
      SwitchCompat widgetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetSwitch == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WidgetItemBinding((LinearLayout) rootView, list, widgetLabel, widgetSwitch);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing switch shows
    // up by the name widgetSwitch rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
