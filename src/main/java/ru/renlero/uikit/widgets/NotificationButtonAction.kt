/*
 * Marker type for actions that a notification button can carry.
 */
package ru.renlero.uikit.widgets

interface NotificationButtonAction
