/*
 * Keeps one stored composable lambda for a lazy list item. It shows Progress with 32 dp of top
 * padding, which leaves that space above the indicator.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress

internal object ComposableSingletonsReviewsAndQuestionsListsStateHelperKt {

    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Progress(Modifier.padding(top = 32.dp))
    }
}
