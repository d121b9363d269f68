/*
 * Renders the organization-data step with preview content state and ignores every action.
 */
package ru.renlero.seller.registration2.steps.presentation.widgets

import androidx.compose.runtime.Composable

internal val `lambda-1`: @Composable () -> Unit = {
    RegistrationOrganizationDataStep(
        state = StepProgressPreviewStates.contentState,
        onAction = {}
    )
}
