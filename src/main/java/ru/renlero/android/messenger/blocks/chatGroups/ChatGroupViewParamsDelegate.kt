/*
 * Sizes chat groups from the screen width and dimension resources. Three groups share the row when
 * they fit; otherwise each takes the minimum width and scrolling is enabled. Each value is lazy
 * and computed once.
 */
package ru.renlero.android.messenger.blocks.chatGroups

import android.content.Context
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.R
import util.lazyNone

internal class ChatGroupViewParamsDelegate(private val context: Context) {

    private val screenWidth = context.resources.displayMetrics.widthPixels
    private val minGroupWidth =
        AppUtils.dimensionPixelSize(
            R.dimen.m_min_chat_group_width, context
        )

    val shouldEnableGroupsScroll = lazyNone { !isGroupsFitScreen.value }

    private val isGroupsFitScreen = lazyNone {
        // The fit test needs strict excess: with width 1080, minimum 300 and offsets 80, 1080 >
        // 980, so the groups fit.
        context.resources.displayMetrics.widthPixels > (minGroupWidth * 3) + offsetsSum.value
    }

    val calculatedGroupWidth = lazyNone {
        // With those numbers each group is (1080 - 80) / 3 = 333 pixels, since integer division
        // drops the remainder.
        if (isGroupsFitScreen.value) {
            (screenWidth - offsetsSum.value) / 3
        } else minGroupWidth
    }

    private val offsetsSum = lazyNone {
        // Padding is counted for both sides, and spacing is doubled for the two gaps between three
        // groups.
        val paddingOffset = AppUtils.dimensionPixelSize(R.dimen.m_chat_groups_horizontal_padding, context) * 2
        val spacingOffset = AppUtils.dimensionPixelSize(R.dimen.m_chat_groups_spacing, context) * 2
        paddingOffset + spacingOffset
    }
}
