package persistentmap

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2

/**
 * One link in the set's insertion-order chain, holding the neighbouring keys.
 */
class LinkedNode(
    val previous: Any?,
    val next: Any?
) {
    // lb_2.r0 marks the end of the chain on either side.
    constructor() : this(lb_2.r0, lb_2.r0)
}
