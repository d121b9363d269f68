/*
 * Binding messages: bind sends Bound and Rebind when it enters composition, and Unbound when it is
 * disposed.
 */
package ru.renlero.seller.core.tea.lifecycle

import mvi.Event

sealed interface LifecycleEvent : Event {
    object IdleEvent : LifecycleEvent
    object BoundEvent : LifecycleEvent
    object UnboundEvent : LifecycleEvent
    object RebindEvent : LifecycleEvent
}
