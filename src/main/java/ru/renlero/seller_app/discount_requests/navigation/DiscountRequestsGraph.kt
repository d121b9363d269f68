package ru.renlero.seller_app.discount_requests.navigation

import navigation.base.NamedScreen

/** The discount requests' graph: the menu's section opens it at the request's detail. */
object DiscountRequestsGraph : NamedScreen("discountRequestsGraph")
