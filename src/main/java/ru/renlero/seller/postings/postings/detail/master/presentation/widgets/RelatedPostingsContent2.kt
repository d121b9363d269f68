/*
 * Matches the first related-postings content, but it builds the Box modifier with SizeKt.g instead
 * of SizeKt.h and passes RelatedPostingsLambda2 as the event callback.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.postings.postings.detail.master.presentation.postingDetailStateMock
import ru.renlero.uikit.theme.OzonTheme

internal val RelatedPostingsContent2: @Composable () -> Unit = {
    Box(SizeKt.g(Modifier).background(OzonTheme.colors.ozBgPrimary)) {
        val posting = postingDetailStateMock().posting
        // The !! fails with a NullPointerException when the mock state carries no posting.
        RelatedPostingsWidget(posting!!.relatedPostingNumbers, RelatedPostingsLambda2)
    }
}
