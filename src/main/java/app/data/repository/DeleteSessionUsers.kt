/*
 * Deletes all session-user rows for a single userId through the owner's DAO.
 */
package app.data.repository

class DeleteSessionUsers(private val owner: SessionRepository, private val userId: Int) {
    suspend fun delete() {
        owner.sessionUserDao.deleteUser(userId)
    }
}
