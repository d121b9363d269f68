/*
 * Declares the Room access methods for the PushStatus table: batch insert, full read, clear,
 * count, and single-row update and delete, all suspending.
 */
package pushstatus.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.renlero.seller_app.notifications.data.model.status.PushStatusEvent

@Dao
interface PushStatusDao {
    /**
     * On a key clash the stored row is replaced, so inserting an event again overwrites it instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg pushStatusEvent: PushStatusEvent)

    @Query("SELECT * FROM PushStatus")
    suspend fun getAll(): List<PushStatusEvent>

    @Query("DELETE FROM PushStatus")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM PushStatus")
    suspend fun count(): Int?

    @Update
    suspend fun update(pushStatusEvent: PushStatusEvent)

    @Delete
    suspend fun delete(pushStatusEvent: PushStatusEvent)


}
