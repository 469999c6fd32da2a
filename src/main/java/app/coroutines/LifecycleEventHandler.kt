/*
 * Dispatches each lifecycle event to one of five behaviours chosen by kind at construction:
 * calling a callback, calling the callback currently held in a c2.b1_2, toggling a SessionState
 * started flag, handing a destroyed fragment's matching u6.l_2 entry to sessionLogsModel.b().c,
 * or, for any other kind, copying the event's target state into an x6.g_2 and its sessions'
 * controllers. The target must have the type its kind casts to, or ClassCastException is thrown on
 * the first event.
 */
package app.coroutines

import app.functions.SessionState

internal class LifecycleEventHandler(
    private val kind: Int,
    private val target: Any
) : androidx.lifecycle.LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        when (kind) {
            0 -> {
                val f = target as Function1<androidx.lifecycle.Lifecycle.Event, Unit>
                f.invoke(event)
            }
            1 -> {
                // The value is read on every event, so a callback swapped in after registration is
                // the one that gets called.
                val currentValue = (target as c2.b1_2<*>).value as Function1<androidx.lifecycle.Lifecycle.Event, Unit>
                currentValue.invoke(event)
            }
            2 -> {
                val holder = target as SessionState
                when (event) {
                    androidx.lifecycle.Lifecycle.Event.ON_START -> holder.isStarted = true
                    androidx.lifecycle.Lifecycle.Event.ON_STOP -> holder.isStarted = false
                    else -> {}
                }
            }
            3 -> {
                val sessionLogsModel: u6.q0_2 = target as w6.f_2
                if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                    // Assumes the owner is a Fragment; targetTag may be null, and then only
                    // entries with a null z0 match.
                    val targetTag = (source as androidx.fragment.app.Fragment).tag
                    val list = (sessionLogsModel.b().f.u0 as n50.j1_2<*>).value as Iterable<*>
                    // The last entry whose id matches the fragment's tag wins.
                    var sessionLog: u6.l_2? = null
                    for (item in list) {
                        if ((item as u6.l_2).z0 == targetTag) sessionLog = item
                    }
                    if (sessionLog != null) {
                        if (w6.f_2.n()) {
                            sessionLog.toString()
                            source.toString()
                        }
                        sessionLogsModel.b().c(sessionLog)
                    }
                }
            }
            else -> {
                val state = target as x6.g_2
                state.q = event.targetState
                // q is set either way; sessions are updated only when c is non-null.
                if (target.c != null) {
                    for (item in k40.a0_2.m0(target.f)) {
                        val session = item as u6.l_2
                        val controller = session.B0
                        controller.a.x0 = event.targetState
                        controller.d = event.targetState
                        controller.b()
                    }
                }
            }
        }
    }
}
