/*
 * When invoked, suspends for one second and then calls the receiver's pullEventsIfServiceRunning
 * with the stored context.
 */
package app.sync

import android.content.Context
import com.oblatia.app.receiver.ScreenStateReceiver
import kotlinx.coroutines.CoroutineScope

class PullEventsDelayLambda(
    val receiver: ScreenStateReceiver,
    val context: Context,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(1000)
        receiver.pullEventsIfServiceRunning(context)
    }
}
