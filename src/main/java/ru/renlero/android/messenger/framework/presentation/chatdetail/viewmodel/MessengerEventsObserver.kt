/*
 * Collects messenger bus events inside the chat view model and dispatches each one by type. Toasts
 * become alert items in updateMessageEvent, block updates rewrite both the main list and the
 * adapter items, and button clicks are matched to a known messenger action by id. Suspending work
 * such as sending a message or a report is started with viewModelScope.launch, so the collector
 * can go on taking events while it runs. View tracking shares the trackingEventKeys map with the
 * rest of the view model. The function suspends until the bus flow completes, so the caller must
 * run it in its own coroutine.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import actionparams.asFlashbarDTO
import actionparams.requireParam
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlinx.coroutines.launch
import messengerevents.MessengerEvents
import ru.renlero.android.messenger.blocks.alert.AlertFactory
import ru.renlero.android.messenger.framework.navigation.action.MessengerActions
import ru.renlero.android.messenger.framework.presentation.chatdetail.ChatNavigationEvent
import ru.renlero.android.messenger.framework.presentation.models.ReportContent
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.seller_app.R

internal suspend fun ChatViewModelImpl.observeMessengerEvents() {
    messengerEventBus.events.collect { event: MessengerEvents ->
        when (event) {
            is MessengerEvents.ToastEvent -> {
                // The alert is built from the event's text, icon and duration and is appended as
                // an item of updateMessageEvent rather than shown directly.
                updateMessageEvent.addItems(
                    alertFactory.createAlert(
                        text = event.text,
                        icon = event.icon,
                        duration = event.duration,
                    ),
                )
            }

            is MessengerEvents.SnackbarErrorEvent -> {
                // All handling of error snackbars is left to pendingMessagesController.
                pendingMessagesController.handleEvent(event)
            }

            is MessengerEvents.UpdateBlocks -> {
                // The same reducer is applied twice, once to the listItems snapshot and once to
                // the current updateMessageEvent items, so that both lists receive the update.
                val items = listItems
                updateList(ListEnds.i2(blockUpdateReducer.reduce(event, items)))
                updateAdapterItems(
                    blockUpdateReducer.reduce(event, updateMessageEvent.state.value.items),
                )
            }

            is MessengerEvents.OnSendMessage -> {
                // Launched in its own coroutine so that sending does not block the collector from
                // taking later events.
                viewModelScope.launch {
                    onSendMessageClicked(event.text)
                }
            }

            is MessengerEvents.RemoveBlock -> {
                updateMessageEvent.removeItem(event.id)
            }

            is MessengerEvents.OnButtonClickedAction -> {
                val actionId = event.action.id
                val atomAction = event.action.atomAction
                val action = event.action.action
                // The action id is compared with every MessengerActions entry. An unknown id gives
                // null, and that case is handled only for the external button id; any other
                // unknown id is ignored.
                when (MessengerActions.values().firstOrNull { it.id == actionId }) {
                    null -> {
                        if (event.action.id == MessengerActions.External.ON_EXTERNAL_BUTTON_CLICK.id) {
                            // The external button carries no link to follow
                            if (atomAction?.link.isNullOrEmpty()) {
                                // This alert appears only when the external button's link is null
                                // or empty, and it is shown for 5000 ms, which is five seconds.
                                updateMessageEvent.addItems(
                                    alertFactory.createAlert(
                                        id = "button_alert",
                                        text = R.string.messenger_error_click_chat_button,
                                        icon = R.drawable.ic_m_danger,
                                        duration = 5000L,
                                    ),
                                )
                            }
                        }
                    }

                    // URL and deeplink actions take the same branch.
                    MessengerActions.OPEN_URL_ACTION, MessengerActions.OPEN_DEEPLINK -> {
                        appsFlowDispatcher.openWebview()
                    }

                    // The app-info and app-logs actions both run the same handler in a new
                    // coroutine.
                    MessengerActions.SEND_APP_INFO_ACTION -> {
                        viewModelScope.launch {
                            handleOnTelroTroClickAction(atomAction, AlertFactory)
                        }
                    }

                    MessengerActions.SEND_APP_LOGS_ACTION -> {
                        viewModelScope.launch {
                            handleOnTelroTroClickAction(atomAction, AlertFactory)
                        }
                    }

                    MessengerActions.SCROLL_TO_UNREAD_MESSAGE -> {
                        // A non-Click action, null params or a missing unread-message id all leave
                        // targetId null, so nothing scrolls. For example, params without that key
                        // do nothing.
                        val button = action as? Action.Click
                        val params = button?.params
                        val targetId = params?.get(MessengerActions.Params.UNREAD_MESSAGE_ID.id)
                        if (targetId != null) {
                            scrollAlert(targetId)
                        }
                    }

                    MessengerActions.CHAT_MESSAGE_COUNTER_CLICKED -> {
                        viewModelScope.launch {
                            handleOnMsgCounterClickedAction(atomAction)
                        }
                    }

                    // These five actions differ only in the navigation event passed to openReport.
                    MessengerActions.TERMS_AND_CONDITIONS -> {
                        openReport(ChatNavigationEvent.TermsAndConditions)
                    }

                    MessengerActions.DELIVERY_AND_PAYMENT -> {
                        openReport(ChatNavigationEvent.DeliveryAndPayment)
                    }

                    MessengerActions.APPLICATION_RULES -> {
                        openReport(ChatNavigationEvent.ApplicationRules)
                    }

                    MessengerActions.PRIVACY_POLICY -> {
                        openReport(ChatNavigationEvent.PrivacyPolicy)
                    }

                    MessengerActions.RETURN_RULES -> {
                        openReport(ChatNavigationEvent.ReturnRules)
                    }

                    MessengerActions.REPORT -> {
                        // Unlike the other branches, a non-Click action or null params here throws
                        // an IllegalStateException from checkNotNull, so no report is opened.
                        val click = checkNotNull(action as? Action.Click) {
                            "Unable to map report content from $action"
                        }
                        val params = checkNotNull(click.params) {
                            "Unable to map params to ${ReportContent::class.w()}"
                        }
                        val title = requireParam<String>("text_report_title", params)
                        val message = requireParam<String>("text_report_message", params)
                        val confirmButton = requireParam<String>("text_report_confirm_button", params)
                        // The action stored in the report is a CUSTOM DTO. It reuses the click
                        // value, is tagged with the REPORT id and carries only the chat_guid and
                        // company_id params.
                        val reportParams = AtomActionDTO(
                            type = AtomActionDTO.Behavior.CUSTOM,
                            value = click.value,
                            action = MessengerActions.REPORT.id,
                            params = a0_2.K0(
                                "chat_guid" to requireParam<String>("chat_guid", params),
                                "company_id" to requireParam<String>("company_id", params),
                            ),
                        )

                        // All report texts come from the click params; the success and error texts
                        // become success and error bradelin DTOs.
                        val report = ReportContent(
                            title = title,
                            message = message,
                            actionName = confirmButton,
                            action = reportParams,
                            successDto = requireParam<String>("text_report_success_message", params)
                                .asFlashbarDTO(
                                    isSuccess = true,
                                ),
                            errorDto = requireParam<String>("text_report_error_message", params)
                                .asFlashbarDTO(
                                    isSuccess = false,
                                ),
                        )

                        openReport(ChatNavigationEvent.Report(report))
                    }

                    MessengerActions.SendChatReport -> {
                        // Both this action and the TSK offer status action pass the whole event
                        // action to their suspending handler in a new coroutine.
                        viewModelScope.launch { sendReport(action = event.action) }
                    }

                    MessengerActions.UPDATE_TSK_OFFER_STATUS -> {
                        viewModelScope.launch { acceptPolitics(action = event.action) }
                    }

                    MessengerActions.APPLICATION_SETTINGS -> {
                        // Opening application settings is signalled by a synthetic
                        // SnackbarErrorEvent with an empty map and both flags true. It goes
                        // through the same controller as real snackbar errors.
                        pendingMessagesController.handleEvent(
                            MessengerEvents.SnackbarErrorEvent(emptyMap(), true, true),
                        )
                    }

                    else -> Unit
                }
            }

            is MessengerEvents.TrackView -> {
                // Only the "view" entry of the event map counts, and events without it are
                // ignored.
                event.trackEvent["view"]?.let { trackEvent ->
                    // Each view is tracked only once per key
                    if (!trackingEventKeys.containsKey(trackEvent.key)) {
                        trackingEventKeys[trackEvent.key] = trackEvent
                        // The key is recorded even when mamTracker is null, so that view is not
                        // tracked later even after a tracker exists.
                        mamTracker?.let { tracker ->
                            AppUtils.j1(tracker, mapOf("view" to trackEvent))
                        }
                    }
                }
            }

            is MessengerEvents.TrackClick -> {
                // Unlike views, clicks are not deduplicated and are sent on every event; when
                // mamTracker is null nothing is sent.
                event.trackEvent["click"]?.let { trackEvent ->
                    mamTracker?.trackClickEvents(
                        mapOf("click" to trackEvent).filterKeys { it != "view" },
                    )
                }
            }
        }
    }
}
