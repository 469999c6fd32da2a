// Bridge for an obfuscated name (app/account/SwitchFunction.kt): WorkManager's NetworkRequestCompat, a
// work spec's required network request. That class is internal to WorkManager, so its values are
// carried untyped here and handed back to WorkManager by c8.h_2 (app.forms2.WorkTypeConverters makes them).
package l8

typealias d_2 = Any
