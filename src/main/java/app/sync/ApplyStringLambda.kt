/*
 * Holds one token and, when invoked in a coroutine, passes it to the repository's applyToken.
 */
package app.sync

import app.data.repository.AppRepository
import kotlinx.coroutines.CoroutineScope

class ApplyStringLambda(val client: AppRepository, val newToken: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        client.applyToken(newToken)
    }
}
