package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambda singletons used by the related postings widget.
object `ComposableSingletons$RelatedPostingsWidgetKt` {
    /**
     * The keys differ per lambda. Both are untracked and built once at class load.
     */
    @JvmField
    val lambda1 = composableLambdaInstance(-2070233935, false, RelatedPostingsContent1)

    @JvmField
    val lambda2 = composableLambdaInstance(717849852, false, RelatedPostingsContent2)
}
