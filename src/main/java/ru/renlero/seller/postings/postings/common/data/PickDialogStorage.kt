package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickDialogDTO

/**
 * Holds the pick dialog state until it is cleared.
 */
class PickDialogStorage : Resettable {

    /**
     * Null means no state is held, which is also what clear restores.
     */
    var pickDialogState: NewCommonPickDialogDTO? = null

    override fun clear() {
        pickDialogState = null
    }

    override fun release() {}
}
