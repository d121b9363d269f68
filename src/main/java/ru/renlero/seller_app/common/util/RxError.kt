package ru.renlero.seller_app.common.util

/** The error the Rx helpers hand to their callbacks, under the name these callers import: [ru.renlero.seller_app.core.utils.RxError]. */
typealias RxError = ru.renlero.seller_app.core.utils.RxError
