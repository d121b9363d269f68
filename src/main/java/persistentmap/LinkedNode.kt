package persistentmap

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

/**
 * One link in the set's insertion-order chain, holding the neighbouring keys.
 */
class LinkedNode(
    val previous: Any?,
    val next: Any?
) {
    // AppUtils.iconRes marks the end of the chain on either side.
    constructor() : this(AppUtils.iconRes, AppUtils.iconRes)
}
