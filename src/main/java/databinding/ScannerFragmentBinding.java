// View binding for layout scanner_fragment.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import io.fotoapparat.view.CameraView;
import ru.renlero.seller_app.R;
import ru.renlero.seller_app.scanner.presentation.ScannerPanelView;

/**
 * Binds scanner_fragment under a ConstraintLayout root; its children include a CameraView from the
 * Fotoapparat library and the app's own ScannerPanelView, so the layout must declare those exact
 * classes under their ids.
 */
public final class ScannerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the library's CameraView, so code using the binding can hand it straight to that
   * library without a cast.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rectImage;

  /**
   * Typed as the app's ScannerPanelView, so its own methods are callable on this field without a
   * cast.
   */
  @NonNull
  public final ScannerPanelView statusPanel;

  @NonNull
  public final MaterialToolbar toolbar;

  public ScannerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView, @NonNull ImageButton flashButton, @NonNull ProgressBar progress, @NonNull ImageView rectImage, @NonNull ScannerPanelView statusPanel, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.flashButton = flashButton;
    this.progress = progress;
    this.rectImage = rectImage;
    this.statusPanel = statusPanel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ScannerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached; the check below adds it
    // only on request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like generated view-binding code: each view is looked up
    // once and a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cameraView;
      // findChildViewById returns whatever view has the id and the typed assignment casts it, so a
      // layout that puts another class under cameraView fails here with ClassCastException instead
      // of the missing-view exception.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }
      id = R.id.flashButton;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.rectImage;
      ImageView rectImage = ViewBindings.findChildViewById(rootView, id);
      if (rectImage == null) {
        break missingId;
      }
      id = R.id.statusPanel;
      // Same rule for the custom panel: the element under statusPanel must be a ScannerPanelView
      // or a subclass, or the assignment throws.
      ScannerPanelView statusPanel = ViewBindings.findChildViewById(rootView, id);
      if (statusPanel == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // six lookups have succeeded.
      return new ScannerFragmentBinding((ConstraintLayout) rootView, cameraView, flashButton, progress, rectImage, statusPanel, toolbar);
    }
    // If, say, only flashButton is absent, the lookup of cameraView succeeds, id is
    // R.id.flashButton at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
