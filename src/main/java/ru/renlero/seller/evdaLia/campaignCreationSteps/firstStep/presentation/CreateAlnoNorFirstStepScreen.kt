/*
 * Renders the first of three creation steps as a stateless composable, with a navigation bar
 * holding back and info buttons above a body chosen from the view state. Every interaction is
 * forwarded as a CreateAlnoNorFirstStepAction through the single onAction callback, so whoever
 * owns the state decides what each tap does. The body shows a loading shimmer, one of two error
 * panels with retry, or the scrollable form above a bottom bar.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets.FirstStepBottomBar
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets.FirstStepLoadingShimmer
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets.InfoScrollableContent
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

@Suppress("LongMethod")
@Composable
fun CreateAlnoNorFirstStepScreen(
    state: CreateAlnoNorFirstStepViewState,
    onAction: (CreateAlnoNorFirstStepAction) -> Unit
) {
    Box {
        Column(modifier = Modifier.fillMaxSize()) {
            // The subtitle formats the step string with the fixed values 1 and 3. The back arrow
            // sends OnNavigationBackClick and the info icon sends OnInfoClick.
            NavigationBarWithBackIcon(
                title = stringResource(R.string.adv_campaigns_company_creation_title),
                subtitle = stringResource(R.string.adv_campaigns_company_creation_step, 1, 3),
                onArrowBackClick = { onAction.invoke(CreateAlnoNorFirstStepAction.OnNavigationBackClick) },
                content = {
                    IconButton(
                        onClick = { onAction.invoke(CreateAlnoNorFirstStepAction.OnInfoClick) },
                        modifier = Modifier.size(48.dp)
                    ) {
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            )
            Column(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
            ) {
                // Branches are tested top to bottom. A loading flag hides any error, and isError
                // wins over isNoInternetError. If no flag is set and content is null, the body
                // stays empty.
                when {
                    state.isLoading -> {
                        FirstStepLoadingShimmer()
                    }
                    // Both error panels send the same OnRetryClick. They differ only in title and
                    // image.
                    state.isError -> {
                        ErrorMessageWithAction(
                            title = R.string.error_load_data,
                            image = R.drawable.errors2,
                            description = R.string.error_check_connection_and_refresh,
                            buttonText = R.string.error_refresh_label,
                            onClick = { onAction.invoke(CreateAlnoNorFirstStepAction.OnRetryClick) }
                        )
                    }
                    state.isNoInternetError -> {
                        ErrorMessageWithAction(
                            title = R.string.error_no_connection_title,
                            image = R.drawable.errors_wi_fi,
                            description = R.string.error_check_connection_and_refresh,
                            buttonText = R.string.error_refresh_label,
                            onClick = { onAction.invoke(CreateAlnoNorFirstStepAction.OnRetryClick) }
                        )
                    }
                    // The form appears only when all three flags are false and content has
                    // arrived. Validation is passed alongside so the form can mark invalid fields.
                    state.content != null -> {
                        // The weight(1f) modifier lets the form take the height left in the
                        // column, which keeps the bottom bar below it on screen.
                        InfoScrollableContent(
                            modifier = Modifier.weight(1f),
                            onAction = onAction,
                            uiState = state.content,
                            validation = state.validation
                        )

                        FirstStepBottomBar(
                            content = state.content,
                            onAction = onAction
                        )
                    }
                }
            }
        }
    }
}
