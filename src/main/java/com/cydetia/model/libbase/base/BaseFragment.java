/*
 * Splits setup across the fragment lifecycle: initParam in onCreate, layout inflation in
 * onCreateView, then the view model, initView and initViewObservable in onViewCreated.
 * attachViewModel is static and takes any Fragment, so its wiring does not need this base class.
 * Its observers forward loading requests to the host only when the host is a BaseActivity, and
 * send start and finish requests through the fragment and its activity. viewModelClass serves both
 * bases by reading a subclass's generic signature.
 */
package com.cydetia.model.libbase.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Base of the tab pages: like {@link BaseActivity}, and screens its view model starts for a result
 * are started through the fragment, so the fragment's onActivityResult gets the result.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the root unattached, because the fragment manager adds the returned
        // view to the container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placed here rather than in onCreate because binding exists only after onCreateView.
        viewModel = attachViewModel(this, binding, initVariableId());
        initView();
        initViewObservable();
    }

    /**
     * Creates the fragment's view model (see {@link #viewModelClass}), hands it to the layout under
     * {@code variableId}, and has the fragment's host show the loading dialog while screens are
     * started through the fragment.
     */
    public static <VM extends BaseViewModel> VM attachViewModel(Fragment fragment, ViewDataBinding binding, int variableId) {
        // Scoped to the fragment, so each fragment gets its own instance rather than sharing the
        // activity's.
        VM viewModel = new ViewModelProvider(fragment).get(BaseFragment.<VM>viewModelClass(fragment.getClass()));
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(fragment);
        fragment.getLifecycle().addObserver(viewModel);
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(fragment, v -> {
            // With any other host the request is dropped.
            if (fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity<?, ?>) fragment.getActivity()).showLoading();
            }
        });
        uc.dismissDialogEvent.observe(fragment, v -> {
            if (fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity<?, ?>) fragment.getActivity()).dismissLoading();
            }
        });
        uc.startActivityEvent.observe(fragment, request -> {
            // requireContext throws IllegalStateException if the fragment is no longer attached.
            Intent intent = new Intent(fragment.requireContext(), request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            fragment.startActivityForResult(intent, request.requestCode);
        });
        // Finishes the whole host activity, not only the fragment.
        uc.finishEvent.observe(fragment, v -> fragment.requireActivity().finish());
        return viewModel;
    }

    /** The view model class: the second type argument of the nearest generic base, or its bound. */
    @SuppressWarnings("unchecked")
    public static <VM> Class<VM> viewModelClass(Class<?> type) {
        // Example: for MyActivity extends BaseActivity<MyBinding, MyViewModel>, the first pass
        // returns MyViewModel; classes without type arguments of their own are passed over.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                // Any two-argument generic superclass counts, so the nearest one wins even if it
                // is not one of the bases.
                if (args.length == 2) {
                    Type arg = args[1];
                    if (arg instanceof TypeVariable) {
                        // For Foo<VM extends MyViewModel> extends BaseActivity<B, VM>, the
                        // argument is the variable VM and its first bound, MyViewModel, is used; a
                        // bound that is not a plain class is skipped.
                        arg = ((TypeVariable<?>) arg).getBounds()[0];
                    }
                    if (arg instanceof Class) {
                        return (Class<VM>) arg;
                    }
                }
            }
        }
        return (Class<VM>) BaseViewModel.class;
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }
}
