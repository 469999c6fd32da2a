// Stand-in for Adyen Checkout's address service (checkout-core is not served): the HTTP client the
// countries are read with (SuspendTask case 26, through com.bumptech.glide.e_2.o).
package address

import okhttp3.OkHttpClient

/** GETs paths under [baseUrl]. */
class JsonHttpClient(val baseUrl: String, val http: OkHttpClient = OkHttpClient())

class ApiSource(val client: JsonHttpClient)
