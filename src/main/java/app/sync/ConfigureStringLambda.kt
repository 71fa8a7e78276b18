/*
 * Holds one token and, when invoked in a coroutine, passes it unchanged to the repository's
 * applyToken.
 */
package app.sync

import app.data.repository.AppRepository
import kotlinx.coroutines.CoroutineScope

class ConfigureStringLambda(val client: AppRepository, val refreshToken: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        client.applyToken(refreshToken)
    }
}
