/*
 * Message sent to the store when the observed lifecycle reaches onCreate.
 */
package ru.renlero.seller.core.tea.lifecycle

import mvi.Event

object CreateEvent : Event
