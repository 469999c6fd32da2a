/*
 * Runs one of three resumable tasks picked by kind. label records the step reached before each
 * suspending call, and invokeSuspend jumps back to that step when the task resumes. Kind 0 is
 * started by m once per flow, with a shared AtomicInteger and channel, and counts the counter down
 * however its flow call ends. Kind 1 logs a scene, uploads user images only for index 0, then
 * saves a DalroRenScene through the bridge's settings repository. Kind 2 repeats an animation call
 * built from yc.e_2 until that call yields false.
 */
package o50

import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import applets.ProcessedScene
import applets.SceneType
import app.bridge.AppletsBridge
import app.dalroren.DalroRenScene
import app.dalroren.SceneKind
import app.dalroren.UserImageUploader
import app.settings.DefaultSettingsStore
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import k50.e1_2
import k50.y_2
import kotlin.coroutines.Continuation

/**
 * Suspend block shared by three coroutines, chosen by [kind]:
 *   0 = collects one flow of a combined set into the shared channel
 *   1 = handles one processed applet scene
 *   2 = repeats an animation run as long as it reports that it should go on
 */
class l_2(
    @JvmField val source: Serializable,
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val target: Any?,
    continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : p40.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 on first entry, then set to a step number just before each suspending call;
     * a value the branch does not expect throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds kind 2, storing behavior in source, job in payload and animatable in target, the
     * slots that create and invokeSuspend read back for that kind.
     */
    constructor(
        behavior: yc.l_2,
        job: e1_2,
        index: Int,
        animatable: yc.h_2,
        continuation: Continuation<*>?,
    ) : this(behavior, index, job, animatable, continuation, 2)

    /**
     * Ignores value and copies this block's fields into a new instance bound to completion, so
     * every start begins at label 0; kind 2 goes through the secondary constructor, which restores
     * the same field layout.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<j40.a0_2> {
        return when (kind) {
            0 -> l_2(source, index, payload, target, completion, 0)
            1 -> l_2(source, index, payload, target, completion, 1)
            else -> l_2(source as yc.l_2, payload as e1_2, index, target as yc.h_2, completion)
        }
    }

    /**
     * p1 is only cast to y_2 and not stored; the new copy runs from label 0 with j40.a0_2.a as its
     * first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as y_2, p2 as Continuation<*>) as l_2).invokeSuspend(j40.a0_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val counter = payload as AtomicInteger
                val channel = target as kotlinx.coroutines.channels.Channel<*>
                val suspended = o40.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    com.bumptech.glide.c_2.r(result)
                } else if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (state == 0) {
                        // source is the whole flow array shared with the other collectors; index
                        // picks this coroutine's element, and k_2 receives the channel and the
                        // same index.
                        val flow = (source as Array<*>)[index] as n50.i_2
                        label = 1
                        if (flow.a(k_2(channel, index), this) === suspended) {
                            return suspended
                        }
                    } else {
                        com.bumptech.glide.c_2.r(result)
                    }
                } catch (e: Throwable) {
                    // The last collector to stop closes the shared channel.
                    if (counter.decrementAndGet() == 0) {
                        channel.l(null)
                    }
                    throw e
                }
                // Normal exit also decrements once, so each collector lowers the counter a single
                // time; with 3 flows it goes 3, 2, 1, 0 and only the third finish reaches zero.
                if (counter.decrementAndGet() == 0) {
                    channel.l(null)
                }
                return j40.a0_2.a
            }
            1 -> {
                val bridge = target as AppletsBridge
                val component = source as String
                val scene = payload as ProcessedScene
                val sceneId = scene.sceneId
                val sceneType = scene.sceneType
                val suspended = o40.a_2.COROUTINE_SUSPENDED
                val unit = j40.a0_2.a
                // Only the upload is skipped for an index other than 0; the save below runs for
                // every scene.
                run upload@{
                    val uploadResult: Any?
                    when (label) {
                        0 -> {
                            com.bumptech.glide.c_2.r(result)
                            la0.d_2.a.h(
                                "AppletsBridge: Scene processed for component $component, index $index" +
                                    ", sceneID $sceneId, sceneType: ${sceneType.name}",
                            )
                            // The scene images are uploaded for the first scene only.
                            if (index != 0) {
                                return@upload
                            }
                            // Interior and Exterior keep their kind; any other scene type is
                            // uploaded as Interior.
                            val uploadKind = when (sceneType) {
                                SceneType.Interior -> {
                                    SceneKind.Interior
                                }
                                SceneType.Exterior -> {
                                    SceneKind.Exterior
                                }
                                else -> {
                                    SceneKind.Interior
                                }
                            }
                            // label is set before the call, so a suspended upload resumes in
                            // branch 1 with its Outcome as the result.
                            label = 1
                            uploadResult = (bridge.uploadTarget as UserImageUploader).uploadUserImage(uploadKind, this)
                            if (uploadResult === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            com.bumptech.glide.c_2.r(result)
                            uploadResult = result
                        }
                        2 -> {
                            com.bumptech.glide.c_2.r(result)
                            return unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val outcome = uploadResult as Outcome
                    // Neither outcome stops the save: after either result is logged, control falls
                    // through to the save below.
                    if (outcome is Success) {
                        la0.d_2.a.b("Scene analysis captured successfully: ${outcome.value}")
                    } else {
                        if (outcome !is Failure) {
                            throw NoWhenBranchMatchedException()
                        }
                        la0.d_2.a.l(outcome.error)
                    }
                }

                // Mapped again because a run resumed at label 1 never reaches the first mapping;
                // the same fallback to Interior applies.
                val visualizerKind = when (sceneType) {
                    SceneType.Interior -> {
                        SceneKind.Interior
                    }
                    SceneType.Exterior -> {
                        SceneKind.Exterior
                    }
                    else -> {
                        SceneKind.Interior
                    }
                }
                // Label 2 marks the save as the last step, so a resumed run returns unit without
                // logging or saving again.
                label = 2
                val saved = (bridge.settings as DefaultSettingsStore).repository.save(
                    DalroRenScene(component, index, sceneId, visualizerKind, scene.segments),
                    this,
                )
                if (saved === suspended) {
                    return suspended
                }
                return unit
            }
            else -> {
                val suspended = o40.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> com.bumptech.glide.c_2.r(result)
                    1 -> {
                        com.bumptech.glide.c_2.r(result)
                        if (!(result as Boolean)) {
                            return j40.a0_2.a
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var running: Any?
                do {
                    // One iteration while the job is active, otherwise [index] iterations.
                    val iterations = when (source as yc.l_2) {
                        // Example: OnIterationFinish with the job inactive and index 3 gives 3
                        // iterations; any other behavior gives 1.
                        yc.l_2.OnIterationFinish -> if ((payload as e1_2).isActive) 1 else index
                        else -> 1
                    }
                    val animatable = target as yc.h_2
                    label = 1
                    // A count of Int.MAX_VALUE goes to c1.d_2.s with a last argument of 0; every
                    // other count goes to the g0 call with 1.
                    running = if (iterations == Int.MAX_VALUE) {
                        c1.d_2.s(yc.e_2(animatable, iterations, 0), this)
                    } else {
                        c2.x_2.t(context).g0(yc.e_2(animatable, iterations, 1), this)
                    }
                    // A run resumed at label 1 returns when the Boolean result is false, which
                    // ends the loop the same way the while condition does.
                    if (running === suspended) {
                        return suspended
                    }
                } while (running as Boolean)
                return j40.a0_2.a
            }
        }
    }
}
