package alnonor.creation.state

/** The creation state's ProductPrice under the name the step screens use. */
typealias ProductPrice = ProductPriceVO
