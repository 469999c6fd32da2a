// Bridge for a renamed OkHttp name: j0_2 is OkHttp's client.
package d60

typealias j0_2 = okhttp3.OkHttpClient
