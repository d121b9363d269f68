package androidx.lifecycle

/**
 * The app's live data holder that view models publish states and events through: [j] sets the
 * value and notifies the active observers.
 */
open class w_2<T> : MutableLiveData<T>() {

    fun j(value: T) {
        setValue(value)
    }
}
