/*
 * Loading states. In the list screen, only FullLoading replaces the body with a shimmer.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

enum class LoadingMode {
    FullLoading,
    SearchLoading,
    None,
}
