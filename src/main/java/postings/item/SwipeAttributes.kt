/*
 * Sets how one item reacts to swipes: a text id for each side, action width and mode. The left
 * action, left icon and right action are optional and default to null.
 */
package postings.item

import ru.renlero.seller.postings.postings.list.master.presentation.model.PostingSwipeAction
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemMode

data class SwipeAttributes(
    val leftSwipeTextId: Int,
    val rightSwipeTextId: Int,
    val actionWidth: Int,
    val swipeMode: SwipeableItemMode,
    val leftSwipeAction: PostingSwipeAction? = null,
    val leftIconId: Int? = null,
    val rightSwipeAction: PostingSwipeAction? = null
)
