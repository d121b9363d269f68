package confirmscreen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData

/**
 * The route to the fullscreen confirm dialog: the dialog's data and the name of the screen that
 * asks, as the dialog's arguments.
 */
data class FullscreenConfirmScreen(
    val confirmData: FullscreenConfirmData,
    val screenName: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toFullscreenConfirm

    override val arguments: Bundle
        get() = bundleOf("confirmData" to confirmData, "screenName" to screenName)
}
