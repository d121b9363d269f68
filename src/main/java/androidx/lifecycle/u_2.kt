package androidx.lifecycle

/**
 * The app's live data holder that view models publish states and signals through: [j] sets the
 * value and notifies the active observers, [k] posts it from any thread to the main thread.
 */
open class u_2<T> : MutableLiveData<T>() {

    fun j(value: T) {
        setValue(value)
    }

    fun k(value: T) {
        postValue(value)
    }
}
