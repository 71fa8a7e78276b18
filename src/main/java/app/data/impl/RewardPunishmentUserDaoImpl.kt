/*
 * Implements the reward-punishment DAO over a RoomDatabase in the same pattern. A read binds a
 * RoomSQLiteQuery, hands it with a CancellationSignal to a RewardPunishmentUserQuery built with a
 * kind number, and casts the result. A write builds a task around this DAO and runs it with the
 * inTransaction flag true. Two update statements are kept as public fields for those tasks, and
 * getReward is only a shortcut to getRewardByCategoryAndDate.
 */
package app.data.impl

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom

import android.os.CancellationSignal
import com.oblatia.app.data.dao.RewardPunishmentUserDao
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import app.data.dao.DaoTask

/**
 * 奖惩记录数据访问实现类（RewardPunishmentUserDaoImpl）。
 */
class RewardPunishmentUserDaoImpl(@JvmField val database: RoomDatabase) : RewardPunishmentUserDao {

    @JvmField
    val insertionAdapter = EntityInsertAdapter(this, database, 19)

    @JvmField
    val updatePunishCompletionStatement: RewardPunishmentUserUpdateQuery

    @JvmField
    val updateRewardCompletionStatement: RewardPunishmentUserUpdateQuery

    /**
     * Both statement fields are vals without initializers, so this block must assign each exactly
     * once; query 2 becomes the reward-completion field and query 3 the punish-completion field.
     */
    init {
        RewardPunishmentUserUpdateQuery(database, 0)
        RewardPunishmentUserUpdateQuery(database, 1)
        updateRewardCompletionStatement = RewardPunishmentUserUpdateQuery(database, 2)
        updatePunishCompletionStatement = RewardPunishmentUserUpdateQuery(database, 3)
        RewardPunishmentUserUpdateQuery(database, 4)
    }

    /**
     * 查询所有奖惩记录，按日期倒序、分类升序。
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getAllRewards(): List<RewardPunishmentUserEntity> {
        // Rows are sorted newest date first, then by ascending catId, so each date's rows stay
        // together with their categories in numeric order.
        val query = RoomSQLiteQuery.acquire("SELECT `reward_punishment_user`.`id` AS `id`, `reward_punishment_user`.`date` AS `date`, `reward_punishment_user`.`catId` AS `catId`, `reward_punishment_user`.`isGoalMet` AS `isGoalMet`, `reward_punishment_user`.`rewardDone` AS `rewardDone`, `reward_punishment_user`.`punishDone` AS `punishDone`, `reward_punishment_user`.`rewardCompletionPercent` AS `rewardCompletionPercent`, `reward_punishment_user`.`punishCompletionPercent` AS `punishCompletionPercent`, `reward_punishment_user`.`updateTime` AS `updateTime` FROM reward_punishment_user ORDER BY date DESC, catId ASC", 0)
        val signal = CancellationSignal()
        val callable = RewardPunishmentUserQuery(this, query, 2)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<RewardPunishmentUserEntity>
    }

    /**
     * 根据日期和分类检索奖惩记录。
     */
    override suspend fun getRewardByCategoryAndDate(
        catId: Int,
        date: String?
    ): RewardPunishmentUserEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reward_punishment_user WHERE catId = ? AND date = ?", 2)
        // catId is widened to Long because bindLong is the only integer binder on the query.
        query.bindLong(1, catId.toLong())
        if (date == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, date)
        }
        val signal = CancellationSignal()
        val callable = RewardPunishmentUserQuery(this, query, 0)
        return CoroutinesRoom.execute(database, false, signal, callable) as RewardPunishmentUserEntity?
    }

    override suspend fun updatePunishCompletion(catId: Int, date: String, done: Int, percent: Int) {
        // percent comes before done in the task's arguments, the reverse of this method's
        // parameters; both are Int, so a swap compiles silently. The last argument 1 is the only
        // difference from updateRewardCompletion, which passes 0.
        val task = ScalarUpdateTask(this, percent, done, catId, date, 1)
        CoroutinesRoom.execute(database, true, task)
    }

    /** 等同于 getRewardByCategoryAndDate */
    override suspend fun getReward(catId: Int, date: String?): RewardPunishmentUserEntity? {
        // Delegating means both names run the identical query and return the same row.
        return getRewardByCategoryAndDate(catId, date)
    }

    override suspend fun insertOrUpdate(reward: RewardPunishmentUserEntity) {
        val task = DaoTask(17, this, reward)
        CoroutinesRoom.execute(database, true, task)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getRewardsByDate(date: String?): List<RewardPunishmentUserEntity> {
        // Every category's row for the date is returned in whatever order SQLite yields, since the
        // SQL has no ORDER BY.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM reward_punishment_user WHERE date = ?", 1)
        if (date == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, date)
        }
        val signal = CancellationSignal()
        val callable = RewardPunishmentUserQuery(this, query, 1)
        return CoroutinesRoom.execute(database, false, signal, callable) as List<RewardPunishmentUserEntity>
    }

    override suspend fun updateRewardCompletion(catId: Int, date: String, done: Int, percent: Int) {
        val task = ScalarUpdateTask(this, percent, done, catId, date, 0)
        CoroutinesRoom.execute(database, true, task)
    }
}
