package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavArgs
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.model.FullscreenDialogDTO
import ru.renlero.seller_app.core.navigation.jetpack_navigation.getRoute
import screen.Screen

/** The fullscreen dialog's destination (commonDialogsNavigation); it is opened with [FullscreenDialogDirections]. */
object FullscreenDialogScreen : Screen("fullscreenDialog")

/** The fullscreen dialog's argument, as Safe Args makes it: the dialog to show, under the key `data`. */
class FullscreenDialogArgs(val data: FullscreenDialogDTO) : NavArgs {

    fun toBundle(): Bundle = bundleOf("data" to data)

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FullscreenDialogArgs =
            FullscreenDialogArgs(requireNotNull(bundle.getParcelable<FullscreenDialogDTO>("data")) { "data" })
    }
}

/** Opens [FullscreenDialogScreen] with [data] from any screen (a global action): its id is the destination's. */
class FullscreenDialogDirections(private val data: FullscreenDialogDTO) : NavDirections {

    override val actionId: Int
        get() = NavDestination.createRoute(FullscreenDialogScreen.getRoute()).hashCode()

    override val arguments: Bundle
        get() = FullscreenDialogArgs(data).toBundle()
}
