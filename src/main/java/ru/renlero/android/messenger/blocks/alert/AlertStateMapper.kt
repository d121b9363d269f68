/*
 * Converts a parsed AlertDTO and its block id into a one-element list holding the AlertVO that the
 * view mapper binds. It converts ttl from seconds to milliseconds, resolves colours to ints and
 * defaults absent buttons to an empty list.
 */
package ru.renlero.android.messenger.blocks.alert

import android.content.Context
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.R
import java.util.concurrent.TimeUnit

class AlertStateMapper(
    private val context: Context,
) : (Any, Any) -> Any {

    override fun invoke(
        state: Any,
        blockId: Any,
    ): Any {
        // These casts throw ClassCastException if the caller passes any other types.
        state as AlertDTO
        blockId as BlockId
        return listOf(
            AlertVO(
                blockId = blockId,
                ttl = state.ttl?.toLong()?.let {
                    // e.g. ttl 30 becomes 30000 ms; a null ttl stays null, so bindView starts no
                    // countdown.
                    TimeUnit.SECONDS.toMillis(it)
                },
                bodyText = state.annotation.body.text,
                bodyTextColor = StyleParser.parseColor(
                    R.color.oz_semantic_accent_alert,
                    context,
                    state.annotation.body.color,
                ),
                backgroundColor = StyleParser.parseColor(
                    R.color.oz_bg_primary,
                    context,
                    state.annotation.backgroundColor,
                ),
                icon = state.annotation.icon,
                buttons = state.annotation.buttons ?: emptyList(),
            ),
        )
    }
}
