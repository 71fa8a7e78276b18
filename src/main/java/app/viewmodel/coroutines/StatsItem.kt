package app.viewmodel.coroutines

/** The stats screen's name for one period's reward/punishment summary. */
typealias StatsItem = RewardPunishmentSummaryData
