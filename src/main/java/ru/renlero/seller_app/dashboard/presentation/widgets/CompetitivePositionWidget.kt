/*
 * Renders the dashboard's competitive-position card by hosting a classic CompetitivePositionView
 * inside Compose. The update block picks one state in fixed priority: loading, then request
 * failure, then content. In content, the rate status supplies the rate text, color and info text,
 * and the category name drives the category row's text and colors. Clicks reach the caller only
 * through onAction, via listener objects.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import competitiveposition.CompetitivePositionItem
import kotlin.reflect.full.BindingResources
import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction
import ru.renlero.seller_app.dashboard.master.presentation.view.CompetitivePositionView

@Composable
fun CompetitivePositionWidget(
    item: CompetitivePositionItem? = null,
    isLoading: Boolean = false,
    isRequestFailed: Boolean = false,
    onAction: (DashboardAction) -> Unit
) {
    // The factory builds the view once, and update re-applies the current parameters to that same
    // view.
    AndroidView(
        factory = { context -> CompetitivePositionView(context) },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            val binding = view.binding
            val context = view.context
            if (isLoading) {
                binding.competitivePositionContainer.showLoading()
            } else if (isRequestFailed) {
                binding.competitivePositionContainer.showRequestFailed()
            } else {
                // A null item shows the failure state, and the listeners below are still attached
                // afterwards.
                if (item != null) {
                    binding.competitivePositionContainer.showContent()

                    binding.rateValueText.text = item.rateStatus.run {
                        // A null value shows a dash; otherwise value goes through toInt() into the
                        // status's format string.
                        item.value?.let { context.getString(rateTextRes, it.toInt()) } ?: "—"
                    }
                    binding.rateValueText.setTextColor(context.getColor(item.rateStatus.rateColorRes))
                    binding.rateInfoText.text = context.getString(item.rateStatus.rateInfoTextRes)
                    binding.commentText.text = item.comment ?: "—"

                    // A name fills the category format string; without one, the fixed
                    // empty-category string is used.
                    binding.categoryText.text = item.categoryName?.let {
                        context.getString(
                            R.string.dashboard_competitive_position_category,
                            it
                        )
                    } ?: context.getString(R.string.dashboard_competitive_position_empty_category)

                    // The category row only reacts to clicks when there is a category to open
                    binding.categoryRow.isClickable = item.categoryName != null
                    // With a category, text and icon use darkSpace; without one, the text is
                    // greyDark and the icon greyMedium.
                    binding.categoryText.setTextColor(
                        BindingResources.getColor(
                            binding,
                            if (item.categoryName != null) R.color.darkSpace else R.color.greyDark
                        )
                    )
                    binding.icon.setColorFilter(
                        BindingResources.getColor(
                            binding,
                            if (item.categoryName == null) R.color.greyMedium else R.color.darkSpace
                        )
                    )
                } else {
                    binding.competitivePositionContainer.showRequestFailed()
                }
                binding.actionButton.setOnClickListener(CompetitivePositionActionClickListener(view, onAction))
                // The item passed here may be null.
                binding.categoryRow.setOnClickListener(CompetitivePositionItemClickListener(item, onAction))
            }
        }
    )
}
