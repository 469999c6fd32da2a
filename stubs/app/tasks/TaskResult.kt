// Bridge for a renamed library name: a Play services Task (the real library's).
package app.tasks

typealias TaskResult = com.google.android.gms.tasks.Task<*>
