package app.returns

import ru.renlero.seller.returns.detail.customerInfo.presentation.CustomerDialogState

/**
 * Both presets take the state's defaults.
 */
object CustomerInfoPresenters {
    val defaultPresenter = CustomerDialogState()

    val alternatePresenter = CustomerDialogState()
}
