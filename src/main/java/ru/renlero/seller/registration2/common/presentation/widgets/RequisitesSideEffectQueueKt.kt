/*
 * Shows queued requisites errors as swipeable notifications, one per error, with an icon picked by
 * the kind of error. The caller owns the snapshot list. Each notification removes its own error
 * from that list when it is dismissed, and because the list is snapshot state, the change triggers
 * recomposition.
 */
package ru.renlero.seller.registration2.common.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import registration3.RequisitesError
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.sideEffectQueue
import ru.renlero.seller_app.core.ui.compose.widget.SwipeableBradeLinContainer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Notification

@Composable
fun RequisitesSideEffectQueue(effectsList: SnapshotStateList<RequisitesError>) {
    sideEffectQueue<RequisitesError>(effectsList, RequisitesError::class) { effect ->
        // Horizontal padding of 8, vertical padding left at its default
        val modifier = AppUtils.paddingSymmetric(Modifier, 8.0f, 0.0f, 2)
        // Uses List.remove, which drops the first element equal to this effect from the shared
        // list.
        val onDismiss: () -> Unit = { effectsList.remove(effect) }
        // The key is the error's uuid, which ties the container to that specific error rather than
        // to its position in the list.
        SwipeableBradeLinContainer(
            modifier = modifier,
            onDismiss = onDismiss,
            key = effect.uuid,
            content = {
                val text = effect.message.asString()
                var iconId: Int

                when (effect) {
                    is RequisitesError.InternetError -> {
                        // A connectivity error shows the Wi-Fi icon.
                        iconId = R.drawable.ic_m_wifi
                    }
                    is RequisitesError.UpdateError -> {
                        // An update failure shows the exclamation icon. Both kinds of error use
                        // the negative text tint.
                        iconId = R.drawable.ic_m_exclamation
                    }
                }

                Notification(
                    icon = iconId,
                    iconTint = OzonTheme.colors.ozTextNegative,
                    text = text
                )
            }
        )
    }
}
