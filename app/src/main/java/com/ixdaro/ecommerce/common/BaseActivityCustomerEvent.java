package com.ixdaro.ecommerce.common;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public abstract class BaseActivityCustomerEvent extends BaseActivityCustomer {

    public BaseActivityCustomerEvent() {
        // allocated and discarded; no view cache is kept
        new LinkedHashMap<>();
    }

    /**
     * Subclasses route events of eventType to callback; keep the returned Subscription to
     * unsubscribe later.
     */
    @NotNull
    public abstract <T> Subscription subscribeToEvent(@NotNull Class<T> eventType, @NotNull Function1<? super T, Unit> callback);

    private final Map<Class<?>, Subscription> fragmentCallbacks = new HashMap<>();

    /**
     * When a fragment of fragmentClass is asked to be shown while one already is (it then goes
     * out as an event, see BaseFragmentCustomer.commitAddFragment), callback gets the new
     * instance instead of a duplicate being stacked. One callback per class: a later
     * registration replaces the earlier one.
     */
    public void registerFragmentCallback(@NotNull Class<? extends Fragment> fragmentClass,
                                         @NotNull Function1<? super Fragment, Unit> callback) {
        Subscription old = fragmentCallbacks.remove(fragmentClass);
        if (old != null) {
            old.unsubscribe();
        }
        fragmentCallbacks.put(fragmentClass, subscribeFragment(fragmentClass, callback));
    }

    private <F extends Fragment> Subscription subscribeFragment(Class<F> fragmentClass,
                                                                Function1<? super Fragment, Unit> callback) {
        return subscribeToEvent(fragmentClass, callback::invoke);
    }

    @Override
    protected void onDestroy() {
        for (Subscription subscription : fragmentCallbacks.values()) {
            subscription.unsubscribe();
        }
        fragmentCallbacks.clear();
        super.onDestroy();
    }
}
