/*
 * Keeps the progress bar and update button passed in by the subclass constructor as final fields.
 * It also holds the update dialog view model for the subclass, which implements its setter.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.update.ui.UpdateDialogViewModel;

/**
 * Abstract binding of dialog_update: the progress bar, the update button and the
 * updateDialogViewModel variable. DialogUpdateBindingImpl is the concrete one.
 */
public abstract class DialogUpdateBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final TextView updateButton;

    protected UpdateDialogViewModel mUpdateDialogViewModel;

    protected DialogUpdateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ProgressBar progressBar, TextView updateButton) {
        // localFieldCount goes to ViewDataBinding as the number of observed fields;
        // DialogUpdateBindingImpl passes 2.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.updateButton = updateButton;
    }

    public abstract void setUpdateDialogViewModel(UpdateDialogViewModel updateDialogViewModel);
}
