/*
 * Describes a snackbar as received in JSON: a required title and trackingInfo map, plus an
 * optional description, ttl, hideAction, tapAction, leftIcon container, timer, small button and
 * rightIcon.
 */
package ru.renlero.android.messenger.blocks.snackbar

import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
internal data class SnackbarDTO(
    val title: String,
    val description: String?,
    val ttl: Long?,
    val hideAction: AtomActionDTO?,
    val tapAction: AtomActionDTO?,
    val leftIcon: IconContainerDTO?,
    val timer: TimerViewDTO?,
    val button: ButtonV3Atom.SmallButton?,
    val rightIcon: Icon?,
    val trackingInfo: Map<String, MessengerTrackingInfo>
)
