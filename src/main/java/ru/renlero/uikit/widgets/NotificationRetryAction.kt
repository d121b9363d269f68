/*
 * Notification button action marker for retrying; it holds no data.
 */
package ru.renlero.uikit.widgets

class NotificationRetryAction : NotificationButtonAction
