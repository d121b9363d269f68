/*
 * Holds the current page, and @Volatile makes each write visible to other threads.
 */
package app.tracking

import ru.renlero.tracker.sendEvent.Page

class PageTracker {
  @Volatile
  var currentPage: Page? = null
}
