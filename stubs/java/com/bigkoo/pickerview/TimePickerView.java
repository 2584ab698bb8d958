/*
 * A small stand-in for the Android-PickerView library (3.x Builder API), written from this app's
 * calls.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker shown as an android.app.DatePickerDialog. The picked day is reported to the
 * OnTimeSelectListener as a Date at the start of that day; cancelling reports nothing. Only the
 * YEAR_MONTH_DAY type exists, and the look settings of the Builder (texts, colors, size, dialog
 * style) are accepted but the platform dialog keeps its own look.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Context context;
    private final OnTimeSelectListener timeSelectListener;
    private final String submitText;
    private final String cancelText;
    private final boolean cancelable;
    private final Calendar startDate;
    private final Calendar endDate;
    private Calendar date;

    private TimePickerView(Builder builder) {
        context = builder.context;
        timeSelectListener = builder.timeSelectListener;
        submitText = builder.submitText;
        cancelText = builder.cancelText;
        cancelable = builder.cancelable;
        startDate = builder.startDate;
        endDate = builder.endDate;
        date = builder.date;
    }

    /**
     * Sets the day the picker opens on; null means today.
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        Calendar shown = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        // A day outside the range opens on the nearest end of it.
        if (startDate != null && shown.before(startDate)) {
            shown = (Calendar) startDate.clone();
        } else if (endDate != null && shown.after(endDate)) {
            shown = (Calendar) endDate.clone();
        }
        final DatePickerDialog dialog = new DatePickerDialog(context, null,
                shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        // The end is set first, so a start later than the old maximum is accepted.
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText != null ? submitText
                : context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                DatePicker picker = dialog.getDatePicker();
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                date = selected;
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(selected.getTime(), null);
                }
            }
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText != null ? cancelText
                : context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private String submitText;
        private String cancelText;
        private boolean cancelable = true;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int contentSize) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
