/*
 * Wraps each observer in one that passes a change on only if it can flip pending from true to
 * false, and setValue raises pending before the value goes out. The first observer to receive a
 * value therefore consumes it. Any other observer registered at the same time, or one attached
 * later, sees nothing until the next setValue.
 */
package com.garritec.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (errors, "done" signals): each value set is delivered once, so a
 * screen that is recreated or observes again does not see an old event a second time.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Set before super.setValue dispatches to the active observers, so the wrapper finds it
        // true.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Fires the event with no value, for events of type Void.
     */
    @MainThread
    public void call() {
        // Observers of Void events receive null as the value.
        setValue(null);
    }
}
