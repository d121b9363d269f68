package compat.view;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context wrapper with a theme overlay applied on top of its base context's theme (AppCompat's
 * ContextThemeWrapper); themeResource keeps the overlay it was built with, so callers can tell
 * whether a context already carries that overlay.
 */
public class ThemeWrapperContext extends ContextThemeWrapper {
  public final int themeResource;

  public ThemeWrapperContext(Context base, int themeResource) {
    super(base, themeResource);
    this.themeResource = themeResource;
  }
}
