/*
 * Renders a screen that lists categories with their daily goal, reward and punishment, and lets
 * the user edit each goal in a dialog. GoalRewardPunishmentScreen collects result and loading
 * state from GoalRewardPunishmentViewModel and triggers load once. It then shows a spinner, an
 * empty state or a lazy list of GoalCategoryCard items. Each card reads the selected category id
 * and the per-category switch map passed down from the view model, shows GoalInfoDisplay or
 * NoGoalDisplay, and opens GoalEditDialog, whose confirm hands a copied entity back through
 * onEdit. Several actions are routed through GoalRewardCallback with the view model and an integer
 * selector. Stored units and texts pass through DefaultValueLocalizer before they are displayed.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.R
import com.oblatia.app.data.entity.GoalRewardPunishmentUserEntity
import com.oblatia.app.ui.viewmodel.GoalRewardPunishmentViewModel
import com.oblatia.app.utils.CategoryUtils
import com.oblatia.app.utils.DefaultValueLocalizer
import app.viewmodel.coroutines.GoalCategoryItem

/**
 * Shown in place of the list when loading has finished and the result list is empty: a large
 * emoji, a bold heading and a hint, all centred in the full available space.
 */
@Composable
internal fun EmptyGoalState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.emoji_target),
            fontSize = 64.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.no_goal_data),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.please_set_categories_first),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

/**
 * Edits a copy of one goal entity. Every field starts from the entity, and the user changes the
 * text fields and the condition radio buttons. OK passes entity.copy(...) to onConfirm, while
 * Cancel or dismissing only calls onDismiss. The entity itself is never modified; the caller
 * decides what to do with the copy.
 */
@Composable
internal fun GoalEditDialog(
    entity: GoalRewardPunishmentUserEntity,
    onDismiss: () -> Unit,
    onConfirm: (GoalRewardPunishmentUserEntity) -> Unit
) {
    // Needed by DefaultValueLocalizer, which turns stored units and texts into display strings
    // before they are placed in the fields.
    val context = LocalContext.current
    
    // Local state for input fields, initialized from entity (with default value localization)
    val goalMinInput = remember { mutableStateOf(entity.dailyGoalMin.toString()) }
    // remember has no key, so these values are taken from entity only when the dialog enters
    // composition. The card removes the dialog on close, so reopening it reads the entity afresh,
    // but a change to the entity while the dialog stays open is not picked up.
    val goalUnitInput = remember { mutableStateOf(DefaultValueLocalizer.localizeTimeUnit(context, entity.goalTimeUnit)) }
    val goalTypeInput = remember { mutableStateOf(entity.conditionType) }
    
    // A blank stored reward text is replaced by a fixed default passed through the localizer, so
    // the field never starts empty. On OK the field content is what gets stored, so an entity with
    // blank rewardText comes back holding the localized default text. The reward unit and the
    // punishment text and unit below follow the same pattern.
    val rewardTypeInput = remember { mutableStateOf(if (entity.rewardText.isBlank()) DefaultValueLocalizer.localizeRewardText(context, "薯片") else DefaultValueLocalizer.localizeRewardText(context, entity.rewardText)) }
    // Numeric fields are kept as strings so the user can type freely; they are parsed only when OK
    // is pressed.
    val rewardAmountInput = remember { mutableStateOf(entity.rewardNumber.toString()) }
    val rewardUnitInput = remember { mutableStateOf(if (entity.rewardUnit.isBlank()) DefaultValueLocalizer.localizeRewardUnit(context, "包") else DefaultValueLocalizer.localizeRewardUnit(context, entity.rewardUnit)) }
    val rewardLabelInput = remember { mutableStateOf(DefaultValueLocalizer.localizeTimeUnit(context, entity.rewardTimeUnit)) }
    
    val punishmentTypeInput = remember { mutableStateOf(if (entity.punishText.isBlank()) DefaultValueLocalizer.localizePunishText(context, "俯卧撑") else DefaultValueLocalizer.localizePunishText(context, entity.punishText)) }
    val punishmentAmountInput = remember { mutableStateOf(entity.punishNumber.toString()) }
    val punishmentUnitInput = remember { mutableStateOf(if (entity.punishUnit.isBlank()) DefaultValueLocalizer.localizePunishUnit(context, "个") else DefaultValueLocalizer.localizePunishUnit(context, entity.punishUnit)) }
    val punishmentLabelInput = remember { mutableStateOf(DefaultValueLocalizer.localizeTimeUnit(context, entity.punishTimeUnit)) }

    // On OK, the three numeric fields go through toIntOrNull and fall back to the entity's current
    // value, so input such as "abc", "" or "2.5" keeps the old number. For example, with
    // dailyGoalMin 30 and the field cleared, the copy still has 30, while "-5" parses and is taken
    // as is. Text fields are copied as typed, without trimming or checks.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirm(
                        entity.copy(
                            dailyGoalMin = goalMinInput.value.toIntOrNull() ?: entity.dailyGoalMin,
                            goalTimeUnit = goalUnitInput.value,
                            conditionType = goalTypeInput.value,
                            rewardText = rewardTypeInput.value,
                            rewardNumber = rewardAmountInput.value.toIntOrNull() ?: entity.rewardNumber,
                            rewardUnit = rewardUnitInput.value,
                            rewardTimeUnit = rewardLabelInput.value,
                            punishText = punishmentTypeInput.value,
                            punishNumber = punishmentAmountInput.value.toIntOrNull() ?: entity.punishNumber,
                            punishUnit = punishmentUnitInput.value,
                            punishTimeUnit = punishmentLabelInput.value
                        )
                    )
                }
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(R.string.edit_goal))
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = stringResource(R.string.target_time))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = goalMinInput.value,
                        onValueChange = { goalMinInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = goalUnitInput.value,
                        onValueChange = { goalUnitInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                }

                // The two radio buttons write conditionType 0 or 1. A stored value other than 0 or
                // 1 leaves both unselected until one is clicked.
                Text(text = stringResource(R.string.completion_condition))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(
                        selected = goalTypeInput.value == 0,
                        onClick = { goalTypeInput.value = 0 }
                    )
                    RadioButton(
                        selected = goalTypeInput.value == 1,
                        onClick = { goalTypeInput.value = 1 }
                    )
                }

                Text(text = stringResource(R.string.completion_reward))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = rewardTypeInput.value,
                        onValueChange = { rewardTypeInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = rewardAmountInput.value,
                        onValueChange = { rewardAmountInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = rewardUnitInput.value,
                        onValueChange = { rewardUnitInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                }
                // The reward and punishment frequency fields hold the localized time unit and are
                // labelled with the same prefix string that GoalInfoDisplay puts before that unit.
                OutlinedTextField(
                    value = rewardLabelInput.value,
                    onValueChange = { rewardLabelInput.value = it },
                    label = { Text(text = stringResource(R.string.frequency_prefix)) },
                    singleLine = true
                )

                Text(text = stringResource(R.string.incomplete_punishment))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = punishmentTypeInput.value,
                        onValueChange = { punishmentTypeInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = punishmentAmountInput.value,
                        onValueChange = { punishmentAmountInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = punishmentUnitInput.value,
                        onValueChange = { punishmentUnitInput.value = it },
                        modifier = Modifier.weight(1f),
                        singleLine = true
                    )
                }
                OutlinedTextField(
                    value = punishmentLabelInput.value,
                    onValueChange = { punishmentLabelInput.value = it },
                    label = { Text(text = stringResource(R.string.frequency_prefix)) },
                    singleLine = true
                )
            }
        }
    )
}

/**
 * Lays out one GoalCategoryCard per item in a padded lazy list. It subscribes here, rather than in
 * each card, to the view model's selected category id and per-category switch map, and passes
 * their current values down, so a change to either recomposes the visible cards. The add-goal
 * action goes through GoalRewardCallback with selector 2, and the switch calls
 * setCategoryRewardEnabled directly.
 */
@Composable
internal fun GoalRewardPunishmentContent(
    list: List<GoalCategoryItem>,
    model: GoalRewardPunishmentViewModel,
    onEdit: (GoalRewardPunishmentUserEntity) -> Unit,
    conditionLabel: (Int) -> String,
    onToggle: (Int) -> Unit
) {
    val selectedId = model.categoryIdState.collectAsState()
    val enabledMap = model._rewardToggleState.collectAsState()

    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // items(list) is given no key, so cards are tracked by position, and a card's remembered
        // dialog flag stays with its index if the list order changes.
        items(list) { item ->
            GoalCategoryCard(
                item = item,
                selectedId = selectedId.value,
                goalMap = enabledMap.value,
                onEdit = onEdit,
                conditionLabel = conditionLabel,
                onToggle = onToggle,
                onAddGoal = { categoryId -> GoalRewardCallback(model, 2)(categoryId) },
                onEnabledChange = { categoryId, enabled -> model.setCategoryRewardEnabled(categoryId, enabled) }
            )
        }
    }
}

/**
 * Entry composable; back navigation is wired only to the top bar icon. The edit, condition label
 * and header click callbacks are built from GoalRewardCallback with the view model and selectors
 * 1, 3 and 0. The label result is cast with as String, so a value of any other type would throw
 * ClassCastException when a card is drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GoalRewardPunishmentScreen(
    onNavigateBack: () -> Unit,
    model: GoalRewardPunishmentViewModel = viewModel()
) {
    // The by delegates make list and loading read the latest StateFlow values and recompose the
    // screen whenever either changes.
    val list by model.resultState.collectAsState()
    val loading by model.loadingState.collectAsState()
    // Keyed on Unit, so load() runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.load() }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        TopAppBar(
            title = {
                Text(text = stringResource(R.string.goal_reward_punishment))
            },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )
        // Loading is checked first, so the spinner replaces the content even while a list is held.
        // Only after loading ends does an empty list show EmptyGoalState, and any other list shows
        // the cards.
        when {
            loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
            list.isEmpty() -> EmptyGoalState()
            else -> GoalRewardPunishmentContent(
                list = list,
                model = model,
                onEdit = { goal -> GoalRewardCallback(model, 1)(goal) },
                conditionLabel = { conditionType -> GoalRewardCallback(model, 3)(conditionType) as String },
                onToggle = { categoryId -> GoalRewardCallback(model, 0)(categoryId) }
            )
        }
    }
}

/**
 * Card for one category. The header row shows the category name in its style colour, bold when its
 * id equals selectedId, next to a switch; the body shows the goal or an add button. Clicking the
 * header row calls onToggle, while the switch calls onEnabledChange with the new checked value.
 */
@Composable
internal fun GoalCategoryCard(
    item: GoalCategoryItem,
    selectedId: Int,
    goalMap: Map<Int, Boolean>,
    onEdit: (GoalRewardPunishmentUserEntity) -> Unit,
    conditionLabel: (Int) -> String,
    onToggle: (Int) -> Unit,
    onAddGoal: (Int) -> Unit,
    onEnabledChange: (Int, Boolean) -> Unit
) {
    // Controls whether the edit dialog is shown; it is local to this card and starts closed.
    val expanded = remember { mutableStateOf(false) }
    // The style is looked up by category name, not by id, and supplies the colour for the name
    // text.
    val meta = CategoryUtils.getCategoryStyle(item.category.name)
    val selected = item.category.id == selectedId
    // A category missing from goalMap counts as enabled, so an empty map shows every switch on.
    val active = goalMap[item.category.id] ?: true

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onToggle(item.category.id) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.category.name,
                    color = Color(meta.color.toULong()),
                    fontSize = 18.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
                // The switch keeps no state of its own: it shows active from goalMap, so it moves
                // only once the view model's map reflects the change sent through onEnabledChange.
                Switch(
                    checked = active,
                    onCheckedChange = { enabled -> onEnabledChange(item.category.id, enabled) }
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            val goal = item.goal
            if (goal != null) {
                GoalInfoDisplay(
                    goal = goal,
                    conditionLabel = conditionLabel
                )
                // The label is resolved here because stringResource is composable and cannot be
                // called inside the semantics block. The icon's own contentDescription is null, so
                // the description comes from the semantics modifier.
                val editLabel = stringResource(R.string.edit_goal)
                IconButton(onClick = { expanded.value = true }) {
                    Icon(
                        imageVector = Icons.Default.Edit,
                        modifier = Modifier.semantics { contentDescription = editLabel },
                        contentDescription = null
                    )
                }
            } else {
                NoGoalDisplay(
                    onAdd = { onAddGoal(item.category.id) }
                )
            }
        }
    }

    // The dialog is composed after the Card rather than inside it. The null check on goal means
    // that a set expanded flag shows nothing if the goal has since become null.
    if (expanded.value) {
        item.goal?.let { goal ->
            GoalEditDialog(
                entity = goal,
                onDismiss = { expanded.value = false },
                onConfirm = { updated ->
                    onEdit(updated)
                    expanded.value = false
                }
            )
        }
    }
}

/**
 * Read-only summary of one goal: target time, completion condition, then a reward section and a
 * punishment section, each with frequency, text and an optional number badge. Stored units and
 * texts go through DefaultValueLocalizer, while the condition text comes from the caller's
 * conditionLabel.
 */
@Composable
internal fun GoalInfoDisplay(
    goal: GoalRewardPunishmentUserEntity,
    conditionLabel: (Int) -> String
) {
    val context = LocalContext.current
            Column(
        modifier = Modifier
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.target_time),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp
                    )
                // Number and unit are joined with a space; for example, a dailyGoalMin of 30 shows
                // as 30, a space, then the localized goalTimeUnit.
                Text(
                    text = "${goal.dailyGoalMin} ${DefaultValueLocalizer.localizeTimeUnit(context, goal.goalTimeUnit)}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                }

        Spacer(modifier = Modifier.height(8.dp))
                
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.completion_condition),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp
                    )
                    // conditionType 0 takes the same colour as the punishment heading below, and
                    // any other value takes the reward colour.
                    Text(
                        text = "${conditionLabel(goal.conditionType)} ${stringResource(R.string.target_time_suffix)}",
                        color = if (goal.conditionType == 0) Color(0xFFFF5722) else Color(0xFF4CAF50),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalDivider()
        Spacer(modifier = Modifier.height(12.dp))
                
                Text(
            text = "${stringResource(R.string.emoji_reward)} ${stringResource(R.string.completion_reward)}",
                    color = Color(0xFF4CAF50),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The frequency prefix and the localized time unit are joined with no space,
                    // so any spacing must come from the prefix string or the unit itself.
                    Text(
                        text = "${stringResource(R.string.frequency_prefix)}${DefaultValueLocalizer.localizeTimeUnit(context, goal.rewardTimeUnit)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp
                    )
                    Text(
                        text = DefaultValueLocalizer.localizeRewardText(context, goal.rewardText),
                        fontSize = 16.sp
                    )
                    // The number badge and unit appear only when rewardNumber is above 0; with 0
                    // or a negative value the row shows just the frequency and the reward text.
                    // The unit is also skipped when rewardUnit is blank.
                    if (goal.rewardNumber > 0) {
                        Card(
                            modifier = Modifier.padding(start = 4.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color(0xFF4CAF50).copy(alpha = 0.1f)
                            )
                        ) {
                            Text(
                                text = "${goal.rewardNumber}",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                color = Color(0xFF4CAF50),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        if (goal.rewardUnit.isNotBlank()) {
                            Text(
                                text = DefaultValueLocalizer.localizeRewardUnit(context, goal.rewardUnit),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 16.sp
                            )
                        }
                    }
                }

        Spacer(modifier = Modifier.height(8.dp))
        
        Text(
            text = "${stringResource(R.string.emoji_warning)} ${stringResource(R.string.incomplete_punishment)}",
                    color = Color(0xFFFF5722),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${stringResource(R.string.frequency_prefix)}${DefaultValueLocalizer.localizeTimeUnit(context, goal.punishTimeUnit)}",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 16.sp
                    )
                    Text(
                        text = DefaultValueLocalizer.localizePunishText(context, goal.punishText),
                        fontSize = 16.sp
                    )
                    // Same rule as the reward row: a punishNumber of 0 or less hides both the
                    // badge and the unit, and a blank punishUnit hides only the unit.
                    if (goal.punishNumber > 0) {
                        Card(
                            modifier = Modifier.padding(start = 4.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color(0xFFFF5722).copy(alpha = 0.1f)
                            )
                        ) {
                            Text(
                                text = "${goal.punishNumber}",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                color = Color(0xFFFF5722),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        if (goal.punishUnit.isNotBlank()) {
                            Text(
                                text = DefaultValueLocalizer.localizePunishUnit(context, goal.punishUnit),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 16.sp
                            )
                        }
                    }
                }
            }
}

/**
 * Shown inside a card whose category has no goal. The full-width button only calls onAdd, which
 * the card binds to its own category id.
 */
@Composable
internal fun NoGoalDisplay(
    onAdd: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.no_goal_set),
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = onAdd,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(R.string.set_goal))
        }
    }
}
