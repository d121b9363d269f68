/*
 * Exposes the screen preview at package level by delegating straight to ReturnDetailScreenPreview.
 */
package ru.renlero.seller.returns.detail.master.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.detail.master.presentation.widgets.ReturnDetailScreenPreview

@Composable
fun ReturnDetailFragmentPreview() {
    ReturnDetailScreenPreview()
}
