/*
 * Copy source for a new product: optional media and info arguments, either possibly absent.
 */
package app.productcreate

import products.copy.args.CopyInfoArgs
import products.copy.args.CopyMediaArgs

data class GetProductCopyVO(
    val media: CopyMediaArgs?,
    val info: CopyInfoArgs?,
)
