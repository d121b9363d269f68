/*
 * Property delegate for a selected section index that calls selectSection on the SectionFilterView
 * only when the new value differs from the old one; equal assignments do nothing.
 */
package app.sectionfilter

import cd.b_2
import kotlin.reflect.KProperty
import ru.renlero.seller_app.common.presentation.view.SectionFilterView

internal class ObservableSectionProperty(
    initialValue: Int,
    private val view: SectionFilterView
) : b_2<Int>(initialValue) {
    override fun c(
        oldValue: Int,
        newValue: Int,
        property: KProperty<*>
    ) {
        if (newValue != oldValue) {
            view.selectSection(newValue)
        }
    }
}
