/*
 * Keeps an on/off flag with optional info details; clear returns both to their defaults of false
 * and null.
 */
package evdalia.state

import app.cache.base.Resettable
import app.campaigns.info.AlnoNorInfoVO

class ToggleState : Resettable {

    var enabled: Boolean = false
    var details: AlnoNorInfoVO? = null

    /* ---------- лайф-цикл ---------- */
    override fun clear() {
        enabled = false
        details = null
    }

    override fun release() { /* no-op */
    }
}
