/*
 * Wraps a SharedEventChannel of ActivityResultEvent behind the EventChannel interface, so emit
 * forwards to that channel and eventFlow reads its events back.
 */
package ru.renlero.seller.core.system.activityResult

import activityevents.ActivityResultEvent
import app.events2.EventChannel
import app.events2.SharedEventChannel
import kotlinx.coroutines.flow.SharedFlow

class ActivityResultStream : EventChannel<ActivityResultEvent> {

   /**
    * Kept public because the completion lambdas in this package emit Completed events on it
    * directly instead of going through emit.
    */
   val events: SharedEventChannel<ActivityResultEvent> = SharedEventChannel()

   override val eventFlow: SharedFlow<ActivityResultEvent>
      get() = events.events

   override fun emit(event: ActivityResultEvent) {
      events.emit(event)
   }
}
