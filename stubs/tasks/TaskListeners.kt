// Bridge for renamed library names (app/serial2/MultiHolder.kt): Play services tasks' listeners.
package tasks

typealias TaskListener = com.google.android.gms.tasks.OnCanceledListener
typealias TaskObserver = com.google.android.gms.tasks.OnFailureListener
typealias TaskCallback = com.google.android.gms.tasks.OnSuccessListener<Any?>
