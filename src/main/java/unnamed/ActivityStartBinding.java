package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.main.ui.StartViewModel;

/**
 * Abstract binding of activity_start: the two views the start screen animates and the
 * startViewModel variable. ActivityStartBindingImpl is the concrete one.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {

    public final ImageView firstAnimatedView;
    public final TextView secondAnimatedView;

    protected StartViewModel mStartViewModel;

    protected ActivityStartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ImageView firstAnimatedView, TextView secondAnimatedView) {
        super(bindingComponent, root, localFieldCount);
        this.firstAnimatedView = firstAnimatedView;
        this.secondAnimatedView = secondAnimatedView;
    }

    public abstract void setStartViewModel(StartViewModel startViewModel);
}
