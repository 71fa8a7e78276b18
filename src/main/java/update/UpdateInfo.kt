package update

// 新版本信息
data class UpdateInfo(
    val version: String,
    val fileSize: String,
    val releaseDate: String,
    val releaseNotes: String,
    val downloadUrl: String
)
