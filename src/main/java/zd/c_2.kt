package zd

/** The adapters' short-named Moshi helpers (p, i): [zd.c]. */
typealias c_2 = c
