/*
 * Draws one of two card bodies for an update dialog from a single UpdateInfo. Kind 0 lays out
 * label and value rows for version, file size and, when one is present, release date. Any other
 * kind shows a release notes label over a scrollable notes text. invoke hands renderCard to
 * callComposable with the caller's Composer, and renderCard branches on kind.
 */
package app.ui.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.callComposable
import com.oblatia.app.R
import update.UpdateInfo

/**
 * Card content of the update dialog.
 *
 * It renders either the update version summary or release notes
 * depending on [kind].
 */
class UpdateInfoCardLambda(
    private val updateInfo: UpdateInfo,
    private val kind: Int
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The column scope and the changed flags go unused, so the output depends only on the stored
     * updateInfo and kind.
     */
    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        callComposable(composer) { renderCard() }
    }

    /** Draws the update card depending on [kind]. */
    @Composable
    private fun renderCard() {
        // Only 0 selects the summary; any other value, including negatives, selects the release
        // notes.
        when (kind) {
            0 -> {
                // There is 16dp of padding on every side, and spacedBy puts 8dp between rows
                // without adding space before the first row or after the last one.
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The label is the resource text with a colon appended, for example
                            // "Latest version" becomes "Latest version:". The Row fills the width,
                            // so SpaceBetween pushes the value to the far right.
                            val stringResource = stringResource(R.string.update_latest_version) + ":"
                            val bodyMedium = MaterialTheme.typography.bodyMedium
                            Text(
                                text = stringResource,
                                fontWeight = FontWeight.Medium,
                                style = bodyMedium
                            )

                            // The version gets a "v" prefix, so version "2.1.0" is shown as
                            // "v2.1.0". It is bold and in the primary color to stand out from the
                            // other values.
                            val msg = "v" + updateInfo.version
                            val bodyMedium2 = MaterialTheme.typography.bodyMedium
                            Text(
                                text = msg,
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold,
                                style = bodyMedium2
                            )
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // This row uses the same label pattern with a colon, in medium weight.
                            Text(
                                text = stringResource(R.string.update_file_size) + ":",
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            // fileSize is shown exactly as stored, with no unit formatting, in the
                            // default weight.
                            Text(
                                text = updateInfo.fileSize,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }

                        // The release date row is only shown when a date is known
                        if (updateInfo.releaseDate.isNotEmpty()) {
                            // isNotEmpty is true for whitespace-only text, so a date made only of
                            // spaces still shows this row with a blank value.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // The label follows the same resource-plus-colon pattern as the
                                // rows above.
                                Text(
                                    text = stringResource(R.string.update_release_date) + ":",
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                                Text(
                                    text = updateInfo.releaseDate,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                )
            }
            else -> {
                // Top arrangement adds no spacing between children, so the label's 8dp bottom
                // padding separates it from the notes. The notes text is capped at 120dp of height
                // and scrolls inside that space, so long notes do not make the card grow.
                // rememberScrollState keeps the scroll position across recompositions. The notes
                // use bodySmall, which is smaller than the labels.
                Column(
                    modifier = Modifier
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        val stringResource = stringResource(R.string.update_release_notes) + ":"
                        val bodyMedium = MaterialTheme.typography.bodyMedium
                        Text(
                            text = stringResource,
                            modifier = Modifier
                                .padding(bottom = 8.dp),
                            fontWeight = FontWeight.Medium,
                            style = bodyMedium
                        )

                        Text(
                            text = updateInfo.releaseNotes,
                            modifier = Modifier
                                .heightIn(max = 120.dp)
                                .verticalScroll(rememberScrollState()),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                )
            }
        }
    }
}
