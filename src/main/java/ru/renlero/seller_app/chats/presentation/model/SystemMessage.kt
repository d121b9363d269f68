/*
 * Dismissable system item with the same fixed base fields as InfoMessage; not a data class, so it
 * compares by identity.
 */
package ru.renlero.seller_app.chats.presentation.model

import ru.renlero.seller_app.core.utils.epochDateTime
import messagetypes.Dismissable
import messagetypes.SystemItem

class SystemMessage : ChatMessage("0", "", null, epochDateTime(), MessageSource.SYSTEM, false), SystemItem, Dismissable
