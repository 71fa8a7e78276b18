/*
 * Adapts the platform TimePickerDialog callback to a Kotlin two-argument function, so a picked
 * time reaches the caller as boxed hour and minute values.
 */
package app.ui.composables;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * Stored as given, and invoked on every time the dialog reports.
     */
    public final Function2<Integer, Integer, Unit> onTimeSelected;

    public TimePickerListener(Function2<Integer, Integer, Unit> onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Function2<Integer, Integer, Unit> callback = this.onTimeSelected;
        // Fails with an exception if the stored callback is null, before any value is boxed.
        Intrinsics.checkNotNullParameter(callback, "$onTimeSelected");
        // The TimePicker argument is ignored. Picking 14:05, for example, calls the callback with
        // 14 and 5.
        callback.invoke(Integer.valueOf(hourOfDay), Integer.valueOf(minute));
    }
}
