package cache

import ru.renlero.seller.products.editCreate.attrs.presentation.model.AttrsDialogArgs

/**
 * Hands the attribute picker its arguments: the attributes block puts them here before opening the
 * dialog, and the dialog's view model takes them once and clears the holder.
 */
class AttrsDialogArgsRamCache {
    var args: AttrsDialogArgs? = null
}
