// Stand-in for Firebase's injected application context holder (internal to Firebase) under the renamed
// name app/holder2/ObjectHolder.kt reads the context from.
package appcontext

class ContextHolder(@JvmField val context: Any?)
