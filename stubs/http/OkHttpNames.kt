// Bridge for renamed library names (app/core2/ServiceHelper.kt): OkHttp's call, callback and response.
package http

typealias HttpCall = okhttp3.Call
typealias HttpCallback = okhttp3.Callback
typealias HttpResponse = okhttp3.Response
