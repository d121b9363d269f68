package kotlin.reflect.full;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The app's merged resource helpers for view bindings that its files call as
 * {@code BindingResources.X(binding, ...)}: each reads a resource through the context of the binding's root
 * view. Written in Java: Kotlin sources may not declare classes in a {@code kotlin} package.
 */
public final class BindingResources {

    private BindingResources() {
    }

    /** The context of the binding's root view. */
    public static Context context(ViewBinding binding) {
        return binding.getRoot().getContext();
    }

    /** The colour resource {@code colorRes} as a colour int. */
    public static int getColor(ViewBinding binding, int colorRes) {
        return ContextCompat.getColor(context(binding), colorRes);
    }

    /** The colour resource {@code colorRes} as a colour state list. */
    public static ColorStateList getColorStateList(ViewBinding binding, int colorRes) {
        return ContextCompat.getColorStateList(context(binding), colorRes);
    }

    /** The colour the theme attribute {@code attr} holds, as a colour state list. */
    public static ColorStateList getAttrColorStateList(ViewBinding binding, int attr) {
        Context context = context(binding);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            ColorStateList list = ContextCompat.getColorStateList(context, value.resourceId);
            return list != null ? list : ColorStateList.valueOf(value.data);
        }
        return ColorStateList.valueOf(value.data);
    }

    /** The size of the dimension resource {@code dimenRes} in whole pixels. */
    public static int getDimensionPixelSize(ViewBinding binding, int dimenRes) {
        return context(binding).getResources().getDimensionPixelSize(dimenRes);
    }

    /** The string resource {@code stringRes}, formatted with {@code formatArgs}. */
    public static String getString(ViewBinding binding, int stringRes, Object... formatArgs) {
        return context(binding).getString(stringRes, formatArgs);
    }
}
