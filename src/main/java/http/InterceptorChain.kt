package http

/** The chain okhttp hands to application interceptors (R8 renamed it in the app's code). */
typealias InterceptorChain = okhttp3.internal.http.RealInterceptorChain
