/*
 * Single-value handoff slot for an EditSource, exposed through the vatRates property.
 */
package slots

import app.product.view.VatRatesAware
import product.edit.args.EditSource

class DeliverySlot : VatRatesAware {
    var value: EditSource? = null
        private set

    override var vatRates: EditSource?
        get() {
            // Read-once: copies the value, then clears the field, so a second read returns null.
            val value = value
            this.value = null
            return value
        }
        set(vatRates) {
            this.value = vatRates
        }

    override fun clear() {
        value = null
    }

    override fun release() {
        // no-op
    }
}
