/*
 * Declares the delete-product dialog destination, route DeleteProduct, with no arguments.
 */
package ru.renlero.seller.promos.core.navigation

import base.Screen

object DeleteProductDestination: Screen("DeleteProduct")
