/*
 * Renders the organization list screen with default state and a handler that ignores every action.
 */
package ru.renlero.seller.registration.organizationList.presentation

import androidx.compose.runtime.Composable

internal val ComposableSingletons_screenContentLambda: (@Composable () -> Unit) =
    {
        OrganizationListScreen(
            state = OrganizationListViewState(),
            onAction = {},
        )
    }
