/*
 * Handles a tap on the scanner icon by requesting camera permission, then either navigating to the
 * scanner screen or adding a permission-denied snackbar to the state.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import android.Manifest
import app.posting.screen.ScannerScreen
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

internal suspend fun PostingListViewModel.scannerIconClicked() {
    val permissionResult = permissionsRepository.requestPermission(Manifest.permission.CAMERA, false)
    if (permissionResult.isGranted) {
        router.navigateTo(ScannerScreen.asDestination())
    } else {
        // On denial the user stays on this screen and only sees the snackbar.
        setViewState(
            currentState().withSnackbar(
                PostingSideEffectFactory.createCameraPermissionDeniedError()
            )
        )
    }
}
