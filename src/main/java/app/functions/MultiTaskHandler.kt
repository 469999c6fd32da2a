/*
 * One object implements many single-method interfaces, and taskId picks the behaviour in a(), e()
 * and b(). a() turns a status code and response body into a result: either s30.o_2 holding an
 * msisdn, s30.n_2.a, or null. b(enabled) runs one of fifteen setup routines, and only when enabled
 * is true. Most of these routines skip their work when gh.a_2.b returns true for their class and
 * pass any caught throwable to gh.a_2.a. The other overrides return constants or new instances and
 * read no state.
 */
package app.functions

import com.facebook.react.views.debuggingoverlay.DebuggingOverlayManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.datatransport.TransportRegistrar
import com.urbanairship.json.JsonException
import org.json.JSONArray
import org.json.JSONException
import java.util.HashSet
import java.util.LinkedHashMap
import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * taskId is fixed at construction and is only read, so one instance always takes the same branch
 * in every method that switches on it.
 */
class MultiTaskHandler(val taskId: Int) : bh.q_2, ff.f_2, vo.e_2,
    b30.q_2, Provider<Any?>, pn.u_2, am.f_2, q8.g_2,
    c20.d_2, c20.f_2 {

    /**
     * The owner argument is ignored and taskId becomes 21. That value falls to the default branch
     * in both e() and b().
     */
    constructor(owner: n3.i1_2) : this(21)

    /**
     * Throws JsonException when a 2xx body lacks "valid", or when it lacks "msisdn" while "valid"
     * is true.
     */
    @Throws(JsonException::class)
    override fun a(status: Int, map: LinkedHashMap<String, Any?>?, body: String?): Any? {
        // Task 20 returns n10.m(map) without looking at status or body.
        if (taskId == 20) {
            return n10.m(map)
        }
        var result: s30.p_2? = null
        // Integer division keeps only the 200 to 299 range: 204 / 100 is 2, while 302 / 100 is 3.
        // Any status outside that range leaves result null.
        if (status / 100 == 2) {
            val json: v30.h_2 = v30.h_2.v0.j(body)
            val fields = json.r()
            // A missing "valid" field aborts parsing with the JsonException instead of falling
            // back to a default.
            val validJson: v30.h_2 = fields.d("valid")
                ?: throw JsonException("Missing required field: 'valid'", null)
            // Typed field read: the branch is picked by the expected field type
            val validType: KClass<*> = Boolean::class
            // validType is fixed to Boolean::class, so only the Boolean branch is reached, and it
            // reads the value through b(false).
            val valid: Boolean = when (validType) {
                String::class, CharSequence::class -> (validJson.n() ?: "") as Boolean
                Boolean::class -> validJson.b(false)
                Long::class -> validJson.l(0L) as Boolean
                ULong::class -> validJson.l(0L).toULong() as Boolean
                Double::class -> validJson.c(0.0) as Boolean
                Float::class -> validJson.d(0.0f) as Boolean
                Int::class -> validJson.g(0) as Boolean
                UInt::class -> validJson.g(0).toUInt() as Boolean
                v30.a_2::class -> validJson.q() as Boolean
                v30.b::class -> validJson.r() as Boolean
                v30.h_2::class -> validJson as Boolean
                else -> throw JsonException("Invalid type 'Boolean' for field 'valid'", null)
            }
            // Only a true "valid" makes "msisdn" required. A false one yields s30.n_2.a without
            // reading "msisdn".
            if (valid) {
                val msisdnJson: v30.h_2 = fields.d("msisdn")
                    ?: throw JsonException("Missing required field: 'msisdn'", null)
                val msisdnType: KClass<*> = String::class

                // msisdnType is String::class, so the first branch runs and gives n(), or an empty
                // string when n() returns null.
                val msisdn: String = run {
                    when (msisdnType) {
                        String::class, CharSequence::class -> msisdnJson.n() ?: ""
                        Boolean::class -> msisdnJson.b(false) as String
                        Long::class -> msisdnJson.l(0L) as String
                        ULong::class -> msisdnJson.l(0L).toULong() as String
                        Double::class -> msisdnJson.c(0.0) as String
                        Float::class -> msisdnJson.d(0.0f) as String
                        Int::class -> msisdnJson.g(0) as String
                        UInt::class -> msisdnJson.g(0).toUInt() as String
                        v30.a_2::class -> msisdnJson.q() as String
                        v30.b::class -> msisdnJson.r() as String
                        v30.h_2::class -> msisdnJson as String
                        else -> throw JsonException("Invalid type 'String' for field 'msisdn'", null)
                    }
                }
                result = s30.o_2(msisdn)
            } else {
                result = s30.n_2.a
            }
        }
        // This is null for any status outside the 2xx range when taskId is not 20.
        return result
    }

    /**
     * Accepts every item, including null.
     */
    override fun apply(item: Any?): Boolean {
        return true
    }

    /**
     * Each call builds a new DebuggingOverlayManager.
     */
    override fun get(): Any {
        return DebuggingOverlayManager()
    }

    /**
     * value must be a qo.a_2, or the cast throws ClassCastException before anything is called.
     */
    override fun o(value: Any?): am.n_2 {
        return Tasks.d(qo.b.a(value as qo.a_2))
    }

    /**
     * Each call returns a fresh h40.e_2.
     */
    override fun createInstance(): Any {
        return h40.e_2()
    }

    /**
     * Task 17 maps to TransportRegistrar.c and task 18 to TransportRegistrar.b. Every other
     * taskId, including 21, maps to TransportRegistrar.a.
     */
    override fun e(container: x.d1_2): Any? {
        when (this.taskId) {
            17 -> {
                return TransportRegistrar.c(container)
            }

            18 -> {
                return TransportRegistrar.b(container)
            }

            else -> {
                return TransportRegistrar.a(container)
            }
        }
    }

    /**
     * Returns null for every key.
     */
    override fun c(key: String): c20.a_2? {
        return null
    }

    /**
     * Always returns the shared q8.h_2.a, never a new object.
     */
    override fun create(): q8.h_2 {
        return q8.h_2.a
    }

    /**
     * With enabled false, every branch does nothing. When gh.a_2.b is true for a branch's class,
     * that branch also does nothing, except case 9, which has no such check.
     */
    override fun b(enabled: Boolean) {
        when (this.taskId) {
            // Submits bh.h0_2(8) to the executor from je.q_2.c(). The inner catch swallows any
            // Exception from execute, so only Errors reach gh.a_2.a.
            1 -> {
                if (enabled && !gh.a_2.b(le.a_2::class.java)) {
                    try {
                        try {
                            je.q_2.c().execute(bh.h0_2(8))
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        gh.a_2.a(e, le.a_2::class.java)
                    }
                }
            }

            // When ue.j_2.c() is false, only se.o_2.l() runs. Otherwise the flag se.q_2.e is set
            // to true before se.q_2.d() runs, so d() already sees the flag set.
            2 -> {
                if (enabled) {
                    if (!gh.a_2.b(se.q_2::class.java)) {
                        try {
                            if (!ue.j_2.c()) {
                                se.o_2.l()
                            } else {
                                se.q_2.e.set(true)
                                se.q_2.d()
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, se.q_2::class.java)
                        }
                    }
                }
            }

            // Runs only while te.i_2.b is false. It passes settings.r to the instance when bh.c0.k
            // returns settings, then sets b to true if c or d holds anything. If both stay empty,
            // b stays false and the next enabled call repeats the work.
            3 -> {
                if (enabled) {
                    if (!gh.a_2.b(te.i_2::class.java)) {
                        try {
                            if (!te.i_2.b) {
                                val instance = te.i_2.a
                                if (!gh.a_2.b(instance)) {
                                    try {
                                        // A failure while loading settings goes to gh.a_2.a with
                                        // the instance, not the class. Execution then continues,
                                        // so b is still recomputed.
                                        val settings = bh.c0.k(je.q_2.b(), false)
                                        if (settings != null) {
                                            instance.a(settings.r)
                                        }
                                    } catch (e: Throwable) {
                                        gh.a_2.a(e, instance)
                                    }
                                }
                                te.i_2.b = (!te.i_2.c.isEmpty() || !te.i_2.d.isEmpty())
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, te.i_2::class.java)
                        }
                    }
                }
            }

            // b is set before a() runs, so it stays true even when a() throws.
            4 -> {
                if (enabled) {
                    if (!gh.a_2.b(te.f_2::class.java)) {
                        try {
                            te.f_2.b = true
                            te.f_2.a.a()
                        } catch (e: Throwable) {
                            gh.a_2.a(e, te.f_2::class.java)
                        }
                    }
                }
            }

            // Unlike case 3, this runs on every enabled call with no early return. When settings
            // is null, c keeps any earlier value, and b turns true whenever c is non-null.
            5 -> {
                if (enabled && !gh.a_2.b(te.d_2::class.java)) {
                    try {
                        val instance = te.d_2.a
                        if (!gh.a_2.b(instance)) {
                            try {
                                val settings = bh.c0.k(je.q_2.b(), false)
                                if (settings != null) {
                                    te.d_2.c = settings.n
                                }
                            } catch (e: Throwable) {
                                gh.a_2.a(e, instance)
                            }
                        }
                        // b is only ever set to true here and is never reset to false.
                        if (te.d_2.c != null) {
                            te.d_2.b = true
                        }
                    } catch (e: Throwable) {
                        gh.a_2.a(e, te.d_2::class.java)
                    }
                }
            }

            // A null result from bh.s0_2.f(settings.o) leaves te.b.c unchanged. b becomes true
            // only for a non-null, non-empty set.
            6 -> {
                if (enabled) {
                    if (!gh.a_2.b(te.b::class.java)) {
                        try {
                            val instance = te.b.a
                            if (!gh.a_2.b(instance)) {
                                try {
                                    val settings = bh.c0.k(je.q_2.b(), false)
                                    if (settings != null) {
                                        val names = bh.s0_2.f(settings.o)
                                        if (names != null) {
                                            te.b.c = names
                                        }
                                    }
                                } catch (e: Throwable) {
                                    gh.a_2.a(e, instance)
                                }
                            }
                            val current = te.b.c
                            if (current != null && !current.isEmpty()) {
                                te.b.b = true
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, te.b::class.java)
                        }
                    }
                }
            }

            // b turns true after a() when c is non-empty. It is never set back to false.
            7 -> {
                if (enabled) {
                    if (!gh.a_2.b(te.g_2::class.java)) {
                        try {
                            te.g_2.a.a()
                            if (!te.g_2.c.isEmpty()) {
                                te.g_2.b = true
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, te.g_2::class.java)
                        }
                    }
                }
            }

            // Unlike case 7, b is assigned on every run, so it can go back to false when both c
            // and d are empty.
            8 -> {
                if (enabled) {
                    if (!gh.a_2.b(te.h_2::class.java)) {
                        try {
                            te.h_2.a.a()
                            te.h_2.b = (!te.h_2.c.isEmpty() || !te.h_2.d.isEmpty())
                        } catch (e: Throwable) {
                            gh.a_2.a(e, te.h_2::class.java)
                        }
                    }
                }
            }

            // Builds a GET request to je.q_2.b() plus "/cloudbridge_settings" with callback
            // je.t_2(1), logs it, and then sends it with d(). Only JSONException is caught and
            // logged, so any other exception propagates out of b().
            9 -> {
                if (enabled) {
                    try {
                        val callback = je.t_2(1)
                        val request = je.w_2(
                            null,
                            je.q_2.b() + "/cloudbridge_settings",
                            null,
                            je.a0_2.GET,
                            callback
                        )
                        po.b.F(
                            je.b0_2.APP_EVENTS,
                            "me.e",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.d()
                    } catch (e: JSONException) {
                        po.b.F(
                            je.b0_2.APP_EVENTS,
                            "me.e",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            android.support.v4.media.session.a_2.w(e)
                        )
                    }
                }
            }

            // Only sets qe.a_2.b to true.
            10 -> {
                if (enabled) {
                    if (!gh.a_2.b(qe.a_2::class.java)) {
                        try {
                            qe.a_2.b = true
                        } catch (e: Throwable) {
                            gh.a_2.a(e, qe.a_2::class.java)
                        }
                    }
                }
            }

            // je.q_2.a() runs before m60.c_2.h(). An Exception, NoClassDefFoundError or
            // NoSuchMethodError from h() is caught there, so b() returns normally.
            11 -> {
                if (enabled) {
                    if (!gh.a_2.b(re.a_2::class.java)) {
                        try {
                            je.q_2.a()
                            try {
                                m60.c_2.h()
                            } catch (e: Exception) {
                                "Failed to get CustomAudienceManager: " + e.message
                            } catch (e: NoClassDefFoundError) {
                                "Failed to get CustomAudienceManager: " + e.message
                            } catch (e: NoSuchMethodError) {
                                "Failed to get CustomAudienceManager: " + e.message
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, re.a_2::class.java)
                        }
                    }
                }
            }

            // The flag is set before xe.b.a.b() runs, so it stays true if that call throws.
            12 -> {
                if (enabled) {
                    if (!gh.a_2.b(xe.b::class.java)) {
                        try {
                            xe.b.b = true
                            xe.b.a.b()
                        } catch (e: Throwable) {
                            gh.a_2.a(e, xe.b::class.java)
                        }
                    }
                }
            }

            // Same pattern as case 1 with bh.h0_2(15), checked against ve.h_2. An Exception from
            // execute is swallowed.
            13 -> {
                if (enabled) {
                    if (!gh.a_2.b(ve.h_2::class.java)) {
                        try {
                            val runnable = bh.h0_2(15)
                            try {
                                je.q_2.c().execute(runnable)
                            } catch (e: Exception) {
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, ve.h_2::class.java)
                        }
                    }
                }
            }

            // pe.b.b is set before pe.b.a.a(), so it stays true even if a() throws.
            14 -> {
                if (enabled) {
                    if (!gh.a_2.b(pe.b::class.java)) {
                        try {
                            pe.b.b = true
                            pe.b.a.a()
                        } catch (e: Throwable) {
                            gh.a_2.a(e, pe.b::class.java)
                        }
                    }
                }
            }

            else -> {
                // Handles taskId 0, 15 and above, negatives and 21. It runs only while te.a_2.b is
                // false and ends by setting b from whether c is non-empty, so an empty result lets
                // a later enabled call try again.
                if (enabled) {
                    if (!gh.a_2.b(te.a_2::class.java)) {
                        try {
                            if (!te.a_2.b) {
                                val instance = te.a_2.a
                                if (!gh.a_2.b(instance)) {
                                    try {
                                        val settings = bh.c0.k(je.q_2.b(), false)
                                        if (settings != null) {
                                            val names: JSONArray? = settings.s
                                            // Stays null when the instance is flagged as crashing
                                            var parsed: HashSet<String>? = null
                                            if (!gh.a_2.b(instance)) {
                                                try {
                                                    var hashSet: HashSet<String>?
                                                    try {
                                                        // A null result or any Exception from bh.s0_2.f
                                                        // becomes an empty set. In that case c ends up empty
                                                        // and b stays false.
                                                        hashSet = bh.s0_2.f(names)
                                                        if (hashSet == null) {
                                                            hashSet = HashSet()
                                                        }
                                                    } catch (e: Exception) {
                                                        hashSet = HashSet()
                                                    }
                                                    parsed = hashSet
                                                } catch (e: Throwable) {
                                                    gh.a_2.a(e, instance)
                                                }
                                            }
                                            // This assignment runs only when settings is non-null.
                                            // Otherwise c keeps its earlier value.
                                            te.a_2.c = parsed
                                        }
                                    } catch (e: Throwable) {
                                        gh.a_2.a(e, instance)
                                    }
                                }
                                te.a_2.b = !te.a_2.c.isEmpty()
                            }
                        } catch (e: Throwable) {
                            gh.a_2.a(e, te.a_2::class.java)
                        }
                    }
                }
            }
        }
    }
}
