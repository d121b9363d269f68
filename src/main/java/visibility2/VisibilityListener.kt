/*
 * Defines the two visibility callbacks. Its companion object implements them too, passing each
 * call to one shared DelegatingVisibilityListener.
 */
package visibility2

interface VisibilityListener {
    fun onAppear()

    fun onDisappear()

    companion object : VisibilityListener {
        // Set this object's delegate to route calls made on the companion.
        val delegate = DelegatingVisibilityListener()

        override fun onAppear() { delegate.onAppear() }
        override fun onDisappear() { delegate.onDisappear() }
    }
}
