package com.renvivel.common.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvivel.common.PfCommons;
import com.renvivel.common.concurrent.NamedThreadFactory;
import com.renvivel.common.guava.MoreFutures;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.cache.CacheBuilder;
import com.renvivel.thirdparty.com.google.common.cache.LoadingCache;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableMap;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * {@link SharedPreferences} wrapper which keeps applied edits in memory and writes
 * them to the base {@code SharedPreferences} from a single background thread.
 * Reads see the pending edits at once, before the background commit has finished.
 */
public final class AsyncSharedPreferences implements EditableSharedPreferences {
	/**
	 * One wrapper per base preferences object, so every editor of a file shares the same pending
	 * map and cleared flag. No eviction is configured.
	 */
	private static final LoadingCache<SharedPreferences, AsyncSharedPreferences> instances = CacheBuilder.newBuilder().build(new AsyncSharedPreferencesLoader());
	/**
	 * A single thread runs the commits of all instances one at a time, in the order they were
	 * submitted.
	 */
	private static final Executor executor = Executors.newSingleThreadExecutor(NamedThreadFactory.newFixedNameFactory("AsyncSharedPreferences"));
	/**
	 * Sentinel for a removed key, compared by identity. A marker in pending means "removed", while
	 * a missing entry means "ask the base".
	 */
	private static final Object removedMarker = new Object();
	/**
	 * Fair mode, so a waiting dispatch is not held off indefinitely by a stream of readers.
	 */
	private final ReadWriteLock rwLock = new ReentrantReadWriteLock(true);
	private final Lock readLock = rwLock.readLock();
	private final Lock writeLock = rwLock.writeLock();
	/**
	 * Dispatched edits stay here after their commit. Entries are dropped only when a batch with a
	 * clear is dispatched. Values are never null.
	 */
	private final Map<String, Object> pending = new HashMap<>();
	private final SharedPreferences basePreferences;
	/**
	 * Never reset once set. From then on this instance reads only pending and ignores the base.
	 */
	private boolean cleared;

	public static EditableSharedPreferences open(String name) {
		SharedPreferences basePrefs = PfCommons.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
		return instances.getUnchecked(basePrefs);
	}

	AsyncSharedPreferences(SharedPreferences basePreferences) {
		this.basePreferences = Objects.requireNonNullWithMessage(basePreferences, "basePreferences can't be null");
	}

	/**
     * Returns a {@link Map} which reflects any modifications
     * that have been made by the {@link AsyncSharedPreferences.Editor}
     * returned by {@link #edit()} since this instance
     * was created.
     */
	@Override
	public final Map<String, ?> getAll() {
		readLock.lock();
		try {
			// After a clear the base is ignored, so the result holds only pending values.
			if (cleared) {
				// Keys removed after a clear are kept as markers and must not show up.
				Map<String, Object> result = new HashMap<>();
				for (Map.Entry<String, Object> entry : pending.entrySet()) {
					if (entry.getValue() != removedMarker) {
						result.put(entry.getKey(), entry.getValue());
					}
				}
				return result;
			} else {
				// Fresh copy on each call. Pending values override the base, and markers delete
				// base keys. Example: base {a=1, b=2} with pending {b=marker, c=3} gives {a=1,
				// c=3}.
				Map<String, Object> result = new HashMap<>(basePreferences.getAll());
				for (Map.Entry<String, Object> entry : pending.entrySet()) {
					String key = entry.getKey();
					Object value = entry.getValue();
					if (value == removedMarker) {
						result.remove(key);
					} else {
						result.put(key, value);
					}
				}
				return result;
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final boolean getBoolean(String key, boolean defValue) {
		readLock.lock();
		try {
			// After a clear, a key absent from pending reads as the default even if the base still
			// holds it.
			if (cleared && !pending.containsKey(key)) {
				return defValue;
			} else if (pending.containsKey(key)) {
				Object value = pending.get(key);
				// Pending never holds null, so the check only guards the unboxing. A key stored
				// under another type throws ClassCastException here.
				return value != removedMarker ? (Boolean) Objects.requireNonNull(value) : defValue;
			} else {
				return basePreferences.getBoolean(key, defValue);
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final float getFloat(String key, float defValue) {
		readLock.lock();
		try {
			if (cleared && !pending.containsKey(key)) {
				return defValue;
			} else if (pending.containsKey(key)) {
				Object value = pending.get(key);
				return value != removedMarker ? (Float) Objects.requireNonNull(value) : defValue;
			} else {
				return basePreferences.getFloat(key, defValue);
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final int getInt(String key, int defValue) {
		readLock.lock();
		try {
			if (cleared && !pending.containsKey(key)) {
				return defValue;
			} else if (pending.containsKey(key)) {
				Object value = pending.get(key);
				return value != removedMarker ? (Integer) Objects.requireNonNull(value) : defValue;
			} else {
				return basePreferences.getInt(key, defValue);
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final long getLong(String key, long defValue) {
		readLock.lock();
		try {
			if (cleared && !pending.containsKey(key)) {
				return defValue;
			} else if (pending.containsKey(key)) {
				Object value = pending.get(key);
				return value != removedMarker ? (Long) Objects.requireNonNull(value) : defValue;
			} else {
				return basePreferences.getLong(key, defValue);
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final String getString(String key, String defValue) {
		readLock.lock();
		try {
			if (cleared && !pending.containsKey(key)) {
				return defValue;
			} else if (pending.containsKey(key)) {
				Object value = pending.get(key);
				return value != removedMarker ? (String) value : defValue;
			} else {
				return basePreferences.getString(key, defValue);
			}
		} finally {
			readLock.unlock();
		}
	}

	@Override
	public final Set<String> getStringSet(String key, Set<String> defValue) {
		readLock.lock();
		try {
			if (cleared && !pending.containsKey(key)) {
				return defValue;
			} else if (pending.containsKey(key)) {
				Object value = pending.get(key);
				return value != removedMarker ? (Set<String>) value : defValue;
			} else {
				return basePreferences.getStringSet(key, defValue);
			}
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * Collects edits and hands them to the background committer on
	 * {@link Editor#apply() apply()} or {@link Editor#commit() commit()}.
	 * A {@link Editor#clear() clear()} empties the preferences before the
	 * edits of the same batch are written.
	 */
	private final class AsyncEditor implements Editor {
		private final Object lock = new Object();
		private final Map<String, Object> edits = new HashMap<>();
		private boolean clearRequested;

		/**
		 * Moves the collected edits into the pending map, so that reads see them
		 * at once, and schedules their commit to {@link #basePreferences} on
		 * {@link #executor}.
		 *
		 * @return the future of the scheduled commit.
		 */
		private ListenableFuture<Boolean> dispatch() {
			boolean doClear;
			Map<String, Object> copy;
			// The write lock makes the whole batch, including any clear, appear to readers at
			// once. The editor lock is always taken inside it, never the other way round.
			writeLock.lock();
			try {
				synchronized (lock) {
					doClear = clearRequested;
					if (doClear) {
						// Earlier pending edits are dropped because the base is cleared before
						// this batch is written. This batch's own edits survive, whatever order
						// clear() and the puts were called in.
						pending.clear();
						cleared = true;
						// Reset so that reusing this editor does not clear again.
						clearRequested = false;
					}
					// Immutable snapshot, so later puts on this editor cannot change what the
					// background task writes.
					copy = ImmutableMap.copyOf(edits);
					pending.putAll(copy);
					// The editor can be reused; its next dispatch holds only edits made after this
					// one.
					edits.clear();
				}
			} finally {
				writeLock.unlock();
			}
			// Built after the locks are released. doClear and copy carry everything the task
			// needs.
			ListenableFutureTask<Boolean> task = ListenableFutureTask.create(new CommitCallable(basePreferences, doClear, copy));
			executor.execute(task);
			return task;
		}

		@Override
		public Editor clear() {
			return markCleared();
		}

		/**
		 * Only flags the clear; nothing is emptied until apply() or commit().
		 */
		public Editor markCleared() {
			synchronized (lock) {
				clearRequested = true;
				return this;
			}
		}

		/**
		 * Pushes changes to {@link AsyncSharedPreferences} directly, and returns
		 * immediately.
		 */
		@Override
		public void apply() {
			dispatch();
		}

		/**
		 * Pushes changes to {@code AsyncSharedPreferences} and waits for the
		 * background commit to finish.
		 */
		@Override
		public boolean commit() {
			ListenableFuture<Boolean> future = dispatch();
			// Blocks until the background write finishes and yields false if it failed. Called on
			// the executor thread it would wait forever, since only that thread can run the task.
			return MoreFutures.getUnchecked(future);
		}

		@Override
		public Editor putString(String key, String value) {
			synchronized (lock) {
				// A null string is stored as a removal, the same as remove(key).
				edits.put(key, value != null ? value : removedMarker);
				return this;
			}
		}

		@Override
		public Editor putStringSet(String key, Set<String> values) {
			synchronized (lock) {
				// Copied so that later changes to the caller's set reach neither pending nor the
				// commit.
				edits.put(key, values != null ? ImmutableSet.copyOf(values) : removedMarker);
				return this;
			}
		}

		@Override
		public Editor putInt(String key, int value) {
			synchronized (lock) {
				edits.put(key, value);
				return this;
			}
		}

		@Override
		public Editor putLong(String key, long value) {
			synchronized (lock) {
				edits.put(key, value);
				return this;
			}
		}

		@Override
		public Editor putFloat(String key, float value) {
			synchronized (lock) {
				edits.put(key, value);
				return this;
			}
		}

		@Override
		public Editor putBoolean(String key, boolean value) {
			synchronized (lock) {
				edits.put(key, value);
				return this;
			}
		}

		@Override
		public Editor remove(String key) {
			synchronized (lock) {
				edits.put(key, removedMarker);
				return this;
			}
		}
	}

	@Override
	public SharedPreferences.Editor edit() {
		return newEditor();
	}

	public final Editor newEditor() {
		return new AsyncEditor();
	}

	/**
	 * Determines whether a given key is present. This method returns the same value
	 * after an Editor has been committed or applied even if the commit has not yet succeeded.
	 *
	 * Implements the {@link android.content.SharedPreferences#contains(String) contains(String)}
	 * method defined by {@link android.content.SharedPreferences SharedPreferences}.
	 */
	@Override
	public final boolean contains(String key) {
		readLock.lock();
		try {
			if (cleared) {
				// After a clear only pending counts, and a marker means removed.
				return pending.containsKey(key) && pending.get(key) != removedMarker;
			} else if (!pending.containsKey(key)) {
				return basePreferences.contains(key);
			} else {
				return pending.get(key) != removedMarker;
			}
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * Writes one dispatched batch to the base preferences on the executor thread.
	 */
	private static final class CommitCallable implements Callable<Boolean> {
		private final SharedPreferences prefs;
		private final boolean clearFirst;
		private final Map<String, Object> changes;

		CommitCallable(SharedPreferences prefs, boolean clearFirst, Map<String, Object> changes) {
			this.prefs = prefs;
			this.clearFirst = clearFirst;
			this.changes = changes;
		}

		private static void applyEntry(SharedPreferences.Editor editor, Map.Entry<String, ?> entry) {
			String key = entry.getKey();
			Object value = entry.getValue();
			// The marker is checked first because it is none of the value types below.
			if (value == removedMarker) {
				editor.remove(key);
			} else if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Set) {
				editor.putStringSet(key, (Set<String>) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (int) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (long) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (float) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (boolean) value);
			} else {
				// The put methods store only these types or the marker, so values from the editor
				// do not reach this line.
				throw new AssertionError();
			}
		}

		private boolean commitChanges() {
			SharedPreferences.Editor editor = prefs.edit();
			// Clear goes first so that the batch's own entries are kept.
			if (clearFirst) {
				editor.clear();
			}
			for (Map.Entry<String, Object> entry : changes.entrySet()) {
				applyEntry(editor, entry);
			}
			return editor.commit();
		}

		public Boolean commitSafely() {
			try {
				return commitChanges();
			} catch (Throwable th) {
				Log.error("AsyncSharedPreferences", "CommitCallable#call()", th);
				return false;
			}
		}

		@Override
		public Boolean call() throws Exception {
			return commitSafely();
		}
	}

	/**
	 * Method unsupported in {@code AsyncSharedPreferences}. This call results in an
	 * {@link UnsupportedOperationException} being thrown.
	 */
	@Override
	public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Method unsupported in {@code AsyncSharedPreferences}. This call results in an
	 * {@link UnsupportedOperationException} being thrown.
	 */
	@Override
	public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		throw new UnsupportedOperationException();
	}
}
