/*
 * Abstract full-screen dialog for picking a year, month and day on three NumberPickers; it reports
 * the choice through onDateSelected, which subclasses implement. The year, month and day fields
 * hold the selection. Constructors seed them, onCreate copies them into the pickers through the
 * setup methods, and onValueChange writes picker changes back. Every year or month change goes
 * through updateMaxDay, which resizes the day range to that month's length and pulls the day down
 * if it no longer fits. Confirm passes the fields along with whether the date lies after now;
 * cancel and the background dismiss the dialog.
 */
package com.misaza.app.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.numberpicker.NumberPicker;
import com.misaza.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateDialog extends Dialog implements
        View.OnClickListener, NumberPicker.OnValueChangeListener {

    private Context context;
    private TextView cancelButton, confirmButton;
    private RelativeLayout backgroundLayout;
    private RelativeLayout bottomLayout;
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    /**
     * These are defaults only, since every constructor overwrites year, month and day. month is
     * 1-based, so 1 is January.
     */
    private int year = 2015;
    private int month = 1;
    private int day = 31;
    /**
     * Length of the chosen month, kept current by updateMaxDay; it also bounds the day picker.
     */
    private int maxDay = 31;

    private String[] monthNames;

    private boolean showYear = true;
    private boolean showMonth = true;
    private boolean showDay = true;

    /**
     * Passing this as the year to the four-argument constructor takes today's date, and the month
     * and day arguments are then ignored.
     */
    public static final int USE_CURRENT = -1;

    public DateDialog(Context context) {
        super(context, R.style.Theme_CustomDialog);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 keeps month in 1..12 as the month picker
        // expects.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public DateDialog(Context context, int year, int month, int day) {
        super(context, R.style.Theme_CustomDialog);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (year == USE_CURRENT) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis()));
            this.year = calendar.get(Calendar.YEAR);
            this.month = calendar.get(Calendar.MONTH) + 1;
            this.day = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    public DateDialog(Context context, boolean showYear, boolean showMonth,
                      boolean showDay) {
        this(context);
        this.showYear = showYear;
        this.showMonth = showMonth;
        this.showDay = showDay;
    }

    /**
     * Sets maxDay from the month, then caps the day picker and clamps day. Example: with 31 March
     * chosen, picking April gives maxDay 30, so both the picker and day become 30. 29 February
     * 2016 with the year changed to 2015 becomes 28. It needs dayPicker, so it runs only after
     * initViews.
     */
    private void updateMaxDay(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                maxDay = 31;
                break;
            case 2:
                if (isLeapYear(year)) {
                    maxDay = 29;
                } else {
                    maxDay = 28;
                }
                break;
            default:
                maxDay = 30;
                break;
        }
        dayPicker.setMaxValue(maxDay);
        if (day > maxDay) {
            dayPicker.setValue(maxDay);
            day = maxDay;
        }
    }

    private void setupYearPicker(NumberPicker p) {
        // Years are limited to 1901..2100.
        p.setMaxValue(2100);
        p.setValue(year);
        p.setMinValue(1901);
        p.setFocusable(true);
        p.setFocusableInTouchMode(true);
    }

    /**
     * Gregorian rule: century years are leap years only when divisible by 400. Examples: 1900
     * false, 2000 true, 2016 true, 2015 false.
     */
    private boolean isLeapYear(int year) {
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0
                && year % 4 == 0 ? true : false;
    }

    private void setListeners() {
        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);
        dayPicker.setOnValueChangedListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // bottomLayout is registered but has no case in onClick, so a tap on it is handled with no
        // action.
        backgroundLayout.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    private void setupMonthPicker(NumberPicker p) {
        // Labels are the numbers 1..12 with a month suffix. Picker values stay 1..12, so month
        // stays the calendar month number.
        monthNames = new String[12];
        for (int i = 0; i < 12; i++) {
            monthNames[i] = (i + 1) + "月";
        }
        p.setMaxValue(monthNames.length);
        p.setMinValue(1);
        p.setValue(month);
        p.setDisplayedValues(monthNames);
        p.setFocusable(true);
        p.setFocusableInTouchMode(true);
    }

    @SuppressLint("NewApi")
    private void initViews() {
        cancelButton = (TextView) findViewById(R.id.textView_dialogDate_cancel);
        confirmButton = (TextView) findViewById(R.id.textView_dialogDate_confirm);
        backgroundLayout = (RelativeLayout) findViewById(R.id.layout_dialogDate_bg);
        bottomLayout = (RelativeLayout) findViewById(R.id.layout_dialogDate_bottom);

        yearPicker = (NumberPicker) findViewById(R.id.picker_dialogDate_year);
        monthPicker = (NumberPicker) findViewById(R.id.picker_dialogDate_month);
        dayPicker = (NumberPicker) findViewById(R.id.picker_dialogDate_day);
        // Runs after the three pickers are found, because it calls setVisibility on them.
        applyVisibility();

        setupYearPicker(yearPicker);
        setupMonthPicker(monthPicker);
        setupDayPicker(dayPicker);
    }

    private void setupDayPicker(NumberPicker p) {
        // Builds labels 1..maxDay, using maxDay as it stands when onCreate calls this.
        String[] dayNames = new String[maxDay];
        for (int i = 0; i < dayNames.length; i++) {
            dayNames[i] = (i + 1) + "日";
        }

        p.setMaxValue(dayNames.length);
        p.setMinValue(1);
        p.setValue(day);
        p.setDisplayedValues(dayNames);

        p.setFocusable(true);
        p.setFocusableInTouchMode(true);
    }

    /**
     * Builds the chosen date as text and parses it, which gives midnight at its start. Example: if
     * today is chosen, midnight today is not after now, so the result is false; tomorrow gives
     * true. With the day picker hidden, the day is ignored and the first of the month is compared,
     * so the current month does not count as future. A parse failure returns false.
     */
    private boolean isFutureDate() {
        String dateStr = "";
        SimpleDateFormat format = null;
        if (dayPicker.isShown()) {
            Date date = new Date();
            dateStr = year + "-" + month + "-" + day;
            format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date chosenDate = format.parse(dateStr);
                if (chosenDate.after(date)) {
                    return true;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            dateStr = year + "-" + month;
            format = new SimpleDateFormat("yyyy-MM");
            try {
                Date chosenDate = format.parse(dateStr);
                if (chosenDate.after(new Date())) {
                    return true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void applyVisibility() {
        if (!showYear) {
            yearPicker.setVisibility(View.GONE);
        }
        if (!showMonth) {
            monthPicker.setVisibility(View.GONE);
        }
        if (!showDay) {
            dayPicker.setVisibility(View.GONE);
        }
    }

    public abstract void onDateSelected(int year, int month, int day,
                                        boolean isFurture);

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        System.out.println("oldValue:" + oldValue + "newVal-->" + newValue);
        switch (picker.getId()) {
            case R.id.picker_dialogDate_year:
                year = newValue;
                // February's length depends on the year, so a year change also recomputes maxDay.
                updateMaxDay(year, month);
                break;
            case R.id.picker_dialogDate_month:
                month = newValue;
                updateMaxDay(year, month);
                break;
            case R.id.picker_dialogDate_day:
                day = newValue;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_dialogDate_bg:
            case R.id.textView_dialogDate_cancel:
                dismiss();
                break;
            case R.id.textView_dialogDate_confirm:
                // The dialog stays open; closing it on confirm is left to onDateSelected.
                onDateSelected(year, month, day, isFutureDate());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date);
        // The window fills the whole screen at 80% opacity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        initViews();
        setListeners();
        // Runs after initViews so dayPicker exists, and clamps an initial day that is too large,
        // such as 31 in a 30-day month.
        updateMaxDay(year, month);
    }

}
