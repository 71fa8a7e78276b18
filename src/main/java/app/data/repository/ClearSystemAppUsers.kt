/*
 * Deletes session-user rows for a fixed set of system UI and launcher packages, with one DAO call
 * per package name.
 */
package app.data.repository

class ClearSystemAppUsers(private val owner: SessionRepository) {
    suspend fun clear() {
        val systemPackages = setOf(
            "com.android.systemui",
            "com.miui.home",
            "com.android.launcher"
        )
        for (packageName in systemPackages) {
            owner.sessionUserDao.deleteForPackage(packageName)
        }
    }
}
