/*
 * Gives dialog fragments a data-bound layout and a view model through fixed lifecycle steps, so
 * subclasses supply only the layout id, the variable id and optional hooks.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.cydetia.model.libbase.base.BaseFragment;
import com.cydetia.model.libbase.base.BaseViewModel;

/**
 * Base of the bound dialogs: initParam in onCreate, the layout bound in onCreateView, the view model
 * (the second type argument, or its bound) created in onViewCreated before initView and initViewObservable.
 */
public abstract class BaseDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {
    /**
     * Null until onCreateView runs.
     */
    protected V binding;
    /**
     * Null until onViewCreated, so initParam must not use it.
     */
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so attachViewModel gets a non-null binding, and both hooks
        // after it can rely on viewModel.
        viewModel = BaseFragment.attachViewModel(this, binding, initVariableId());
        initView();
        initViewObservable();
    }

    /**
     * Returns a layout resource id; the extra arguments only give the subclass context for that
     * choice.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * A BR id, passed with the binding to attachViewModel.
     */
    public abstract int initVariableId();

    /**
     * Runs during onCreate, before any view exists.
     */
    public void initParam() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }
}
