package cache

import ru.renlero.seller.products.editCreate.media.presentation.model.ErrorVO

/**
 * Hands the media errors to the errors list dialog: the media screen puts them here before opening
 * it, and the dialog takes them once and clears the holder.
 */
class EditCreateErrorsRamCache {
    var errors: List<ErrorVO>? = null
}
