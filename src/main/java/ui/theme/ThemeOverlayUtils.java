/*
 * Wraps a context with the materialThemeOverlay resolved from a view's attributes and style, then
 * layers any theme attribute on top; the original context comes back when no overlay is set or it
 * already carries that overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import compat.view.ThemeWrapperContext;

import ru.renlero.seller_app.R;

public final class ThemeOverlayUtils {

  public static final int[] themeAttrs = {
      android.R.attr.theme, R.attr.theme
  };
  public static final int[] overlayAttrs = {
      R.attr.materialThemeOverlay
  };

  public static Context wrapWithOverlay(
          Context originalContext,
          AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = originalContext.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    // 0 means no overlay was given.
    int themeOverlayId = a.getResourceId(0, 0);
    a.recycle();

    boolean hasOverlay = false;
    if (originalContext instanceof ThemeWrapperContext) {
      // Skips rewrapping when the context is already a wrapper for this same overlay.
      hasOverlay = ((ThemeWrapperContext) originalContext).themeResource == themeOverlayId;
    }

    if (themeOverlayId != 0 && !hasOverlay) {
      ThemeWrapperContext contextThemeWrapper = new ThemeWrapperContext(originalContext, themeOverlayId);
      // Retrieve custom "theme" attribute, if set.
      a = originalContext.obtainStyledAttributes(attrs, themeAttrs);
      int theme = a.getResourceId(0, 0);
      int appTheme = a.getResourceId(1, 0);
      a.recycle();

      // Prioritize android:theme over R.attr.theme.
      if (theme == 0) {
        theme = appTheme;
      }

      if (theme != 0) {
        // force is true, so the view's theme values replace those of the overlay.
        contextThemeWrapper.getTheme().applyStyle(theme, true);
      }

      return contextThemeWrapper;
    }

    return originalContext;
  }
}
