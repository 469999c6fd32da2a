// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (not served here): the component its registrar
// (xo.CrashlyticsRegistrar, named in the manifest as the library's own manifest names it) puts in
// Firebase's registry; it reports no crash.
package xo

class b
