/*
 * Flow collector that pushes each emitted list into a CategoriesViewModel, with mode choosing the
 * target: mode 0 treats the list as categories, and any other mode treats it as apps. emit casts
 * the value to List and hands it to handleLoaded, which updates the view model's state flows and
 * logs the count.
 */
package app.viewmodel.coroutines;

import android.util.Log;

import com.oblatia.app.ui.viewmodel.CategoriesViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.collections.CollectionsKt;

public final class CategoriesListCollector implements FlowCollector {
    public final int mode;
    public final CategoriesViewModel viewModel;

    public CategoriesListCollector(CategoriesViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * In mode 0 the first category becomes the selection only when nothing is selected yet and the
     * list is non-empty, so an existing selection is kept across reloads. Other modes set allApps
     * and displayedApps to the same list, then call refreshDisplayedApps.
     */
    public final Object handleLoaded(List value) {
        Unit unit = Unit.INSTANCE;
        CategoriesViewModel vm = this.viewModel;
        switch (this.mode) {
            case 0:
               vm.getCategories().setValue(value);
                Log.d("CategoriesViewModel", "加载到 " + value.size() + " 个分类");
                MutableStateFlow mutableStateFlow = vm.getSelectedCategory();
                if (mutableStateFlow.getValue() == null && !value.isEmpty()) {
                    mutableStateFlow.setValue(CollectionsKt.first(value));
                }
                return unit;
            default:
                vm.getAllApps().setValue(value);
                vm.getDisplayedApps().setValue(value);
                Log.d("CategoriesViewModel", "加载到 " + value.size() + " 个应用");
                vm.refreshDisplayedApps();
                return unit;
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleLoaded((List) value);
                return unit;
            default:
                handleLoaded((List) value);
                return unit;
        }
    }
}
