package com.ixdaro.ecommerce.common;

import java.util.LinkedHashMap;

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
}
