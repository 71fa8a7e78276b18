/*
 * Returns every user-session row from the repository's DAO when invoked.
 */
package app.data.repository

class AppSessionUserQueryLambda(private val repository: SessionRepository) {

    suspend operator fun invoke() = repository.userSessionDao.getAll()
}
