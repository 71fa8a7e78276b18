/*
 * Holds one refresh token and, when invoked in a coroutine, passes it to the repository's refresh.
 */
package app.sync

import app.data.repository.AppRepository
import kotlinx.coroutines.CoroutineScope

class RefreshStringLambda(val client: AppRepository, val refreshToken: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        client.refresh(refreshToken)
    }
}
