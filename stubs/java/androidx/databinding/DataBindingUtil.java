// Stand-in for the androidx data binding runtime: inflates or binds a layout through the app's
// generated mapper (androidx.databinding.DataBinderMapperImpl).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the last child of the content view is bound. The library can also bind several
        // added root views together through the View[] mapper call, which this stub never uses.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /** Binds a view inflated from a data binding layout, found by its root tag. */
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        // An existing binding is found in the plain view tag here. The library keeps it under a
        // keyed tag instead.
        if (tag instanceof ViewDataBinding) {
            return cast(tag);
        }
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = sMapper.getLayoutId((String) tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(root, layoutId);
    }

    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        if (root.getTag() instanceof ViewDataBinding) {
            return cast(root.getTag());
        }
        return cast(sMapper.getDataBinder(null, root, layoutId));
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T cast(Object binding) {
        return (T) binding;
    }
}
