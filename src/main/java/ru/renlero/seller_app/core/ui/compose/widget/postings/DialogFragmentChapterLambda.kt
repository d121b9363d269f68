/*
 * Renders a single DialogFragmentChapter with fixed sample title text.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.runtime.Composable

val chapterLambda: @Composable () -> Unit = {
    DialogFragmentChapter(
        text = "BIG TITLE"
    )
}
