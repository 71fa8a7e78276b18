/*
 * Repeatedly runs a session's main and final stages until candidates are released, handled or
 * outside the touch margin, and keeps the selected and current candidate refs up to date.
 */
package app.ui3

import input.Candidate
import input.CandidateMatcher
import input.Session
import input.Stage
import kotlin.jvm.internal.Ref
import util.OffsetUtils

internal class CandidateSearchLambda(
    private val selected: Ref.ObjectRef<Candidate>,
    private val current: Ref.ObjectRef<Candidate?>
) : suspend (Session) -> Unit {
    override suspend fun invoke(session: Session) {
        var done = false
        while (true) {
            // done is checked only here, so the iteration that sets it still runs the final stage
            // and the selection update.
            if (done) return

            // 跑主阶段
            val mainResult = session.runStage(Stage.Main)

            val judged = mainResult.candidates
            // An empty candidate list counts as all released and ends the loop.
            if (judged.all { OffsetUtils.isReleased(it) }) {
                done = true
            }

            if (judged.any { it.isHandled() || OffsetUtils.isOutside(it, session.config.touchMargin, session.bounds()) }) {
                done = true
            }

            // 再跑最终阶段
            val finalResult = session.runStage(Stage.Final)
            if (finalResult.candidates.any { it.isHandled() }) {
                done = true
            }

            // A released selection is replaced in both refs by the first active candidate, or the
            // loop ends; otherwise current becomes the candidate matching the selected id, or
            // null.
            if (SuspendStatementTask.hasReleased(mainResult, selected.element.id)) {
                // 换成仍然活动的候选，没有则结束
                val next = judged.firstOrNull { it.active }
                if (next != null) {
                    selected.element = next
                    current.element = next
                } else {
                    done = true
                }
            } else {
                current.element = judged.firstOrNull {
                    CandidateMatcher.matches(it.id, selected.element.id)
                }
            }
        }
    }

}
