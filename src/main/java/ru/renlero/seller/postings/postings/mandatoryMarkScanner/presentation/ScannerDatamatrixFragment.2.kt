package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import androidx.compose.runtime.Composable

/**
 * Compose entry point that only delegates to ScannerDatamatrixScreenPreview, so it renders the
 * same content.
 */
@Composable
fun ScannerDatamatrixFragmentPreview() {
    ScannerDatamatrixScreenPreview()
}
