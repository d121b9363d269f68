/*
 * Returns, for each word in separatorVisualTransformation.words, the index of its last character
 * in the words joined end to end; word lengths 2 and 3 give [1, 4].
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import kotlin.collections.last

class WordEndIndexes(private val separatorVisualTransformation: SeparatorVisualTransformation) :
  () -> List<Int> {
  override fun invoke() =
    separatorVisualTransformation.words.map { it.length }.runningFold(0) { x, y -> x + y }
      .drop(1).map { it - 1 }
}
