package com.oblatia.app.data.network

import update.UpdateInfo

// 更新检查响应模型
data class UpdateCheckResponse(
    val hasUpdate: Boolean,
    val updateInfo: UpdateInfo?
)
