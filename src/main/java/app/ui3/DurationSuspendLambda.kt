package app.ui3

import androidx.compose.ui.unit.Velocity

/**
 * Runs pre-fling, fling and post-fling in turn and returns the velocity used up.
 */
class DurationSuspendLambda(
    private val outer: MediaSequence
) : suspend (Velocity) -> Velocity {
    override suspend operator fun invoke(it: Velocity): Velocity {
        val clog: Velocity = it
        val flac: Velocity = outer.flingDispatcher.preFling(clog)
        // The velocity consumed by pre-fling is removed before the fling.
        val part2: Velocity = clog - flac
        val hundred: Velocity = outer.fling(part2)
        val part4: Velocity = part2 - hundred
        val last: Velocity = outer.flingDispatcher.postFling(part4, hundred)
        // For example, with x only: 100 in, preFling 20, fling gets 80 and returns 30, postFling
        // returns 10, result 80.
        val result: Velocity = clog - (hundred - last)
        return result
    }
}
