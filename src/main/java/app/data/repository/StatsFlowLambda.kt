/*
 * Holds one of four suspend bodies picked by kind, and each body reads captured as a different
 * type. Kind 0 totals one date's sessions per category, and kind 1 marks the view model loading
 * and streams repository stats through a MappingCollector. Kind 2 applies a captured one-argument
 * suspend function to a value and emits the result, and any other kind does the same with a
 * two-argument function. The casts only hold if kind and captured are built to match.
 */
package app.data.repository

import collectors.MappingCollector
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity
import com.oblatia.app.ui.viewmodel.StatsViewModel
import kotlinx.coroutines.flow.FlowCollector

class StatsFlowLambda(private val kind: Int, private val captured: Any?) {

    // Dispatches to the body selected by kind; captured holds the value that body closes over.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> combine(first as List<AppCategoryEntity>, second as List<TimerSessionUserEntity>)
        1 -> collectStats(first as FlowCollector<Any?>, second as Pair<String, List<*>>)
        2 -> forward(first as FlowCollector<Any?>, second)
        else -> forwardPair(first as FlowCollector<Any?>, second as Array<out Any?>)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun forward(collector: FlowCollector<Any?>, value: Any?) {
        val next = captured as suspend (Any?) -> Any?
        collector.emit(next(value))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun forwardPair(collector: FlowCollector<Any?>, values: Array<out Any?>) {
        // values must hold at least two entries; only the first two are passed on.
        val next = captured as suspend (Any?, Any?) -> Any?
        collector.emit(next(values[0], values[1]))
    }

    suspend fun combine(
        categories: List<AppCategoryEntity>,
        sessions: List<TimerSessionUserEntity>,
    ): List<CategoryHolder> {
        // Sessions from other dates are ignored, so a category with none gets total 0 and count 0.
        val selectedDate = captured as String
        return categories.map { category ->
            val daySessions = sessions.filter { s ->
                s.catId == category.id && s.date == selectedDate
            }
            CategoryHolder(category, daySessions.sumOf { it.durationSec }, daySessions.size)
        }
    }

    suspend fun collectStats(
        collector: FlowCollector<Any?>,
        selection: Pair<String, List<*>>,
    ) {
        val (date, ids) = selection
        val model = captured as StatsViewModel
        model.isLoading.value = true
        val flow = model.statsRepository.observeStats()
        // collect suspends until the stats flow completes.
        flow.collect(
            MappingCollector(collector, date, ids, model, 2),
        )
    }
}
