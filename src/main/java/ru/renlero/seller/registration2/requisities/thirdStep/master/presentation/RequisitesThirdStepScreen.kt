/*
 * Draws the third of four requisites steps as a stateless form. Text values come from
 * state.content and error messages from state.validation. Each click and edit, and the focus
 * changes of the fields that carry a focus modifier, turn into a RequisitesThirdStepEvent passed
 * to onAction. The screen keeps no field values itself, so typed text appears only after whoever
 * handles onAction supplies a new state and the screen recomposes. A second address block, with
 * keys prefixed FACT_, is composed only while isPostAddressDiffers is true.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidationField
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.widget.RequisitesThirdStepField
import ru.renlero.seller.registration2.steps.presentation.widgets.StepProgressWidget
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.backgroundSecondary
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.RadioButton
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

/**
 * User input leaves this function only through onAction, and everything it shows comes from the
 * state argument. A field that sends an edit event but never receives an updated state keeps
 * showing its old text.
 */
@Composable
fun RequisitesThirdStepScreen(
    state: RequisitesThirdStepViewState,
    onAction: (RequisitesThirdStepEvent) -> Unit,
) {
    // The theme is read once here and used only for the typography of the toggle label in the row
    // below.
    val theme = OzonTheme
    val requisites = state.content
    val errors = state.validation

    // The layout has three parts stacked vertically: the navigation bar at the top, the scrolling
    // form in the middle, and StepProgressWidget pinned at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .backgroundSecondary(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle is formatted with 3 and 4. These match currentStep and stepsCount given to
        // StepProgressWidget at the bottom, so a change to the step numbering has to touch both
        // places.
        NavigationBarWithCloseIcon(
            title = stringResource(R.string.registration_requisites_3_title),
            subtitle = stringResource(R.string.registration_requisites_step_subtitle, 3, 4)
        ) {
            // The trailing lambda passed to the navigation bar reports the bar's action as
            // OnBackClicked.
            onAction(RequisitesThirdStepEvent.OnBackClicked)
        }
        // weight(1F) gives this column whatever height is left between the bar and the progress
        // widget, so both stay on screen. verticalScroll lets the form scroll inside that space,
        // which matters most once the second address block makes it longer.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1F)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            columnSpacerHeight(36.dp)
            // The region is picked from a dropdown rather than typed. It receives only a boolean
            // error flag from regionError, while the text fields below get a resolved error
            // message.
            HintDropDown(
                text = requisites.legalRegion,
                hint = stringResource(R.string.registration_requisites_3_region_hint),
                isError = errors.regionError != null,
                onClick = {
                    onAction(RequisitesThirdStepEvent.OnDismissed)
                },
                modifier = Modifier.onFocusChanged {
                    // Losing focus sends OnFieldLostFocus with the REGION key, so validation can
                    // run for this one field as the user leaves it. Gaining focus sends
                    // OnRetryClicked.
                    if (!it.isFocused) {
                        onAction(
                            RequisitesThirdStepEvent.OnFieldLostFocus(
                                RequisitesThirdStepValidationField.REGION
                            )
                        )
                    } else {
                        onAction(RequisitesThirdStepEvent.OnRetryClicked)
                    }
                }
            )
            columnSpacerHeight(28.dp)
            // City is the one legal-address field whose focus gain sends its own event,
            // OnCityFocused, instead of the OnRetryClicked sent by the street, housing and zip
            // fields.
            HintEditText(
                text = requisites.legalCity,
                hint = stringResource(R.string.registration_requisites_3_city_hint),
                modifier = Modifier.onFocusChanged {
                    // The focus branches are the reverse of the other fields: the focused case
                    // comes first. Losing focus still sends OnFieldLostFocus with the CITY key.
                    if (it.isFocused) {
                        onAction(RequisitesThirdStepEvent.OnCityFocused)
                    } else {
                        onAction(
                            RequisitesThirdStepEvent.OnFieldLostFocus(
                                RequisitesThirdStepValidationField.CITY
                            )
                        )
                    }
                },
                errorText = errors.cityError?.resolveCompose(),
                onTextChange = {
                    onAction(RequisitesThirdStepEvent.OnCityChanged(it))
                }
            )
            // Street follows the common pattern: losing focus validates STREET, each edit sends
            // OnStreetChanged, and a null streetError shows no message.
            RequisitesThirdStepField(
                modifier = Modifier.onFocusChanged {
                    if (!it.isFocused) {
                        onAction(
                            RequisitesThirdStepEvent.OnFieldLostFocus(
                                RequisitesThirdStepValidationField.STREET
                            )
                        )
                    } else {
                        onAction(RequisitesThirdStepEvent.OnRetryClicked)
                    }
                },
                text = requisites.legalStreet,
                hint = stringResource(R.string.registration_requisites_3_street_hint),
                onTextChange = {
                    onAction(RequisitesThirdStepEvent.OnStreetChanged(it))
                },
                errorText = errors.streetError?.resolveCompose(),
            )
            // Housing uses the same focus and edit wiring as street, with the HOUSING key and
            // OnHousingChanged.
            RequisitesThirdStepField(
                modifier = Modifier.onFocusChanged {
                    if (!it.isFocused) {
                        onAction(
                            RequisitesThirdStepEvent.OnFieldLostFocus(
                                RequisitesThirdStepValidationField.HOUSING
                            )
                        )
                    } else {
                        onAction(RequisitesThirdStepEvent.OnRetryClicked)
                    }
                },
                text = requisites.legalHousing,
                hint = stringResource(R.string.registration_requisites_3_housing_hint),
                onTextChange = {
                    onAction(RequisitesThirdStepEvent.OnHousingChanged(it))
                },
                errorText = errors.housingError?.resolveCompose(),
            )
            // Building may be null in the content and is shown as an empty string in that case. It
            // has no focus modifier, so leaving it sends no lost-focus event, although
            // buildingError is still shown when validation sets it.
            RequisitesThirdStepField(
                text = requisites.legalBuilding ?: "",
                hint = stringResource(R.string.registration_requisites_3_building_hint),
                onTextChange = {
                    onAction(RequisitesThirdStepEvent.OnBuildingChanged(it))
                },
                errorText = errors.buildingError?.resolveCompose(),
            )
            // Room is handled like building: a null value is shown as empty, and leaving the field
            // triggers no per-field validation.
            RequisitesThirdStepField(
                text = requisites.legalRoom ?: "",
                hint = stringResource(R.string.registration_requisites_3_room_hint),
                onTextChange = {
                    onAction(RequisitesThirdStepEvent.OnRoomChanged(it))
                },
                errorText = errors.roomError?.resolveCompose(),
            )
            // Zip closes the legal address. Losing focus validates ZIP, and gaining focus sends
            // OnRetryClicked, like street and housing.
            RequisitesThirdStepField(
                modifier = Modifier.onFocusChanged {
                    if (!it.isFocused) {
                        onAction(
                            RequisitesThirdStepEvent.OnFieldLostFocus(
                                RequisitesThirdStepValidationField.ZIP
                            )
                        )
                    } else {
                        onAction(RequisitesThirdStepEvent.OnRetryClicked)
                    }
                },
                text = requisites.legalZip,
                hint = stringResource(R.string.registration_requisites_3_zip_hint),
                onTextChange = {
                    onAction(RequisitesThirdStepEvent.OnZipChanged(it))
                },
                errorText = errors.zipError?.resolveCompose(),
            )
            columnSpacerHeight(36.dp)
            // weight(1F, true) lets the label take all the free width, which pushes the toggle
            // control to the end of the row.
            Row(
                Modifier.fillMaxWidth()
            ) {
                Text(
                    text = stringResource(R.string.registration_requisites_3_post_index_differs),
                    modifier = Modifier.weight(1F, true),
                    style = theme.typography.bodyL
                )
                rowSpacerWidth(10.dp)
                // The checked state is drawn as a 21 dp checkbox image and the unchecked state as
                // a RadioButton with selected set to false. Both send the same
                // OnPostAddressDiffersClicked event, so the toggle changes only if the handler
                // flips isPostAddressDiffers in the next state.
                if (requisites.isPostAddressDiffers) {
                    Image(
                        painter = painterResource(R.drawable.ic_apps_checkbox),
                        contentDescription = null,
                        modifier = Modifier
                            .size(21.dp)
                            .align(Alignment.CenterVertically)
                            // Clickable without ripple indication
                            .composed {
                                // remember needs a composable scope, and composed supplies one
                                // inside a modifier chain. The MutableInteractionSource therefore
                                // survives recompositions instead of being recreated on each one.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true,
                                    onClick = {
                                        onAction(RequisitesThirdStepEvent.OnPostAddressDiffersClicked)
                                    }
                                )
                            }
                    )
                } else {
                    // The start padding of 10 dp adds to the 10 dp spacer before it, so the
                    // unchecked control sits 20 dp from the label while the checked image sits 10
                    // dp away.
                    RadioButton(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 10.dp)
                            // Clickable without ripple indication
                            .composed {
                                // This uses the same remember-in-composed pattern as the checkbox
                                // image, so the interaction source for the unchecked control also
                                // survives recompositions.
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true,
                                    onClick = {
                                        onAction(RequisitesThirdStepEvent.OnPostAddressDiffersClicked)
                                    }
                                )
                            },
                        selected = false
                    )
                }
            }
            // When the flag is false, this whole block leaves composition and its fields are not
            // shown. This screen does not clear their values in the content.
            if (requisites.isPostAddressDiffers) {
                columnSpacerHeight(36.dp)
                // The second region dropdown has no focus modifier, so unlike the legal region it
                // sends no lost-focus event. Its click sends OnPrevClicked, and its error is again
                // only a boolean from factRegionError.
                HintDropDown(
                    text = requisites.factRegion,
                    hint = stringResource(R.string.registration_requisites_3_region_hint),
                    isError = errors.factRegionError != null,
                    onClick = {
                        onAction(RequisitesThirdStepEvent.OnPrevClicked)
                    }
                )
                columnSpacerHeight(28.dp)
                // The second city field mirrors the legal city field, using OnFactCityFocused for
                // focus gain and the FACT_CITY key when focus is lost.
                HintEditText(
                    text = requisites.factCity,
                    hint = stringResource(R.string.registration_requisites_3_city_hint),
                    modifier = Modifier.onFocusChanged {
                        if (it.isFocused) {
                            onAction(RequisitesThirdStepEvent.OnFactCityFocused)
                        } else {
                            onAction(
                                RequisitesThirdStepEvent.OnFieldLostFocus(
                                    RequisitesThirdStepValidationField.FACT_CITY
                                )
                            )
                        }
                    },
                    errorText = errors.factCityError?.resolveCompose(),
                    onTextChange = {
                        onAction(RequisitesThirdStepEvent.OnFactCityChanged(it))
                    }
                )
                // The second street field follows the legal street field, using the FACT_STREET
                // key and OnFactStreetChanged.
                RequisitesThirdStepField(
                    modifier = Modifier.onFocusChanged {
                        if (!it.isFocused) {
                            onAction(
                                RequisitesThirdStepEvent.OnFieldLostFocus(
                                    RequisitesThirdStepValidationField.FACT_STREET
                                )
                            )
                        } else {
                            onAction(RequisitesThirdStepEvent.OnRetryClicked)
                        }
                    },
                    text = requisites.factStreet,
                    hint = stringResource(R.string.registration_requisites_3_street_hint),
                    onTextChange = {
                        onAction(RequisitesThirdStepEvent.OnFactStreetChanged(it))
                    },
                    errorText = errors.factStreetError?.resolveCompose(),
                )
                // The second housing field follows the legal housing field, using the FACT_HOUSING
                // key and OnFactHousingChanged.
                RequisitesThirdStepField(
                    modifier = Modifier.onFocusChanged {
                        if (!it.isFocused) {
                            onAction(
                                RequisitesThirdStepEvent.OnFieldLostFocus(
                                    RequisitesThirdStepValidationField.FACT_HOUSING
                                )
                            )
                        } else {
                            onAction(RequisitesThirdStepEvent.OnRetryClicked)
                        }
                    },
                    text = requisites.factHousing,
                    hint = stringResource(R.string.registration_requisites_3_housing_hint),
                    onTextChange = {
                        onAction(RequisitesThirdStepEvent.OnFactHousingChanged(it))
                    },
                    errorText = errors.factHousingError?.resolveCompose(),
                )
                // As on the legal side, null values for building and room in the second address
                // are shown as empty text, and neither field has a focus modifier.
                RequisitesThirdStepField(
                    text = requisites.factBuilding ?: "",
                    hint = stringResource(R.string.registration_requisites_3_building_hint),
                    onTextChange = {
                        onAction(RequisitesThirdStepEvent.OnFactBuildingChanged(it))
                    },
                    errorText = errors.factBuildingError?.resolveCompose(),
                )
                RequisitesThirdStepField(
                    text = requisites.factRoom ?: "",
                    hint = stringResource(R.string.registration_requisites_3_room_hint),
                    onTextChange = {
                        onAction(RequisitesThirdStepEvent.OnFactRoomChanged(it))
                    },
                    errorText = errors.factRoomError?.resolveCompose(),
                )
                // Unlike the legal zip, the second zip has no focus modifier, so it sends no
                // lost-focus event and can only show an error that validation has already set.
                RequisitesThirdStepField(
                    text = requisites.factZip,
                    hint = stringResource(R.string.registration_requisites_3_zip_hint),
                    onTextChange = {
                        onAction(RequisitesThirdStepEvent.OnFactZipChanged(it))
                    },
                    errorText = errors.factZipError?.resolveCompose(),
                )
                // This trailing spacer exists only inside the conditional block. It leaves room
                // below the last second-address field when that block is shown.
                columnSpacerHeight(20.dp)
            }
        }
        // currentStep 3 and stepsCount 4 must stay in step with the subtitle numbers above. The
        // next button sends OnNextClicked and the previous button sends OnCloseClicked.
        StepProgressWidget(
            currentStep = 3,
            onNextClick = {
                onAction(RequisitesThirdStepEvent.OnNextClicked)
            },
            onPreviousClick = {
                onAction(RequisitesThirdStepEvent.OnCloseClicked)
            },
            stepsCount = 4
        )
    }
}

@Preview
@Composable
private fun RequisitesThirdStepScreenPreview() {
    OzonTheme {

    }
}
