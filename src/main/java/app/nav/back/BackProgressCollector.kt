package app.nav.back

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Each back event of a predictive-back gesture marks it in progress and records its progress. */
class BackProgressCollector(
    private val inPredictiveBack: MutableState<Boolean>,
    private val progress: MutableFloatState,
) : FlowCollector<BackEventCompat> {
    override suspend fun emit(value: BackEventCompat) {
        inPredictiveBack.value = true
        progress.floatValue = value.progress
    }
}
