/*
 * One shared CountlyCore, reached through holder.getInstance(), runs all event and flush work as
 * tasks on a single worker thread. init must come first: it creates the Storage over
 * CountlyStorage once, and flush does nothing until then. recordEvent queues a RecordEventTask;
 * flush queues a SubmitTask and a FlushLogTask; submit queues a PumpTask, and pump tells the flush
 * callback it is done. Connections turns stored events into connection records and remembers the
 * last one written in info.
 */
package com.renvivel.uma.countly;

import android.content.Context;

import com.renvivel.uma.internal.NetworkInfoProvider;
import com.renvivel.uma.util.UmaLog;

import org.json.JSONArray;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The usage event recorder: events are stored in the Countly database on one worker thread and
 * packed into connection records on each flush; the records stay queued for the uploader.
 */
public final class CountlyCore {

    /** Told when a flush has packed the stored events. */
    public interface FlushCallback {
        void onFlushDone();

        void onRequestResult(String url, int statusCode);
    }

    interface ConnectionListener {
        void onConnectionQueued(String key, String value);

        void onConnectionAdded(String key, String value);
    }

    /**
     * Each Holder makes its own instance, so the single shared core is the one in the static
     * holder field.
     */
    public static final class Holder {
        private final CountlyCore instance = new CountlyCore();

        public CountlyCore getInstance() {
            return instance;
        }
    }

    /** The last connection record written: how many entries it holds and its text. */
    static final class Info {
        private final int count;
        private final String value;

        Info(int count, String value) {
            this.count = count;
            this.value = value;
        }

        /**
         * The key is the entry count as text, for example Info(3, ...) gives "3", which the
         * default listener logs as count=3.
         */
        String getKey() {
            return String.valueOf(count);
        }

        String getValue() {
            return value;
        }
    }

    /** The connection records waiting in the database. */
    final class Connections {
        volatile Info info = new Info(0, "");

        void queueConnection(int id, String value) {
            storage.store.addConnection(value);
            info = new Info(id, value);
        }

        /** Packs every stored event into one connection record. */
        void addConnection() {
            final List<Event> events = storage.store.drainEvents();
            // With no events nothing is stored and info keeps its previous record.
            if (events.isEmpty()) {
                return;
            }
            final JSONArray array = new JSONArray();
            for (Event event : events) {
                array.put(event.toJson());
            }
            // The record is "events=" plus the array's JSON text, for example two events give
            // "events=[{...},{...}]" and an info count of 2.
            final String value = "events=" + array;
            storage.store.addConnection(value);
            info = new Info(events.size(), value);
        }

        void removeEvent(int id) {
            storage.store.removeFirstConnection();
        }

        int getEventCount() {
            return storage.store.getEventCount();
        }
    }

    static final class Storage {
        final CountlyStorage store;

        Storage(CountlyStorage store) {
            this.store = store;
        }

        int pendingCount() {
            return store.getEventCount();
        }

        /**
         * The event time is the wall-clock milliseconds at the moment this method runs.
         */
        void addEvent(String key, Map<String, String> segmentation, int count, double sum) {
            store.addEvent(key, segmentation, count, sum, new EventTime(System.currentTimeMillis()));
        }
    }

    public static final Holder holder = new Holder();

    static volatile ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onConnectionQueued(String key, String value) {
            UmaLog.debug("Countly", "connection queued, count=" + key);
        }

        @Override
        public void onConnectionAdded(String key, String value) {
            UmaLog.debug("Countly", "connection added, count=" + key);
        }
    };

    final Connections database = new Connections();
    volatile Storage storage;
    /**
     * One thread runs the tasks one at a time in the order they were submitted, so events recorded
     * before flush() are handled before the flush's tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new CountlyThreadFactory(this));
    private final Map<String, String> properties = new ConcurrentHashMap<>();
    private volatile FlushCallback flushCallback;
    private volatile NetworkInfoProvider networkInfo;

    private CountlyCore() {
    }

    /**
     * Synchronized with the null check so repeated calls keep the first Storage and its context;
     * only the network info provider is replaced.
     */
    public synchronized void init(Context context, NetworkInfoProvider extra) {
        if (storage == null) {
            storage = new Storage(new CountlyStorage(context));
        }
        networkInfo = extra;
    }

    public void setFlushCallback(FlushCallback callback) {
        flushCallback = callback;
    }

    public void recordView(String view) {
        recordEvent("[CLY]_view", Collections.singletonMap("name", view), 1, 0);
    }

    public void onStart() {
    }

    public void onStop() {
        flush();
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public void recordEvent(String key, Map<String, String> segmentation, int count, double sum) {
        executor.execute(new RecordEventTask(this, key, segmentation, count, sum));
    }

    public void flush() {
        if (storage == null) {
            return;
        }
        // These two run back to back, in this order, on the worker.
        executor.execute(new SubmitTask(this));
        executor.execute(new FlushLogTask(this));
    }

    void submit() {
        executor.execute(new PumpTask(this));
    }

    void pump() {
        // Reads the callback once so a concurrent setFlushCallback(null) cannot clear it between
        // the check and the call.
        final FlushCallback callback = flushCallback;
        if (callback != null) {
            callback.onFlushDone();
        }
    }
}
