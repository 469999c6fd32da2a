// Bridge for renamed library names: Retrofit's call, call adapter and the call's completable future.
package app.http

typealias Call = retrofit2.Call<Any?>
typealias JsonModelConverter = retrofit2.Call<Any?>
typealias CallAdapter = retrofit2.CallAdapter<Any?, Any?>
typealias CallFuture = ia0.CallFuture<Any?>
