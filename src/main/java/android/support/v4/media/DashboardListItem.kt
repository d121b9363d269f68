package android.support.v4.media

/**
 * Base of the dashboard's list items (BannerItemData); it adds no members of its own.
 */
abstract class DashboardListItem
