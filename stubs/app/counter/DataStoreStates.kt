@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Bridge for obfuscated names: DataStore's read states (internal to the served library): y0_2 is its State,
// c_2 its Data, r0_2 its ReadException, h0_2 UnInitialized and z0_2 Final.
package app.counter

typealias y0_2 = androidx.datastore.core.State<*>
typealias c_2 = androidx.datastore.core.Data<*>
typealias r0_2 = androidx.datastore.core.ReadException<*>
typealias h0_2 = androidx.datastore.core.UnInitialized
typealias z0_2 = androidx.datastore.core.Final<*>
