// Bridge for renamed library names (app/holder2/ObjectHolder.kt): Retrofit's callback and response, as
// that file uses them, for any body type.
package rpc

typealias Callback = retrofit2.Callback<Any?>
typealias Response = retrofit2.Response<Any?>
