/*
 * Models disclaimer content delivered as a side effect, where each variant supplies icon and
 * message resource ids, a disclaimer type and optionally a popup button. ReloadFailedContent
 * defaults to a negative-load disclaimer with a cancel icon and a button carrying
 * DashboardEvent.OnRefreshRequested, and its constructor can override every one of these defaults.
 */
package app.disclaimer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.widgets.DisclaimerType

sealed class DisclaimerState : SideEffect() {
    sealed class DisclaimerContent : DisclaimerState() {

        abstract val iconRes: Int

        abstract val messageRes: Int

        abstract val disclaimerType: DisclaimerType

        /**
         * Defaults to null, so variants without a button need no override.
         */
        open val popupButton: PopupButton?
            get() = null

        class ReloadFailedContent(
            @StringRes
            override val messageRes: Int = R.string.error_reload_failed_message,
            override val disclaimerType: DisclaimerType = DisclaimerType.LOAD_NEGATIVE,
            @DrawableRes
            override val iconRes: Int = R.drawable.ic_m_cancel,
            override val popupButton: PopupButton = PopupButton(
                textId = R.string.error_reload_failed_action_label,
                action = DashboardEvent.OnRefreshRequested
            )
        ) : DisclaimerState.DisclaimerContent()
    }

    data class PopupButton(
        @StringRes val textId: Int,
        /**
         * UI-intent
         */
        val action: DashboardEvent
    )
}
