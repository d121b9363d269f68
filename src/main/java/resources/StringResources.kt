package resources

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** The app's merged helpers that its files call as `StringResources.X(...)`. */
object StringResources {

    /** Room's builder of the database [klass] stored in the file [name]. */
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
