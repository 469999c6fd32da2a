// Bridge for a renamed library name: ia0.n0_2 is the app's Retrofit; b(service) is Retrofit.create.
package ia0

import retrofit2.Retrofit

class n0_2(val retrofit: Retrofit) {
    fun <T> b(service: Class<T>): T = retrofit.create(service)
}
