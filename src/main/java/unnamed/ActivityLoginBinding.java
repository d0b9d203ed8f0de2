/*
 * Holds the views of the login screen binding: the background and logo images, the pact row and
 * the tab navigation. A subclass supplies the views and implements the view-model setter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.libbase.widget.TopNavigationMenu;
import com.cydetia.model.login.ui.login.LoginViewModel;

/**
 * Binding base for activity_login (impl LoginActivityBindingImpl).
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ImageView ivBackground;
    public final ImageView ivLogo;
    public final LinearLayout layoutPact;
    /**
     * Typed as the library TopNavigationMenu widget, so a subclass must pass that exact view type.
     */
    public final TopNavigationMenu tabViewPager;

    protected LoginViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, and each view is stored once in its final
     * field.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ImageView ivBackground, ImageView ivLogo, LinearLayout layoutPact,
                                   TopNavigationMenu tabViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBackground = ivBackground;
        this.ivLogo = ivLogo;
        this.layoutPact = layoutPact;
        this.tabViewPager = tabViewPager;
    }

    public abstract void setLoginViewModel(LoginViewModel viewModel);
}
