package app.layout

/** Card 内容块的接收者（material3 Card 的内容是 ColumnScope） */
typealias CardScope = androidx.compose.foundation.layout.ColumnScope
