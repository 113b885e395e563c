/*
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner: the process comes to the foreground
 * (onStart) when its first activity starts and goes to the background (onStop) when its last
 * started activity stops. get() is the owner of the running application; getLifecycle() its
 * lifecycle, which is the owner itself.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner owner;
    private final Application application;
    private final List<DefaultLifecycleObserver> observers = new ArrayList<>();
    private int startedActivities;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static ProcessLifecycleOwner get() {
        Application application;
        try {
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (owner == null || owner.application != application) {
            owner = new ProcessLifecycleOwner(application);
        }
        return owner;
    }

    public ProcessLifecycleOwner getLifecycle() {
        return this;
    }

    public void addObserver(DefaultLifecycleObserver observer) {
        // An observer added while the app is already started gets no catch-up onStart here, while
        // androidx replays events up to the current state.
        observers.add(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedActivities == 1) {
            for (DefaultLifecycleObserver observer : observers) observer.onStart(this);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // This stops the moment the count hits zero, while androidx waits briefly so that an
        // activity recreated on rotation doesn't send the process to the background.
        if (--startedActivities == 0) {
            for (DefaultLifecycleObserver observer : observers) observer.onStop(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
