/*
 * Gives this fragment a design-time preview by rendering the shared multi-select screen preview.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectScreenPreview

@Composable
@Preview
private fun PostingMassSelectFragmentPreview() {
    PostingMultiSelectScreenPreview()
}
