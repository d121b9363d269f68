/*
 * Pairs an action's title with its time as displayable text.
 */
package product.price.edit

import app.core.time.UiText

data class ActionsVO(
    val title: String,
    val actionTime: UiText,
)
