/*
 * Holds app categories and a loading flag for a debug screen as two MutableStateFlows, each
 * mirrored by a read-only StateFlow from asStateFlow. The constructor only seeds an empty list and
 * false and starts no coroutine, so both values change only when other code writes the public
 * mutable flows.
 */
package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.entity.AppCategoryEntity;
import java.util.List;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugCategoriesViewModel extends ViewModel {
    public final StateFlow<List<AppCategoryEntity>> categories;
    public final AppCategoryDao appCategoryDao;
    public final MutableStateFlow<List<AppCategoryEntity>> mutableCategories;
    public final MutableStateFlow<Boolean> mutableLoading;
    public final StateFlow<Boolean> loading;

    public DebugCategoriesViewModel(AppCategoryDao appCategoryDao) {
        this.appCategoryDao = appCategoryDao;
        this.mutableCategories = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        // asStateFlow gives a read-only view that always shows mutableCategories' current value.
        this.categories = FlowKt.asStateFlow(this.mutableCategories);
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(this.mutableLoading);
    }
}
