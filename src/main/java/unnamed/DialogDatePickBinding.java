/*
 * Gives subclasses final fields for the date picker and its cancel and commit texts, each set once
 * from the constructor arguments. Binding the view model is left to the subclass's
 * setDatePickViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.libbase.widget.dialog.DatePickViewModel;

/**
 * Abstract binding of dialog_date_pick: the bound views and the datePickViewModel variable.
 * DatePickDialogBinding is the concrete one.
 */
public abstract class DialogDatePickBinding extends ViewDataBinding {

    public final DatePicker datePicker;
    public final TextView tvCancel;
    public final TextView tvCommit;

    /**
     * Protected, so the subclass that implements the setter can hold and read the current view
     * model.
     */
    protected DatePickViewModel mDatePickViewModel;

    protected DialogDatePickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              TextView tvCancel, TextView tvCommit, DatePicker datePicker) {
        // localFieldCount is handed on to ViewDataBinding as the number of observable fields the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.datePicker = datePicker;
        this.tvCancel = tvCancel;
        this.tvCommit = tvCommit;
    }

    public abstract void setDatePickViewModel(DatePickViewModel datePickViewModel);
}
