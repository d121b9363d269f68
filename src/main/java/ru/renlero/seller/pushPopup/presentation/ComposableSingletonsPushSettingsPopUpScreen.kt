/*
 * Holds shared composable lambdas for the push settings pop-up: a cross icon with no content
 * description, a negative disclaimer showing the save-error text, and two that render the screen
 * with the default state and a no-op action handler.
 */
package ru.renlero.seller.pushPopup.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.OldDisclaimerContent

public val crossIconLambda: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_m_cross), null) }

public val saveErrorLambda: @Composable () -> Unit = { OldDisclaimerContent(type = DisclaimerType.NEGATIVE, text = stringResource(R.string.push_popup_save_error)) }

public val screenLambda3: @Composable () -> Unit = { PushSettingsPopUpScreen(PushSettingsDefaults.defaultState, {}) }

public val screenLambda4: @Composable () -> Unit = { PushSettingsPopUpScreen(PushSettingsDefaults.defaultState, {}) }
