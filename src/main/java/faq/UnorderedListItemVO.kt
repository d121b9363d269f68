/*
 * Immutable pairing of a bullet color with the text of one list item.
 */
package faq

import ru.renlero.seller.products.garmeZo.presentation.data.BulletColor

data class UnorderedListItemVO(
    val bulletColor: BulletColor,
    val text: String
)
