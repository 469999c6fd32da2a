/*
 * Kind 0 merges several flows. It starts one l_2 collector per flow on the given scope, each given
 * the shared channel and its index, and reads slot and value pairs from that channel. It keeps the
 * latest value for each slot, and once every slot has a value it calls transform with the
 * collector and either the live array or a copy. Kind 1 loads colour details for a list of ids,
 * builds a RecommendedColorDetails for each colour with its related colours, and writes the list
 * into the view model's state. Before each suspending call, both kinds save their live locals into
 * the fields and set label, and the matching branch reloads them on resume.
 */
package o50

import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import app.norvatra.CRTColor
import app.norvatra.RecommendationsViewModel
import app.norvatra.RecommendedColorDetails
import app.norvatra.State
import app.norvatra.toCrtColor
import app.colors.data.ColorDetail
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

/**
 * Suspend block shared by two coroutines, chosen by [kind]:
 *   0 = combines the latest values of several flows and passes them to a transform
 *   1 = reloads the colour recommendations of a view model
 * Kind 1 keeps its own state in the slots named after kind 0.
 */
class m : p40.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Kind 0: the round marks for each slot; kind 1: the result list.
     */
    @JvmField var updated: Any? = null
    /**
     * Kind 0: the number of slots that still hold b.c, saved across suspensions.
     */
    @JvmField var remaining: Int = 0
    /**
     * Kind 0: the current round, kept in byte range so it can be compared with entries of updated.
     */
    @JvmField var round: Int = 0
    /**
     * Step to resume at; each branch sets it before suspending and checks it on entry.
     */
    @JvmField var label: Int = 0
    /**
     * Kind 0: the merge channel; kind 1: the owning view model.
     */
    @JvmField var channel: Any? = null
    @JvmField val kind: Int
    /**
     * Kind 0: the flows to merge; kind 1: the iterator over loaded details.
     */
    @JvmField var flows: Any? = null
    /**
     * Kind 0: the factory for the array passed to transform; kind 1: the colour whose related
     * colours are loading.
     */
    @JvmField var arrayFactory: Any? = null
    /**
     * Kind 0: the function given the merged values; kind 1: a second reference to the result list.
     */
    @JvmField var transform: Any? = null
    /**
     * Kind 0: the n50.j_2 handed to transform; kind 1: the view model.
     */
    @JvmField val collector: Any?
    @JvmField var latest: Any? = null

    /**
     * Kind 0 leaves latest null until create stores the scope there.
     */
    constructor(
        continuation: Continuation<*>?,
        collector: n50.j_2,
        arrayFactory: y40.a_2,
        transform: y40.d_2,
        flows: Array<n50.i_2>,
    ) : super(2, continuation) {
        kind = 0
        this.flows = flows
        this.arrayFactory = arrayFactory
        this.transform = transform
        this.collector = collector
    }

    /**
     * Kind 1 keeps ids in latest until loadDetails reads them at label 0.
     */
    constructor(viewModel: RecommendationsViewModel, ids: List<*>, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 1
        collector = viewModel
        latest = ids
    }

    /**
     * Kind 0 copies the configuration and puts value, the scope, into latest for label 0; kind 1
     * ignores value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<j40.a0_2> {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val copy = m(
                    completion,
                    collector as n50.j_2,
                    arrayFactory as y40.a_2,
                    transform as y40.d_2,
                    flows as Array<n50.i_2>,
                )
                copy.latest = value
                copy
            }
            else -> m(collector as RecommendationsViewModel, latest as List<*>, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as k50.y_2, p2 as Continuation<*>) as m).invokeSuspend(j40.a0_2.a)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val collector = this.collector as n50.j_2
                // values is filled with b.c, and a slot still holding it counts as unset, so only
                // the first write to each slot lowers pending.
                val uninitialized = b.c
                val suspended = o40.a_2.COROUTINE_SUSPENDED
                var pending: Int
                var currentRound: Int
                val values: Array<Any?>
                val seen: ByteArray
                val channel: m50.v_2
                var received: Any?
                if (label == 1) {
                    currentRound = round
                    pending = remaining
                    seen = updated as ByteArray
                    channel = this.channel as m50.l_2
                    values = latest as Array<Any?>
                    com.bumptech.glide.c_2.r(result)
                    received = (result as m50.o_2).a
                } else {
                    val previousRound: Int
                    if (label == 0) {
                        com.bumptech.glide.c_2.r(result)
                        val scope = latest as k50.y_2
                        // pending starts at the number of flows; with no flows the block returns
                        // at once.
                        pending = (flows as Array<*>).size
                        if (pending == 0) {
                            return j40.a0_2.a
                        }
                        values = arrayOfNulls(pending)
                        k40.n_2.m(0, pending, uninitialized, values)
                        channel = m60.k_2.a(pending, 6, null)
                        // Each flow is collected in its own coroutine; the last one to finish closes the channel.
                        val counter = AtomicInteger(pending)
                        for (i in 0 until pending) {
                            // Each collector gets the whole flow array, its index, the shared
                            // counter and the channel, and starts on scope.
                            k50.c0.A(scope, null, null, l_2(flows as Serializable, i, counter, channel, null, 0), 3)
                        }
                        // All entries start at 0 while the first round is 1, so no slot counts as
                        // seen at the start.
                        seen = ByteArray(pending)
                        previousRound = 0
                    } else if (label == 2 || label == 3) {
                        previousRound = round
                        pending = remaining
                        seen = updated as ByteArray
                        channel = this.channel as m50.l_2
                        values = latest as Array<Any?>
                        com.bumptech.glide.c_2.r(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Rounds wrap within a byte: 127 + 1 becomes -128.
                    currentRound = (previousRound + 1).toByte().toInt()
                    latest = values
                    this.channel = channel
                    updated = seen
                    remaining = pending
                    round = currentRound
                    label = 1
                    // All state is stored before this receive, so a suspension can resume at label
                    // 1.
                    received = channel.f(this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    // When the unwrapped item is null, the outer loop breaks and the block
                    // returns.
                    var indexed = m50.o_2.a(received) as k40.f0_2? ?: break
                    // Takes queued updates until a slot changes twice in the same round.
                    while (true) {
                        val slot = indexed.a
                        val previous = values[slot]
                        values[slot] = indexed.b
                        if (previous === uninitialized) {
                            pending--
                        }
                        // The value is stored before this check, so a slot updated twice keeps the
                        // later value. Example with two slots in round 1: slot 0 gets x (pending 2
                        // to 1, seen[0] = 1), then slot 0 gets y; values[0] becomes y, seen[0] is
                        // already 1, so the round ends with pending 1 and no transform call.
                        if (seen[slot].toInt() == currentRound) {
                            break
                        }
                        seen[slot] = currentRound.toByte()
                        // channel.d() takes no continuation, so queued items are read here with no
                        // suspension point; a null unwrap ends the round.
                        indexed = m50.o_2.a(channel.d()) as k40.f0_2? ?: break
                    }
                    // Every flow has produced at least one value.
                    if (pending == 0) {
                        // A null from arrayFactory sends the live values array to transform, and
                        // later rounds keep overwriting it; otherwise the values are copied into
                        // the new array first.
                        val copy = (arrayFactory as y40.a_2).invoke() as Array<Any?>?
                        if (copy == null) {
                            latest = values
                            this.channel = channel
                            updated = seen
                            remaining = pending
                            round = currentRound
                            // Labels 2 and 3 differ only in which array went to transform; both
                            // resume at the round advance.
                            label = 2
                            if ((transform as y40.d_2).a(collector, values, this) === suspended) {
                                return suspended
                            }
                        } else {
                            k40.n_2.i(0, 0, 14, values, copy)
                            latest = values
                            this.channel = channel
                            updated = seen
                            remaining = pending
                            round = currentRound
                            label = 3
                            if ((transform as y40.d_2).a(collector, copy, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // The round advances after every batch, whether or not transform ran.
                    currentRound = (currentRound + 1).toByte().toInt()
                    latest = values
                    this.channel = channel
                    updated = seen
                    remaining = pending
                    round = currentRound
                    label = 1
                    received = channel.f(this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                return j40.a0_2.a
            }
            else -> {
                val viewModel = collector as RecommendationsViewModel
                val state = viewModel.state
                val suspended = o40.a_2.COROUTINE_SUSPENDED
                val currentRound: Int
                val pending: Int
                val iterator: Iterator<*>
                val owner: RecommendationsViewModel
                val results: MutableCollection<Any?>
                // Label 2 resumes from loadRelatedColors: the locals come back from kind 0's field
                // slots, and the pending colour is added before the loop goes on.
                if (label == 2) {
                    currentRound = round
                    pending = remaining
                    val target = transform as MutableCollection<Any?>
                    val color = arrayFactory as CRTColor
                    iterator = flows as Iterator<*>
                    results = updated as MutableCollection<Any?>
                    owner = channel as RecommendationsViewModel
                    com.bumptech.glide.c_2.r(result)
                    val related = result as List<*>
                    // selected is the colour's position in its related list, -1 when the colour is
                    // absent and 0 when the list is empty; for [A, B] and colour B it is 1.
                    val selected = if (!related.isEmpty()) related.indexOf(color) else 0
                    target.add(RecommendedColorDetails(color, "", related, selected, selected))
                } else {
                    val loaded: Any?
                    if (label == 0) {
                        com.bumptech.glide.c_2.r(result)
                        label = 1
                        loaded = viewModel.colorDetailLoader.loadDetails(latest as List<*>, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        com.bumptech.glide.c_2.r(result)
                        loaded = result
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val outcome = loaded as Outcome
                    // On Failure, state is reset in a loop that re-reads state.value until state.k
                    // accepts the copy built from it; the success path below updates state the
                    // same way.
                    if (outcome !is Success) {
                        if (outcome !is Failure) {
                            throw NoWhenBranchMatchedException()
                        }
                        var expected: Any?
                        do {
                            expected = state.value
                            val current = expected as State
                            val color = CRTColor()
                        } while (
                            !state.k(
                                expected,
                                current.copy(
                                    recommendations = k40.c0.u0,
                                    selectedColor = color,
                                    showRecommendations = true,
                                ),
                            )
                        )
                        return j40.a0_2.a
                    }
                    // Ids are compared as ordered lists, so the same ids in another order still
                    // rebuild the recommendations.
                    val shown = (state.value as State).recommendations
                    val shownIds = ArrayList<Any?>(k40.s_2.m(shown, 10))
                    for (item in shown) {
                        shownIds.add(item.color.id)
                    }
                    val details = outcome.value as Iterable<*>
                    val loadedIds = ArrayList<Any?>(k40.s_2.m(details, 10))
                    for (detail in details) {
                        loadedIds.add((detail as ColorDetail).id)
                    }
                    // Nothing to do when the same colours are shown already.
                    if (shownIds == loadedIds) {
                        return j40.a0_2.a
                    }
                    // A fresh run sizes the result list from details and sets both counters to 0.
                    results = ArrayList(k40.s_2.m(details, 10))
                    iterator = details.iterator()
                    owner = viewModel
                    currentRound = 0
                    pending = 0
                }
                // Each colour suspends once for its related colours; the iterator and the partial
                // results live in fields, so the loop carries on after resumption.
                while (iterator.hasNext()) {
                    val detail = iterator.next() as ColorDetail
                    val color = toCrtColor(detail)
                    val related = detail.relatedColors
                    // Owner, results, iterator and the current colour go into kind 0's field slots
                    // before the call.
                    channel = owner
                    updated = results
                    flows = iterator
                    arrayFactory = color
                    transform = results
                    remaining = pending
                    round = currentRound
                    label = 2
                    val colors = RecommendationsViewModel.loadRelatedColors(owner, related, this)
                    if (colors === suspended) {
                        return suspended
                    }
                    val list = colors as List<*>
                    val selected = if (!list.isEmpty()) list.indexOf(color) else 0
                    results.add(RecommendedColorDetails(color, "", list, selected, selected))
                }
                val list = results as List<*>
                // recommendedColors gets the full list before state is updated.
                viewModel.recommendedColors.value = list
                var expected: Any?
                do {
                    expected = state.value
                    val current = expected as State
                    // selectedColor is the value from k40.a0_2.N(list), or a new CRTColor when
                    // that is null; showRecommendations is false only for an empty list.
                    val first = k40.a0_2.N(list) as RecommendedColorDetails?
                    val color = first?.color ?: CRTColor()
                    val hasRecommendations = !list.isEmpty()
                } while (
                    !state.k(
                        expected,
                        current.copy(
                            recommendations = list,
                            selectedColor = color,
                            showRecommendations = hasRecommendations,
                        ),
                    )
                )
                return j40.a0_2.a
            }
        }
    }
}
