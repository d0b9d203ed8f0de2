// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime is not on
// Maven Central): the base class of the hand-written bindings, with the members they call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /**
     * Rebinds are posted to this main-thread handler. The library schedules them with
     * Choreographer frame callbacks on newer platforms.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveDataRegistration[] mLiveData;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        mPendingRebind = false;
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveData = new LiveDataRegistration[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData fields are observed only while a lifecycle owner is set. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (mLifecycleOwner == owner) {
            return;
        }
        mLifecycleOwner = owner;
        for (LiveDataRegistration registration : mLiveData) {
            if (registration != null) {
                registration.observe();
            }
        }
    }

    public void executePendingBindings() {
        MAIN.removeCallbacks(mRebindRunnable);
        mPendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executeBindings on the main thread; repeated requests before it runs are merged. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /**
     * Empty here, so no property callbacks are ever told. In the library the binding is observable
     * and this notifies its registered callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void notifyChange() {
    }

    /**
     * The binding replaces the root's plain tag. The library stores it under a keyed tag and
     * leaves the plain tag alone.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public static int getBuildSdkInt() {
        return android.os.Build.VERSION.SDK_INT;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** Observes {@code liveData} as local field {@code localFieldId}; returns whether it changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataRegistration old = mLiveData[localFieldId];
        if (old != null && old.target == liveData) {
            return false;
        }
        if (old != null) {
            old.unregister();
            mLiveData[localFieldId] = null;
        }
        if (liveData != null) {
            LiveDataRegistration registration = new LiveDataRegistration(localFieldId, liveData);
            mLiveData[localFieldId] = registration;
            registration.observe();
        }
        return true;
    }

    private final class LiveDataRegistration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;

        LiveDataRegistration(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            target.removeObserver(this);
            if (mLifecycleOwner != null) {
                ((LiveData<Object>) target).observe(mLifecycleOwner, this);
            }
        }

        void unregister() {
            target.removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, target, 0 /* BR._all: the whole object changed */)) {
                requestRebind();
            }
        }
    }

    /**
     * Collects the bound views of a layout: the root tagged "layout/..._0" is slot 0, a view tagged
     * "binding_N" is slot N, and a view whose id is in {@code viewsWithIds} goes to the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void collect(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout/")) {
                slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                slot = Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** Layouts included with {@code <include>}; none of this app's bindings use any. */
    protected static class IncludedLayouts {
    }
}
