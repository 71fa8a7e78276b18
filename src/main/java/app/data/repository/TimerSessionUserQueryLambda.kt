/*
 * Returns every user-session row from the timer-session repository's DAO when invoked.
 */
package app.data.repository

class TimerSessionUserQueryLambda(private val repository: TimerSessionRepository) {

    suspend operator fun invoke() = repository.userSessionDao.getAll()
}
