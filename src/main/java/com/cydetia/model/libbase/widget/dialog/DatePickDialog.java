/*
 * A dialog fragment around a DatePicker whose optional bounds arrive as epoch-millisecond
 * arguments. Its view model's events drive it: commit reports the picked date to the listener, if
 * one is set, and then closes the dialog, while dismiss only closes it.
 */
package com.cydetia.model.libbase.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;

import com.cydetia.model.libbase.R;

import unnamed.BR;
import unnamed.BaseDialogFragment;
import unnamed.DialogDatePickBinding;
import unnamed.LogUtils;

public class DatePickDialog extends BaseDialogFragment<DialogDatePickBinding, DatePickViewModel> {


    private long maxDate, minDate;
    private OnDateSetListener mDateSetListener;

    public DatePicker getDatePicker() {
        return binding.datePicker;
    }

    public static interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_date_pick;
    }

    @Override
    public void initParam() {
        // A missing key yields 0, which onViewCreated treats as no bound.
        maxDate = getArguments().getLong("MaxDate", 0);
        minDate = getArguments().getLong("MinDate", 0);
        LogUtils.e("MaxDate", maxDate, "minDate", minDate);
    }

    @Override
    public int initVariableId() {
        return BR.datePickViewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.uc.dismiss.observe(this, aVoid -> dismiss());
        viewModel.uc.commit.observe(this, aVoid -> {
            if (mDateSetListener != null) {
                // DatePicker months are zero-based, so March is reported as 2.
                mDateSetListener.onDateSet(binding.datePicker.getYear(), binding.datePicker.getMonth(), binding.datePicker.getDayOfMonth());
            }
            dismiss();
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only positive values are applied, so the picker keeps its default range when an argument
        // is absent or zero.
        if (maxDate > 0)
            binding.datePicker.setMaxDate(maxDate);
        if (minDate > 0)
            binding.datePicker.setMinDate(minDate);
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        mDateSetListener = listener;
    }
}
