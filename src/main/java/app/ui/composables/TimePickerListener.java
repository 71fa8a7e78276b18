package app.ui.composables;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import app.debug.ui.ComposeScreensKt;
import functions.TwoArgCallback;

/**
 * Passes TimePickerDialog's result on to a two-argument callback as boxed Integers, hour first and
 * then minute. The TimePicker argument is not used.
 */
public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final TwoArgCallback onTimeSelected;

    public TimePickerListener(TimeSelectedCallback onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        TwoArgCallback callback = this.onTimeSelected;
        // The callback field is checked here, on every time set, rather than in the constructor.
        ComposeScreensKt.checkParameterNotNull(callback, "$onTimeSelected");
        callback.invoke(Integer.valueOf(hourOfDay), Integer.valueOf(minute));
    }
}
