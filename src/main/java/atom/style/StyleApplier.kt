/*
 * Template for appliers that read a style through styleableIds: apply calls onBeforeApply, passes
 * each attribute set in the style to applyAttribute, then recycles the TypedArray.
 */
package atom.style

import android.content.Context
import android.content.res.TypedArray
import android.view.View

/**
 * Базовый класс для специфичных применителей стилей.
 * Использует шаблонный метод для чтения и применения атрибутов.
 */
public abstract class StyleApplier<T : View> : StyleApplierContract<T> {
    public abstract val styleableIds: IntArray

    public final override fun apply(styleResId: Int, context: Context) {
        onBeforeApply()
        val attributes: TypedArray = context.obtainStyledAttributes(styleResId, styleableIds)
        val indexCount: Int = attributes.indexCount
        var index = 0

        // getIndex yields the styleable index of each attribute the style actually sets, so unset
        // ones never reach applyAttribute.
        while (index < indexCount) {
            applyAttribute(attributes, attributes.getIndex(index))
            index++
        }
        attributes.recycle()
    }

    public abstract fun applyAttribute(attributes: TypedArray, attr: Int)

    public abstract fun onBeforeApply()
}
