package com.renvivel.common.network;

import com.renvivel.common.java7.Objects;

/** Keys that tell download tasks apart: one shared default, or the GUID of the item downloaded. */
public final class DownloadKey {

    /** The key of a task that was given none; equal only to itself. */
    public static final DownloadTask.Key DEFAULT = new DownloadTask.Key() {
        @Override
        public boolean equals(Object o) {
            return o == this;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this);
        }
    };

    private DownloadKey() {
    }

    /** A key made of an item's GUID. */
    public static final class Guid extends DownloadTask.Key {
        private final String guid;

        private Guid(String guid) {
            this.guid = guid;
        }

        public static Guid of(String guid) {
            return new Guid(guid);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Guid && Objects.safeEquals(guid, ((Guid) o).guid);
        }

        @Override
        public int hashCode() {
            return guid == null ? 0 : guid.hashCode();
        }

        @Override
        public String toString() {
            return "Guid{" + guid + '}';
        }
    }
}
