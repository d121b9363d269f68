package app.returns

import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogState

/**
 * Both presets are built with fromPostingRequest = false and take the state's defaults for
 * everything else.
 */
object CustomerInfoPresenters {
    val defaultPresenter = CustomerDialogState(
        fromPostingRequest = false
    )

    val alternatePresenter = CustomerDialogState(
        fromPostingRequest = false
    )
}
