/*
 * Declares storage for tracker events: inserting, loading batches, marking events pending,
 * clearing, and the last sync time. Defaults.pendingCopies builds on loadEvents and saveAll to
 * move a batch into PENDING status.
 */
package app.db.event

import app.cache.PostingCache
import org.joda.time.DateTime
import ru.renlero.tracker.db.entities.DbEvent
import ru.renlero.tracker.db.entities.EventStatus

interface EventDao {

    fun observeIds(): PostingCache<String>
    fun insert(event: DbEvent)
    fun pendingEvents(limit: Int): ArrayList<DbEvent>
    fun loadEvents(limit: Int): ArrayList<DbEvent>
    fun saveAll(events: ArrayList<DbEvent>)
    fun clear()
    fun reset()
    fun getLastSync(): Long
    fun setLastSync(time: DateTime)
    fun countPending(events: List<DbEvent>): Int

    object Defaults {
        /**
         * Loads up to limit events, copies each with status PENDING, saves the copies and returns
         * the same list it passed to saveAll; an empty load saves and returns an empty list.
         */
        fun pendingCopies(dao: EventDao, limit: Int): ArrayList<DbEvent> {
            val toSend = dao.loadEvents(limit)
            val inProcess = ArrayList<DbEvent>(toSend.size)
            for (event in toSend) {
                inProcess.add(event.copy(status = EventStatus.PENDING))
            }
            dao.saveAll(inProcess)
            return inProcess
        }
    }
}
