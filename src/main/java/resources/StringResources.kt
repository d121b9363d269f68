package resources

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.room.Room
import androidx.room.RoomDatabase

/** The app's merged helpers that its files call as `StringResources.X(...)`. */
object StringResources {

    /** Room's builder of the database [klass] stored in the file [name]. */
    @JvmStatic
    fun <T : RoomDatabase> databaseBuilder(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)

    /** The string [id] from the current composition's resources. */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** The string [id] from the current composition's resources (the name the promos screens call). */
    @JvmStatic
    @Composable
    @ReadOnlyComposable
    fun getString(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)
}

/** The string [id] from the current composition's resources, called as a top-level function. */
@Composable
@ReadOnlyComposable
fun stringResource(@StringRes id: Int): String = StringResources.stringResource(id)
