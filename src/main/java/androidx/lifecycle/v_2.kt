package androidx.lifecycle

/** The app's live-data observer: [a] receives each value the live data delivers. */
interface v_2<T> : Observer<T> {

    fun a(value: T)

    override fun onChanged(value: T) = a(value)
}
