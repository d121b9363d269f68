/*
 * Holds four shared composable lambdas that form two identical pairs. In each pair, an item lambda
 * renders DetailProductsWidget with mock posting state and an event handler that discards every
 * event. The outer lambda of the pair shows a LazyColumn with the theme's primary background
 * colour and passes that item lambda to the list scope. lambda2 uses lambda1 and lambda4 uses
 * lambda3, so both outer lambdas build the same screen under different group keys.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.Modifier
import z7.UiHelpers
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailStateMockKt
import ru.renlero.uikit.theme.OzonTheme

object `ComposableSingletons$DetailProductsWidgetKt` {
    /**
     * Item lambda that takes a LazyItemScope it does not use; the mask 0x51 compared with 16
     * decides whether the composer may skip this item.
     */
    @kotlin.jvm.JvmField
    val lambda1: ComposableLambdaImpl = a_2.c(
        777432007,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Mock state with all four flags false and 15 as the last argument; the lambda
                // passed as handler ignores its PostingDetailEvent, so events have no effect.
                DetailProductsWidgetKt.DetailProductsWidget(
                    Modifier,
                    PostingDetailStateMockKt.postingDetailStateMock(false, false, false, false, 15),
                    { _: PostingDetailEvent -> },
                    composer,
                    390,
                    0,
                )
            }
        },
        false,
    )

    @kotlin.jvm.JvmField
    val lambda2: ComposableLambdaImpl = a_2.c(
        2076158259,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Only the modifier, the content lambda and the composer are set; every other
                // argument is passed as null or false.
                LazyDslKt.LazyColumn(
                    UiHelpers.background(
                        SizeKt.g(Modifier),
                        OzonTheme.getColors(composer, 8).ozBgPrimary,
                    ),
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    { listScope: LazyListScope ->
                        LazyListScope.e(listScope, null, null, lambda1, 3)
                    },
                    composer,
                    100663296,
                    254,
                )
            }
        },
        false,
    )

    /**
     * Copy of lambda1 under its own group key; lambda4 uses it as its item content.
     */
    @kotlin.jvm.JvmField
    val lambda3: ComposableLambdaImpl = a_2.c(
        2015424438,
        { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                DetailProductsWidgetKt.DetailProductsWidget(
                    Modifier,
                    PostingDetailStateMockKt.postingDetailStateMock(false, false, false, false, 15),
                    { _: PostingDetailEvent -> },
                    composer,
                    390,
                    0,
                )
            }
        },
        false,
    )

    /**
     * Same list as lambda2 but with lambda3 as item content, so the two lists are kept as separate
     * composition groups.
     */
    @kotlin.jvm.JvmField
    val lambda4: ComposableLambdaImpl = a_2.c(
        -991171894,
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                LazyDslKt.LazyColumn(
                    UiHelpers.background(
                        SizeKt.g(Modifier),
                        OzonTheme.getColors(composer, 8).ozBgPrimary,
                    ),
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    { listScope: LazyListScope ->
                        LazyListScope.e(listScope, null, null, lambda3, 3)
                    },
                    composer,
                    100663296,
                    254,
                )
            }
        },
        false,
    )
}
