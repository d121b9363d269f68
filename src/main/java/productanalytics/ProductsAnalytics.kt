package productanalytics

/** The products list's analytics; the list's view model creates it lazily and sends its events through the analytics front. */
class ProductsAnalytics
