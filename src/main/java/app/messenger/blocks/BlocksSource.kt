/*
 * Supplies a list of remote-model block DTOs to whatever code consumes them.
 */
package app.messenger.blocks

import ru.renlero.android.messenger.framework.data.remote.models.blocks.BlockDTO

interface BlocksSource {
    val blocks: List<BlockDTO>
}
