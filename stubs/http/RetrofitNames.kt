// Bridge for renamed library names (app/serial2/MultiHolder.kt): Retrofit's call, callback, response
// and invocation.
package http

typealias Call = retrofit2.Call<Any?>
typealias Callback = retrofit2.Callback<Any?>
typealias Response = retrofit2.Response<Any?>
typealias Invocation = retrofit2.Invocation
