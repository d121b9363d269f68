/*
 * Pairs a vertical and block name with its view-item mapper.
 */
package blocks.binding

import app.chat2.Block as BlockViewItem
import mapper.ViewMapper

public data class Block(
    val vertical: String,
    val name: String,
    val viewMapper: ViewMapper<*, out BlockViewItem, *>,
)
