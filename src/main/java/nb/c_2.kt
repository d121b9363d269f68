package nb

/** The adapters' short-named Moshi helpers (c, n, h): [rb.c_2]. */
typealias c_2 = rb.c_2
