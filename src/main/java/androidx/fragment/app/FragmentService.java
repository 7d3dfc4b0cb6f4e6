/*
 * Lets a Service host fragments without an Activity. A FragmentController is built over
 * HostCallbacks, which send lifecycle, view model store, view lookup, inflater and attach events
 * back to the service. onCreate attaches the host and drives fragments straight to resumed,
 * running pending transactions along the way. onDestroy reverses this: pause, lower every
 * lifecycle to CREATED, stop, clear view models, destroy. Subclasses supply getView for view
 * lookup and an onAttachFragment callback.
 */
package androidx.fragment.app;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * 支持FragmentManagerService服务
 *
 */
public abstract class FragmentService extends LifecycleService implements ViewModelStoreOwner {

    /**
     * Built during field initialization, so HostCallbacks is created with the service as its
     * context before onCreate runs.
     */
    public final FragmentController mFragments = FragmentController.createController(new HostCallbacks());

    /**
     * One store shared by the service and HostCallbacks; it is cleared in onDestroy before
     * fragments are destroyed.
     */
    private final ViewModelStore mViewModelStore =
            new ViewModelStore();
    /**
     * Set in onCreate, so it is null before then.
     */
    public WindowManager mWindowManager;

    /**
     * 设置fragment状态到{@link Lifecycle.State#CREATED}
     */
    private void markFragmentsCreated() {
        // Repeats until a pass finds no fragment or view lifecycle at STARTED or above in any
        // manager.
        while (markState(getSupportFragmentManager(), Lifecycle.State.CREATED)) {
            // ; try again
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean markState(FragmentManager manager, Lifecycle.State state) {
        // Becomes true if this manager or any nested child manager lowered a lifecycle on this
        // pass.
        boolean hadNotMarked = false;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) {
                continue;
            }
            // Only attached fragments are searched for nested children, and the search goes one
            // level deeper per nesting.
            if (fragment.getHost() != null) {
                // WARNING! RECURSION
                hadNotMarked |= markState(fragment.getChildFragmentManager(), state);
            }
            FragmentViewLifecycleOwner fragmentViewLifecycleOwner =
                    fragment.mViewLifecycleOwner;
            // The view lifecycle is checked on its own because it is null when the fragment has no
            // view and can differ from the fragment's state.
            if (fragmentViewLifecycleOwner != null && fragmentViewLifecycleOwner.getLifecycle()
                    .getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                fragment.mViewLifecycleOwner.setCurrentState(state);
                hadNotMarked = true;
            }
            // States below STARTED are left alone. Example: a RESUMED fragment drops to CREATED
            // and the pass returns true; on the next pass it is no longer at least STARTED, so the
            // loop ends.
            if (fragment.mLifecycleRegistry.getCurrentState()
                    .isAtLeast(Lifecycle.State.STARTED)) {
                fragment.mLifecycleRegistry.setCurrentState(state);
                hadNotMarked = true;
            }
        }
        return hadNotMarked;
    }

    /**
     * Called when a fragment is attached as a child of this FragmentService.
     *
     * @param fragment The fragment being attached.
     */
    public abstract void onAttachFragment(Fragment fragment);


    // ------------------------------------------------------------------------
    // FRAGMENTS SUPPORT
    // ------------------------------------------------------------------------

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);

        writer.print("");
        writer.print("Local FragmentService ");
        // The identity hash in hex tells apart dumps from different service instances.
        writer.print(Integer.toHexString(System.identityHashCode(this)));
        writer.println(" State:");
        mFragments.getSupportFragmentManager().dump("", fd, writer, args);
    }

    @NonNull
    public FragmentManager getSupportFragmentManager() {
        return mFragments.getSupportFragmentManager();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Marks state as not saved before fragments see the new configuration, so transactions
        // committed in response are allowed.
        mFragments.noteStateNotSaved();
        mFragments.dispatchConfigurationChanged(newConfig);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // A null parent makes these fragments top-level in this host.
        mFragments.attachHost(null /*parent*/);
        mFragments.dispatchCreate();
        mFragments.dispatchActivityCreated();
        mFragments.noteStateNotSaved();
        // Runs transactions queued while creating, so those fragments are started and resumed
        // together with the rest.
        mFragments.execPendingActions();
        mFragments.dispatchStart();
        mFragments.dispatchResume();
        mFragments.execPendingActions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragments.dispatchPause();
        // Lowered between pause and stop, so observers see CREATED before the stop dispatch.
        markFragmentsCreated();
        mFragments.dispatchStop();
        mViewModelStore.clear();
        mFragments.dispatchDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mFragments.dispatchLowMemory();
    }

    /**
     * Must not be null once fragments exist, because onFindViewById and onHasView call it without
     * a check.
     */
    public abstract View getView();

    public class HostCallbacks extends FragmentHostCallback<FragmentService> implements
            LifecycleOwner,
            ViewModelStoreOwner,
            FragmentOnAttachListener {
        public HostCallbacks() {
            // The Handler uses the Looper of the thread that builds the service; 0 means no window
            // animations.
            super(FragmentService.this, new Handler(), 0);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return FragmentService.this.getLifecycle();
        }

        @NonNull
        @Override
        public ViewModelStore getViewModelStore() {
            return FragmentService.this.mViewModelStore;
        }

        @Override
        public void onAttachFragment(@NonNull FragmentManager manager,
                @NonNull Fragment fragment) {
            FragmentService.this.onAttachFragment(fragment);
        }

        @Override
        public void onDump(@NonNull String prefix, @Nullable FileDescriptor fd,
                @NonNull PrintWriter writer, @Nullable String[] args) {
            // The prefix is not passed on; the service's dump prints its own header and then the
            // manager.
            FragmentService.this.dump(fd, writer, args);
        }

        @Nullable
        @Override
        public View onFindViewById(int id) {
            // IDs are looked up only inside the subclass's view, so fragment containers must live
            // in it.
            return FragmentService.this.getView().findViewById(id);
        }

        @NonNull
        @Override
        public LayoutInflater onGetLayoutInflater() {
            return LayoutInflater.from(FragmentService.this);
        }

        @Override
        public boolean onHasView() {
            return FragmentService.this.getView().getRootView() != null;
        }

        @Override
        public FragmentService onGetHost() {
            return FragmentService.this;
        }
    }
}
