/*
 * Stand-in for PickerView's TimePickerView (not served): a dialog over the caller's layout, whose
 * android.widget.DatePicker holds the date; returnData hands that date to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog mDialog;
    private final View mContent;
    private final DatePicker mDatePicker;
    private final OnTimeSelectListener mListener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener,
            OnTimeSelectListener listener, Calendar date, Calendar startDate, Calendar endDate) {
        mListener = listener;
        mContent = LayoutInflater.from(context).inflate(layoutRes, null);
        mDatePicker = findDatePicker(mContent);
        if (startDate != null) {
            mDatePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            mDatePicker.setMaxDate(endDate.getTimeInMillis());
        }
        if (date != null) {
            mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        }
        if (customListener != null) {
            customListener.customLayout(mContent);
        }
        mDialog = new Dialog(context);
        mDialog.setContentView(mContent);
    }

    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DatePicker found = findDatePicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * PickerView's TimePickerView reads its wheels, so the date can carry hour, minute and second,
     * and it hands the listener the view that was clicked. This stub gives midnight of the
     * DatePicker's day and hands over the inflated layout instead.
     */
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mListener.onTimeSelect(chosen.getTime(), mContent);
    }
}
