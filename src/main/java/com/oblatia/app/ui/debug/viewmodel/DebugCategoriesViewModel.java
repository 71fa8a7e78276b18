package com.oblatia.app.ui.debug.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.oblatia.app.data.dao.AppCategoryDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import flow.MutableStateHolder;
import flow.ReadOnlyLiveData;

import collections.EmptyValue;

import app.ui.chart.UiHelpers;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugCategoriesViewModel extends ViewModel {
    public final ReadOnlyLiveData categories;
    public final AppCategoryDao appCategoryDao;
    public final MutableStateHolder mutableCategories;
    public final MutableStateHolder mutableLoading;
    public final ReadOnlyLiveData loading;

    public DebugCategoriesViewModel(AppCategoryDao appCategoryDao) {
        this.appCategoryDao = appCategoryDao;
        this.mutableCategories = UiHelpers.wrapNullable(EmptyValue.INSTANCE);
        // The UI sees only the read-only wrapper. All updates go through mutableCategories.
        this.categories = new ReadOnlyLiveData(this.mutableCategories);
        this.mutableLoading = UiHelpers.wrapNullable(false);
        this.loading = new ReadOnlyLiveData(this.mutableLoading);
    }
}
