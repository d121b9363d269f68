/*
 * Passes each appear and disappear call on to a changeable delegate; calls made while the delegate
 * is null are dropped.
 */
package visibility2

class DelegatingVisibilityListener : VisibilityListener {

    var delegate: VisibilityListener? = null

    override fun onAppear() {
        delegate?.onAppear()
    }

    override fun onDisappear() {
        delegate?.onDisappear()
    }
}
