/*
 * Immutable display model for one snackbar block, built by the mapper from the decoded DTO. Moshi
 * generates its JSON adapter.
 */
package ru.renlero.android.messenger.blocks.snackbar

import app.chat2.Block
import com.squareup.moshi.JsonClass
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * ttl is in seconds and applies only when timer is null, since a timer's own ttl takes precedence.
 */
@JsonClass(generateAdapter = true)
internal data class SnackbarVO(
    override val blockId: BlockId,
    val title: String,
    val description: String?,
    val ttl: Long?,
    val hideAction: AtomActionDTO?,
    val tapAction: AtomActionDTO?,
    val leftIcon: IconContainer?,
    val timer: TimerViewVO?,
    val button: ButtonV3Atom.SmallButton?,
    val rightIcon: Icon?,
    val trackingInfo: Map<String, MessengerTrackingInfo>,
) : Block
