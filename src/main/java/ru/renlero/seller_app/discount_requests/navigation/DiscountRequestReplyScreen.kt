package ru.renlero.seller_app.discount_requests.navigation

import screen.Screen

/** The seller's answer to the request the detail shows (a bottom sheet over it). */
object DiscountRequestReplyScreen : Screen("discountRequestReply")
