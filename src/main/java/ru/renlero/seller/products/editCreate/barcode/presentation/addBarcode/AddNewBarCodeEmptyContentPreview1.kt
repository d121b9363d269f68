/*
 * Invoking this composable renders emptyContentPreviewLambda, held by
 * `ComposableSingletons$AddNewBarCodeFragmentKt`, inside the theme composable.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.renlero.uikit.theme.OzonTheme

internal class AddNewBarCodeEmptyContentPreview1 : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(p1: Composer, p2: Int) {
        // The lambda is passed as the theme's content, so it composes within that theme.
        OzonTheme(content = `ComposableSingletons$AddNewBarCodeFragmentKt`.emptyContentPreviewLambda)
    }
}
