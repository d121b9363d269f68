/*
 * Composable function object that draws an IconButton whose content is circleQuestionIconLambda
 * from `ComposableSingletons$AddNewBarCodeFragmentKt`.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import android.content.Context
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class TitleInfoIconButton(
    private val onAction: (AddNewBarCodeAction) -> Unit,
    private val context: Context,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    @Composable
    override operator fun invoke(p1: Composer, p2: Int) {
        // Nothing is sent while the button is only drawn. A click builds a TitleInfoClick carrying
        // the captured Context and passes it to onAction, so the action's handler gets that
        // Context with the action.
        IconButton(
            onClick = {
                onAction(
                    AddNewBarCodeAction.TitleInfoClick(
                        context = context
                    )
                )
            },
            content = `ComposableSingletons$AddNewBarCodeFragmentKt`.circleQuestionIconLambda
        )
    }
}
