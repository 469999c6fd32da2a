/*
 * Suspend block that, chosen by kind, collects one of the view model's flows into a
 * ColorDetailFlowCollector: kind 0 reads settings, kind 1 reads colors, and any other value reads
 * the view model's own flow.
 */
package app.colordetail

import kotlinx.coroutines.CoroutineScope
import stores.ColorStore
import stores.SettingsStore

class InitCoroutine(private val owner: ColorToolViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val flow = (owner.settingsSource as SettingsStore).settingsFlow
                val collector = ColorDetailFlowCollector(owner, 0)
                flow.collect(collector)
            }
            1 -> {
                val flow = (owner.colorSource as ColorStore).colorFlow
                val collector = ColorDetailFlowCollector(owner, 1)
                // Colors pass through two SuspendMapper layers, 27 outer and 1 inner, before
                // reaching the collector.
                val mapper = SuspendMapper(collector, 1)
                flow.collect(SuspendMapper(mapper, 27))
            }
            else -> {
                val flow = owner.viewModelFlow
                val collector = ColorDetailFlowCollector(owner, 2)
                flow.collect(collector)
            }
        }
    }
}
