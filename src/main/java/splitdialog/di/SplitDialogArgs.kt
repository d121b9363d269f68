/*
 * Bundles the split posting state and mapper for the split dialog.
 */
package splitdialog.di

import app.posting.SplitPostingState
import di.provider.SplitDialogMapper

class SplitDialogArgs(
    val cache: SplitPostingState,
    val splitDialogMapper: SplitDialogMapper
)
