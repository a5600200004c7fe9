/*
 * Shows a dialog at the bottom of the screen with three number wheels for year, month and day. All
 * settings come from a DatePickerDialogBuilder, whose create() passes itself to the private
 * constructor. The constructor seeds the wheels from the builder's zero-based selections.
 * updateRanges then limits the month and day wheels to the builder's upper limit and to the real
 * length of the month, and it runs again whenever the year or month changes. Confirm and cancel
 * both dismiss first and then call the builder's listener if one is set; confirm passes the three
 * wheel values.
 */
package com.ixrodex.yxsh.dialog.datePicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.ixrodex.cloudcity.R;

import java.util.Calendar;

/**
 * 底部年 / 月 / 日选择框，通过 DatePickerDialogBuilder 创建。
 * 选中值以下标传入（年份减 1、月份减 1、日期减 1），上限按实际值传入，结果 {年, 月(1-12), 日}。
 */
public class DatePickerDialog extends Dialog {
    private static final int MIN_YEAR = 1900;

    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;
    private final DatePickerDialogBuilder builder;

    private DatePickerDialog(DatePickerDialogBuilder builder) {
        super(builder.context, R.style.ShellDialog);
        this.builder = builder;
        setContentView(R.layout.dialog_date_picker);
        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);

        npYear.setMinValue(MIN_YEAR);
        npYear.setMaxValue(builder.maxYear);
        // The builder stores the year minus one, so one is added back here. Clamping keeps a
        // stored year outside 1900..maxYear from being set past the wheel's range.
        npYear.setValue(clamp(builder.selectedYear + 1, MIN_YEAR, builder.maxYear));
        npMonth.setMinValue(1);
        npDay.setMinValue(1);
        // Month and day are passed here as one-based values. updateRanges sets their maximums
        // before their values, which is why only their minimums are set above.
        updateRanges(builder.selectedMonth + 1, builder.selectedDay + 1);

        // The day wheel gets no listener, because changing the day never changes the other ranges.
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges(npMonth.getValue(), npDay.getValue());
            }
        };
        npYear.setOnValueChangedListener(onChange);
        npMonth.setOnValueChangedListener(onChange);

        findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is optional. Without one, both buttons only close the dialog.
                if (DatePickerDialog.this.builder.listener != null) {
                    DatePickerDialog.this.builder.listener.onCancel();
                }
            }
        });
        findViewById(R.id.tv_date_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (DatePickerDialog.this.builder.listener != null) {
                    DatePickerDialog.this.builder.listener.onDateSelected(
                            new int[]{npYear.getValue(), npMonth.getValue(), npDay.getValue()});
                }
            }
        });

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 月份、日期的可选范围随年月变化：不超过上限日期，也不超过当月天数
     */
    private void updateRanges(int month, int day) {
        int year = npYear.getValue();
        // Example with maxYear 2024, maxMonth 5 and maxDay 7: in 2024 the month wheel stops at 5,
        // and in earlier years it runs to 12.
        int maxMonth = year == builder.maxYear ? builder.maxMonth : 12;
        npMonth.setMaxValue(maxMonth);
        npMonth.setValue(clamp(month, 1, maxMonth));
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 so the calendar never rolls into the next month. getActualMaximum
        // then gives 28, 29, 30 or 31, for example 29 for February 2024.
        calendar.set(year, npMonth.getValue() - 1, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Only the last allowed month is cut further. With the example limits, May 2024 runs from
        // 1 to 7, while April 2024 runs to 30.
        if (year == builder.maxYear && npMonth.getValue() == builder.maxMonth) {
            maxDay = Math.min(maxDay, builder.maxDay);
        }
        npDay.setMaxValue(maxDay);
        // A day that no longer fits, such as 31 after switching to February, is pulled down to the
        // new maximum.
        npDay.setValue(clamp(day, 1, maxDay));
    }

    /**
     * Returns min when value is below it and max when value is above it. If min exceeds max, min
     * wins.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public interface DatePickerListener {
        void onDateSelected(int[] selectDate);

        void onCancel();
    }

    /**
     * By default today is selected and dates are allowed up to year 2100, month 12, day 31.
     * maxMonth and maxDay only take effect in maxYear.
     */
    public static class DatePickerDialogBuilder {
        private final Context context;
        private DatePickerListener listener;
        private int selectedYear;
        private int selectedMonth;
        private int selectedDay;
        private int maxYear = 2100;
        private int maxMonth = 12;
        private int maxDay = 31;

        public DatePickerDialogBuilder(Context context) {
            this.context = context;
            Calendar now = Calendar.getInstance();
            selectedYear = now.get(Calendar.YEAR) - 1;
            // Calendar.MONTH is already zero-based, so only the year and the day need the minus
            // one to match the setters' convention.
            selectedMonth = now.get(Calendar.MONTH);
            selectedDay = now.get(Calendar.DAY_OF_MONTH) - 1;
        }

        public DatePickerDialogBuilder setListener(DatePickerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 年份减 1，如 2020 传 2019
         */
        public DatePickerDialogBuilder setSelectedYear(int selectedYear) {
            this.selectedYear = selectedYear;
            return this;
        }

        /**
         * 月份减 1，如 5 月传 4
         */
        public DatePickerDialogBuilder setSelectedMonth(int selectedMonth) {
            this.selectedMonth = selectedMonth;
            return this;
        }

        /**
         * 日期减 1，如 7 日传 6
         */
        public DatePickerDialogBuilder setSelectedDay(int selectedDay) {
            this.selectedDay = selectedDay;
            return this;
        }

        public DatePickerDialogBuilder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public DatePickerDialogBuilder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public DatePickerDialogBuilder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            return new DatePickerDialog(this);
        }
    }
}
