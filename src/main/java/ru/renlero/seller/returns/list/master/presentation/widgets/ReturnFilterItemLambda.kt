/*
 * A shared filter-item callback object that accepts a ReturnFilterItemVO and ignores it.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO

internal object ReturnFilterItemLambda : (ReturnFilterItemVO) -> Unit {
    override fun invoke(it: ReturnFilterItemVO) {
    }
}
