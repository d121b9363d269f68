/*
 * Declares a two-step styling contract, with apply reading a style resource through a context and
 * applyToView applying it to a view, and builds the standard composite applier.
 */
package atom.style

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.drawable.ViewDrawableStyle
import ui.layout.attr.MarginAttrsApplier
import ui.layout.attr.PaddingAttrsApplier
import ui.layout.attr.SizeAttrsApplier
import app.text.style.TextAppearanceStyleAttributes
import app.text.style.TextViewStyleAttributes

/**
 * Интерфейс для объектов, способных применять стили к View.
 */
public interface StyleApplierContract<T : View> {
    public abstract fun apply(styleResId: Int, context: Context)

    public abstract fun applyToView(view: T)

    public object DefaultStyleAppliers {
        public fun registerDefaults(
            appliers: MutableList<StyleApplierContract<View>>
        ) {
            appliers.add(MarginAttrsApplier())
            appliers.add(PaddingAttrsApplier())
            appliers.add(SizeAttrsApplier())
            appliers.add(ViewDrawableStyle())
        }

        // The two text appliers are added after the four from registerDefaults, and the composite
        // runs its list in order, so those four always run first.
        public fun createDefault(): CompositeStyleApplier<View> {
            val appliers = arrayListOf<StyleApplierContract<View>>()
            DefaultStyleAppliers.registerDefaults(appliers)
            appliers.add(TextViewStyleAttributes<TextView>())
            appliers.add(TextAppearanceStyleAttributes<TextView>())
            return CompositeStyleApplier(appliers)
        }
    }
}
