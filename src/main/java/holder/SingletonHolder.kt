package holder

import ru.renlero.tracker.attributes.TrackerSettings

/**
 * Makes one instance of [T] on the first [create] (from the argument and the tracker settings) and
 * returns that same instance on every later call; [instance] is null until then.
 */
open class SingletonHolder<T : Any, A>(creator: (A, TrackerSettings) -> T) {

    private var creator: ((A, TrackerSettings) -> T)? = creator

    @Volatile
    var instance: T? = null
        private set

    fun create(arg: A, settings: TrackerSettings): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg, settings).also {
                instance = it
                creator = null
            }
        }
    }
}
