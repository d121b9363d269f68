/*
 * Base class that gives subclasses a captured Context and its Resources, for resolving colors,
 * pixel dimensions and the theme's accent color.
 */
package ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import colors.ColorPalette;
import ru.renlero.seller_app.R;

public abstract class ResourceProvider {
    public final Context context;
    public final Resources resources;

    public ResourceProvider(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    public final int resolveInt(int colorResId) {
        // Ensures ColorPalette is initialized before resolving.
        Object lock = ColorPalette.lock;
        return ColorPalette.ColorResolver.resolve(context, colorResId);
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels with rounding, and a nonzero
     * dimension never comes out below one pixel.
     */
    public final int getDimensionPixels(int dimenResId) {
        return this.resources.getDimensionPixelSize(dimenResId);
    }

    public final int getAccentColor() {
        TypedValue typedValue = new TypedValue();
        Context context = this.context;
        int[] attrsArray = {R.attr.colorAccent};
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, attrsArray);
        // Index 0 is colorAccent, the only attribute requested; 0 is returned when it has no color
        // value.
        int color = typedArray.getColor(0, 0);
        // Recycling returns the TypedArray for reuse, so it must not be read after this line.
        typedArray.recycle();
        return color;
    }
}
