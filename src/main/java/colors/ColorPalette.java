package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Colour lookups for the app's resource providers: resolves a colour resource in a context's theme. */
public final class ColorPalette {
  /** Guards the palette's shared state; reading it also makes sure the class is initialized. */
  public static final Object lock = new Object();

  private ColorPalette() {
  }

  public static final class ColorResolver {
    private ColorResolver() {
    }

    /** The colour of colorResId, resolved against the context's theme. */
    public static int resolve(Context context, int colorResId) {
      return ContextCompat.getColor(context, colorResId);
    }
  }
}
