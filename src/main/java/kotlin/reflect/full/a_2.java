package kotlin.reflect.full;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The app's merged resource helpers for view bindings that its files call as
 * {@code a_2.X(binding, ...)}: each reads a resource through the context of the binding's root
 * view. Written in Java: Kotlin sources may not declare classes in a {@code kotlin} package.
 */
public final class a_2 {

    private a_2() {
    }

    /** The context of the binding's root view. */
    public static Context N(ViewBinding binding) {
        return binding.getRoot().getContext();
    }

    /** The colour resource {@code colorRes} as a colour int. */
    public static int K(ViewBinding binding, int colorRes) {
        return ContextCompat.getColor(N(binding), colorRes);
    }

    /** The colour resource {@code colorRes} as a colour state list. */
    public static ColorStateList L(ViewBinding binding, int colorRes) {
        return ContextCompat.getColorStateList(N(binding), colorRes);
    }

    /** The colour the theme attribute {@code attr} holds, as a colour state list. */
    public static ColorStateList M(ViewBinding binding, int attr) {
        Context context = N(binding);
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            ColorStateList list = ContextCompat.getColorStateList(context, value.resourceId);
            return list != null ? list : ColorStateList.valueOf(value.data);
        }
        return ColorStateList.valueOf(value.data);
    }

    /** The size of the dimension resource {@code dimenRes} in whole pixels. */
    public static int O(ViewBinding binding, int dimenRes) {
        return N(binding).getResources().getDimensionPixelSize(dimenRes);
    }

    /** The string resource {@code stringRes}, formatted with {@code formatArgs}. */
    public static String U(ViewBinding binding, int stringRes, Object... formatArgs) {
        return N(binding).getString(stringRes, formatArgs);
    }
}
