/*
 * Seeds a default-session row for each category present at call time, and does nothing when
 * defaults already exist.
 */
package app.data.repository

import com.oblatia.app.data.entity.AppSessionDefaultEntity
import kotlinx.coroutines.flow.first

class AppSessionDefaultInitializer(private val repository: SessionRepository) {

    suspend operator fun invoke() {
        // Existing rows make repeat calls no-ops.
        if (repository.defaultSessionDao.getAll().isNotEmpty()) return
        val categories = repository.categoryDao.observeAll().first()
        val defaults = categories.map { AppSessionDefaultEntity(it.id) }
        repository.defaultSessionDao.insertAll(defaults)
    }
}
