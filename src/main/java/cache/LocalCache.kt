package cache

import app.core4.CartDao

/** The data the app keeps on the device between runs; clearing it empties the stored cart. */
class LocalCache(val dao: CartDao)
