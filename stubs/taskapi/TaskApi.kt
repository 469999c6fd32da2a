// Bridge for renamed library names (app/core2/ServiceHelper.kt): Play services tasks' continuation,
// listeners, completion source and task, for any result.
package taskapi

typealias TaskContinuation = com.google.android.gms.tasks.Continuation<Any?, Any>
typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>
typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener
typealias TaskSource = com.google.android.gms.tasks.TaskCompletionSource<Any?>
typealias TaskImpl = com.google.android.gms.tasks.Task<*>
