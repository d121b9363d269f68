/*
 * One click listener serves two screens: kind chooses the action, and target, owner and payload
 * are cast to the types that action needs.
 */
package ru.renlero.android.messenger.blocks.chat.old

import android.view.View
import app.chat2.ItemInfo
import ru.renlero.android.messenger.blocks.rateoperator.RateVO
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateReasonsAdapter
import ru.renlero.android.uikit.view.atoms.tags.TagAtomView

// kind 0 opens a chat; any other kind toggles a rate reason tag
internal class ClickListener(private val kind: Int, private val target: Any, private val owner: Any, private val payload: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The chat row's click sends the chat uri, the item key and the chat id to the view
            // holder's dispatcher.
            0 -> (target as ChatViewHolder).eventHolder.dispatcher.dispatch(
                (owner as ChatVO).chatBaseInfoVO.uri,
                (payload as ItemInfo).key(),
                owner.chatBaseInfoVO.chatId
            )
            else -> {

                // The reason set is updated from the tag's state before it is flipped, so a
                // selected tag loses its reason and then shows as unselected.
                if ((target as TagAtomView).isSelected) {
                    (owner as RateReasonsAdapter).selectedReasons.remove(payload as RateVO.ReasonVO)
                } else {
                    (owner as RateReasonsAdapter).selectedReasons.add(payload as RateVO.ReasonVO)
                }
                target.isSelected = !target.isSelected
            }
        }
    }

}
