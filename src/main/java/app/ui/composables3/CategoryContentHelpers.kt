package app.ui.composables3

/** Helpers of the category/stats content. */
object CategoryContentHelpers {
    /** The first whole number in [text] ("30分钟" gives 30), 0 when there is none. */
    fun extractFirstInt(text: String): Int = Regex("\\d+").find(text)?.value?.toIntOrNull() ?: 0
}
