/*
 * Packs many small deferred jobs into one Producer. Each instance holds an action code and two
 * untyped values, and invoke casts those values to the types that code expects before running the
 * matching branch. Some branches change state, such as trimming or unregistering channel
 * subscriptions, posting an event, registering a handle or publishing a task. Others only build a
 * log message, a schema builder or a file. Callers must pair each code with values of the right
 * runtime types or the casts throw ClassCastException, and any code outside 0 to 13 falls through
 * to the preferences-file branch.
 */
package app.actions

import android.app.Application
import android.view.Window
import androidx.fragment.app.Fragment
import app.theme.ColorDefaults
import app.colors.NamedItem
import app.ui.modal.ChannelHandle
import b30.ApiResponse
import b30.RegisterRequest
import bh.TaskCompletionListener
import com.bumptech.glide.e_2
import com.google.android.gms.tasks.Tasks
import com.evdarex.diy.feature.savedColors.presentation.favorites.SavedColorsFragment
import dq.TaskPublisher
import dq.TaskResult
import ea0.DependencyScope
import f20.ChannelRegistrar
import java.util.concurrent.Executor
import app.support.util.AppScopes
import app.support.util.DataFiles
import app.analytics.ScreenViewParams
import app.form.PagerState
import v20.ChannelName
import view.render.ColorListViewModel
import w6.DebugFlags
import app.featureflags.TaskResultListener
import app.colorfamily.ToCollectionGroup
import y40.Producer
import z30.Permission
import z30.PermissionResult
import z30.PermissionStatus
import z50.EnumSchema
import z50.EnumSchemaBuilder
import z50.SchemaBuilder

/**
 * Deferred action; [action] selects what is done with the captured [first] and [second] values.
 */
class DispatchAction(
    val action: Int,
    val first: Any?,
    val second: Any?,
) : Producer {
    /**
     * Builds action 6 from the registry and fragment; the subscription and debug flags arguments
     * are accepted but never stored.
     */
    constructor(
        subscription: Subscription,
        channelRegistry: ChannelRegistry,
        debugFlags: DebugFlags,
        fragment: Fragment
    ) : this(6, channelRegistry, fragment)

    /**
     * Builds action 0, storing the registry first and the subscription second; flag is ignored.
     */
    constructor(
        channelRegistry: ChannelRegistry,
        subscription: Subscription,
        flag: Boolean
    ) : this(0, channelRegistry, subscription)

    /**
     * The result depends on the branch: Unit for side-effect branches, a String for message
     * branches, or the built object (publisher, schema builder or file).
     */
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                val channelRegistry: ChannelRegistry = first as ChannelRegistry
                val subscription: Subscription = second as Subscription
                // Holding the registry lock keeps the read of the current list and the swap below
                // from interleaving with other code that takes the same lock.
                synchronized(channelRegistry.lock) {
                    val state = channelRegistry.subscriptions
                    val list = state.value
                    val subscriptions = list.iterator()
                    val toList = mutableListOf<Subscription>()
                    // keep the entries before the given one, dropping it and everything after it
                    while (subscriptions.hasNext()) {
                        val item: Subscription = subscriptions.next() as Subscription
                        // Matching uses equals. If the subscription is absent, the whole list is
                        // copied and nothing is dropped. For example, [a, b, c] with b gives [a],
                        // and with d gives [a, b, c].
                        if (item == subscription) break
                        toList.add(element = item)
                    }
                    // The swap only happens if state still holds the exact list read above, so a
                    // change made without the lock makes this replacement silently do nothing.
                    state.compareAndSet(list, toList)
                }
                Unit
            }

            1 -> {
                val window = first as Window?
                val fragment = second as SavedColorsFragment
                // A null window skips only the status bar step; the screen view below is still
                // tracked.
                if (window != null) {
                    e_2.y(window, ColorDefaults.statusBarColor, false)
                }
                fragment.viewModel.value.repository.track(
                    ScreenViewParams(
                        "Your Saved Colors"
                    )
                )
                Unit
            }

            2 -> {
                (first as Function1<String, Any?>).invoke(second as String)
                Unit
            }

            3 -> {
                val channel = first as ChannelName
                val response = second as ApiResponse
                "Registering channel $channel result: $response"
            }

            4 -> {
                val channel = first as ChannelName
                val request = second as RegisterRequest
                "Registering channel $channel request: $request"
            }

            5 -> {
                // A non-null page picks the page message. A null page reads the pager name from
                // the color list's pager flow, whose current value must be a PagerState.
                val page = first as Int?
                val colorList = second as ColorListViewModel
                if (page != null) {
                    "Cleared all automated actions! For page: '$page'"
                } else {
                    "Cleared all automated actions! For pager: '${(colorList.pagerHolder.flow.value as PagerState).pagerName}'"
                }
            }

            6 -> {
                val channelRegistry = first as ChannelRegistry
                val fragment = second as Fragment
                for (subscription in channelRegistry.subscriptionHolder.flow.value.iterator()) {
                    if (DebugFlags.isEnabled()) {
                        subscription.toString()
                        fragment.toString()
                    }
                    // Each subscription in the holder's current value is unregistered in turn.
                    channelRegistry.unregister(subscription)
                }
                Unit
            }

            7 -> {
                val namedItem = first as NamedItem?
                val callback = second as Function1<NamedItem, Any?>
                // A null item means the callback is never called.
                if (namedItem != null) {
                    callback.invoke(namedItem)
                }
                Unit
            }

            8 -> {
                val publisher = first as TaskPublisher
                val listener = second as TaskResultListener
                val result: TaskResult = listener.result
                val executor: Executor = publisher.executor
                // The completion listener is built from the publisher and the listener's result
                // and runs on the publisher's own executor. It is set up before publish, and the
                // publisher itself is returned.
                Tasks.b(TaskCompletionListener(5, publisher, result), executor)
                publisher.publish(listener)
                publisher
            }

            9 -> {
                val eventBus = first as EventBus
                val name = second as String
                eventBus.post(ToCollectionGroup(name))
                Unit
            }

            10 -> {
                val permission = first as Permission
                val result = second as PermissionResult
                "Permission $permission request result: $result"
            }

            11 -> {
                val permission = first as Permission
                val status = second as PermissionStatus
                "Permission $permission request result: $status"
            }

            12 -> {
                (first as ChannelRegistrar).register(second as ChannelHandle)
                Unit
            }

            13 -> {
                val schema = first as EnumSchema
                val serialName = second as String
                val values = schema.values
                // The builder is sized to the number of constants. Each constant is then added by
                // name, with false, in the order schema.values yields them.
                val builder: SchemaBuilder = EnumSchemaBuilder(serialName, values.size)
                for (enumConstant in values) {
                    builder.addValue(enumConstant.name, false)
                }
                builder
            }

            else -> {
                val scope = first as DependencyScope
                val name = second as String
                val application: Application = AppScopes.getApplication(scope)
                // For example, name "settings" resolves to the file "settings.preferences_pb" for
                // the application taken from the scope.
                DataFiles.resolve(application, name + ".preferences_pb")
            }
        }
    }
}
