/*
 * Backs a debug screen listing app records and daily usage. The constructor seeds state flows and
 * sets the selected date to today in yyyy-MM-dd form. It then launches AppListLoader,
 * AppsForDateLoader for that date and UsageLoader for 7 days in viewModelScope, each built with
 * this ViewModel. apps, loading and usageSummary are read-only views of three of the mutable
 * flows. The two static helpers format a day offset from today and name a date's weekday.
 */
package com.oblatia.app.ui.debug.viewmodel;

import app.debug.ui.ComposeScreensKt;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.debug.consistency.AppListLoader;
import app.debug.consistency.DailyAppUsageData;
import app.debug.consistency.DailyUsageByDate;
import com.oblatia.app.data.entity.AppInfoEntity;
import java.util.List;
import app.debug.consistency.AppsForDateLoader;
import app.debug.consistency.UsageLoader;

import com.oblatia.app.data.dao.AppCategoryDao;
import com.oblatia.app.data.dao.AppInfoDao;
import com.oblatia.app.data.dao.AppSessionUserDao;
import com.oblatia.app.data.dao.DailyUsageDao;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

@StabilityInferred(parameters = 0)
@HiltViewModel
public final class DebugAppsViewModel extends ViewModel {
    public final StateFlow<List<AppInfoEntity>> apps;
    public final StateFlow<Boolean> loading;
    public final AppCategoryDao appCategoryDao;
    public final AppInfoDao appInfoDao;
    public final AppSessionUserDao appSessionUserDao;
    public final Context context;
    public final MutableStateFlow<List<AppInfoEntity>> mutableApps;
    public final MutableStateFlow<Boolean> mutableLoading;
    /**
     * Holds a yyyy-MM-dd string; it starts as today's date in the default time zone.
     */
    public final MutableStateFlow<String> mutableSelectedDate;
    public final MutableStateFlow<List<DailyAppUsageData>> mutableUsage;
    public final MutableStateFlow<List<DailyUsageByDate>> mutableUsageSummary;
    public final DailyUsageDao dailyUsageDao;
    public final StateFlow<List<DailyUsageByDate>> usageSummary;

    /**
     * Only appInfoDao and context are checked for null here; the other DAOs are stored as given.
     */
    public DebugAppsViewModel(AppInfoDao appInfoDao, AppSessionUserDao appSessionUserDao, AppCategoryDao appCategoryDao, DailyUsageDao dailyUsageDao, Context context) {
        ComposeScreensKt.checkParameterNotNull(appInfoDao, "appInfoDao");
        ComposeScreensKt.checkParameterNotNull(context, "context");
        this.appInfoDao = appInfoDao;
        this.appSessionUserDao = appSessionUserDao;
        this.appCategoryDao = appCategoryDao;
        this.dailyUsageDao = dailyUsageDao;
        this.context = context;
        this.mutableApps = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.apps = FlowKt.asStateFlow(this.mutableApps);
        this.mutableLoading = StateFlowKt.MutableStateFlow(false);
        this.loading = FlowKt.asStateFlow(this.mutableLoading);
        // Today's date in the default time zone; access$dateAfterDays uses the same pattern, so
        // its strings line up with this one.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        ComposeScreensKt.throwNullConcat(format, "format(...)");
        this.mutableSelectedDate = StateFlowKt.MutableStateFlow(format);
        this.mutableUsage = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.mutableUsageSummary = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.usageSummary = FlowKt.asStateFlow(this.mutableUsageSummary);
        loadApps();
        String date = (String) this.mutableSelectedDate.getValue();
        ComposeScreensKt.checkParameterNotNull(date, "date");
        // Launched after mutableSelectedDate is set because the loader is handed the date string
        // read just above.
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new AppsForDateLoader(this, date), 3);
        // The three loaders run as separate coroutines, so this constructor fixes no completion
        // order among them.
        loadUsage(7);
    }

    public final void loadApps() {
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new AppListLoader(this), 3);
    }

    /**
     * Each call starts another UsageLoader; a run already in progress is not cancelled or merged.
     */
    public final void loadUsage(int days) {
        ComposeScreensKt.startCoroutineDefaults(ViewModelKt.getViewModelScope(this), null, 0, new UsageLoader(this, days), 3);
    }

    /**
     * Adds days to the current date with Calendar, which rolls over month and year boundaries;
     * days = -1 yields yesterday and 0 today, in yyyy-MM-dd form.
     */
    public static final String access$dateAfterDays(DebugAppsViewModel debugAppsViewModel, int days) {
        debugAppsViewModel.getClass();
        Calendar calendar = Calendar.getInstance();
        // 6 = Calendar.DAY_OF_YEAR
        calendar.add(6, days);
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
        ComposeScreensKt.throwNullConcat(format, "format(...)");
        return format;
    }

    /**
     * Returns the full weekday name in the default locale, and a parse exception yields an empty
     * string. Parsing is lenient by default, so an out-of-range month or day rolls over rather
     * than failing.
     */
    public static final String access$dayOfWeekName(DebugAppsViewModel debugAppsViewModel, String date) {
        String dayName;
        debugAppsViewModel.getClass();
        try {
            Date parse = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            if (parse == null) {
                parse = new Date();
            }
            dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(parse);
            ComposeScreensKt.checkNotNull(dayName);
        } catch (Exception e) {
            dayName = "";
        }
        return dayName;
    }
}
