// View binding for layout m_block_cell.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import ru.renlero.seller_app.R;

/**
 * Binds m_block_cell: a LinearLayout root holding a SwitchMaterial and a title TextView, both
 * required for binding to succeed.
 */
public final class MBlockCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial cellSwitchMaterial;

  @NonNull
  public final TextView cellTitleTv;

  public MBlockCellBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial cellSwitchMaterial, @NonNull TextView cellTitleTv) {
    this.rootView = rootView;
    this.cellSwitchMaterial = cellSwitchMaterial;
    this.cellTitleTv = cellTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MBlockCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the root LinearLayout are not applied until the
    // caller adds the view somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MBlockCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static MBlockCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attachToParent true the view is appended as
    // the parent's last child through addView.
    View root = inflater.inflate(R.layout.m_block_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MBlockCellBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    // The switch is looked up before the title, so when both are missing the exception reports
    // cellSwitchMaterial; id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.cellSwitchMaterial;
      SwitchMaterial cellSwitchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (cellSwitchMaterial == null) {
        break missingId;
      }
      id = R.id.cellTitleTv;
      TextView cellTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleTv == null) {
        break missingId;
      }
      // Both children exist at this point; the root cast throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new MBlockCellBinding((LinearLayout) rootView, cellSwitchMaterial, cellTitleTv);
    }
    // The message carries the full resource name, for example package:id/cellTitleTv when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
