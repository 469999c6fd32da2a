// Bridge for a renamed library name: Firebase's FirebaseApp (the real library's).
package app.firebase.core

typealias FirebaseApp = com.google.firebase.FirebaseApp
