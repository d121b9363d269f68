/*
 * Wraps a mutable ArrayList of chat blocks as a single value.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import app.chat2.ChatBlock

data class WidgetsContainer(val items: ArrayList<ChatBlock>)
