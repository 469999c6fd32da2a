// Bridges for renamed dependency-injection names (app/codec/PayloadHolder.kt): Dagger's generated
// factory (dagger is not served; a javax.inject provider) and the provider it reads.
package di

interface Factory<T> : javax.inject.Provider<T>

typealias InstanceProvider<T> = javax.inject.Provider<T>
