/*
 * Preview entry point that delegates to the no-button dialog preview.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import androidx.compose.runtime.Composable

@Composable
@PreviewSellerApp
fun PickRadioDialogFragmentPreview() {
    PickRadioDialogNoButtonPreview()
}
