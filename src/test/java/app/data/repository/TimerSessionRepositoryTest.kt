/*
 * Checks TimerSessionRepository on a fresh in-memory database. One test covers when a category's
 * recent timer session is continued and when a new one is made. The other covers closing a session
 * left from an earlier day, starting today's, and then removing old days.
 */
package app.data.repository

import com.oblatia.app.data.entity.TimerSessionUserEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimerSessionRepositoryTest {
    private val repo = RepoFixture().timers

    @Test
    fun recentSessionIsContinuedOlderOneIsNot() = runBlocking {
        // Two calls in a row return the same row. Once its endTime is a minute old, the third call
        // makes a new row, id 2 in this table that started empty.
        val first = repo.mergeOrCreateRecentSession(3)
        val again = repo.mergeOrCreateRecentSession(3)
        assertEquals(first.id, again.id)
        val now = System.currentTimeMillis()
        repo.userSessionDao.update(again.copy(endTime = now - 60_000))
        assertEquals(2, repo.mergeOrCreateRecentSession(3).id)
    }

    @Test
    fun dayChangeClosesOldSessionAndStartsNewOne() = runBlocking {
        val now = System.currentTimeMillis()
        repo.userSessionDao.insert(TimerSessionUserEntity(catId = 4, date = "2000-01-01", startTime = now - 86_400_000, endTime = now - 86_400_000, isOffline = 1))
        // Category 4's open session is from an earlier day. The call returns false, closes that
        // session and starts a new one dated today.
        assertFalse(repo.finishSessionOnDay(4, 100))
        val rows = repo.getAllSessions().sortedBy { it.id }
        assertEquals(listOf("2000-01-01", repo.getToday()), rows.map { it.date })
        // The old row's updateTime equals the new row's startTime, so the old session ends where
        // today's begins.
        assertEquals(rows[1].startTime, rows[0].updateTime)
        repo.cleanupOldSessions(30)
        assertEquals(listOf(repo.getToday()), repo.getAllSessions().map { it.date })
    }
}
