/*
 * Registers each activity with AppManager until onDestroy, and turns its view model's UI events
 * into actions on the activity: showing or hiding one ProgDialog built on first use, starting a
 * screen with optional extras, or finishing. Subclasses supply the layout and the BR id; the other
 * hooks do nothing by default.
 */
package com.cydetia.model.libbase.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cydetia.model.libbase.widget.progress.ProgDialog;

import unnamed.AppManager;

/**
 * Base of every screen: binds the layout of {@link #initContentView}, creates the view model named by
 * the second type argument, hands it to the layout under {@link #initVariableId}, then runs
 * initParam, initView and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private ProgDialog progDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Runs before the layout is set, so binding and viewModel are still null here.
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // The class comes from the subclass's type arguments; the provider returns the same
        // instance after a configuration change.
        viewModel = new ViewModelProvider(this).get(BaseFragment.<VM>viewModelClass(getClass()));
        binding.setVariable(initVariableId(), viewModel);
        // Lets LiveData used in layout expressions update the views.
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
        // Needs viewModel, so it cannot move above the provider call.
        observeUiChanges();
        initView();
        initViewObservable();
    }

    private void observeUiChanges() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(this, v -> showLoading());
        uc.dismissDialogEvent.observe(this, v -> dismissLoading());
        uc.startActivityEvent.observe(this, request -> {
            Intent intent = new Intent(this, request.clz);
            if (request.bundle != null) {
                intent.putExtras(request.bundle);
            }
            // BaseViewModel.startActivity passes -1, and Android treats any code below 0 as a
            // plain start with no result.
            startActivityForResult(intent, request.requestCode);
        });
        uc.finishEvent.observe(this, v -> finish());
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    public void showLoading() {
        if (progDialog == null) {
            progDialog = new ProgDialog(this);
        }
        progDialog.show();
    }

    public void dismissLoading() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (progDialog != null) {
            progDialog.onDestoryDismiss();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
