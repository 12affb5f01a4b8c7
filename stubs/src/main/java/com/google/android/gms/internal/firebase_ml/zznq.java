/* Stand-in for firebase-ml's internal zznq (the logging protos), which is not served here: the messages and builders the vendored code fills. */
package com.google.android.gms.internal.firebase_ml;

public final class zznq {
    private zznq() {
    }

    /** Model options: which model type an event is about. */
    public static final class zzal {
        public enum zza {
            AUTOML_IMAGE_LABELING
        }
    }

    /** Is-downloaded check event. */
    public static final class zzah extends zzxh<zzah, zzah.zza> {
        zzal.zza modelType;
        boolean isDownloaded;

        public static zza zzmn() {
            return new zza();
        }

        @Override
        protected Object zza(int method, Object arg1, Object arg2) {
            // Only operation 1, a new mutable instance, gives a message; any other gives null,
            // where a generated protobuf-lite message also returns its builder, default instance
            // and parser.
            return method == 1 ? new zzah() : null;
        }

        public static final class zza extends zzxh.zzb<zzah, zza> {
            private zza() {
                super(new zzah());
            }

            public zza zzc(zzal.zza type) {
                // Sets the field in place with no copy first, unlike a protobuf-lite builder, so a
                // later setter call also changes a message zzvn already returned.
                zzcsr.modelType = type;
                return this;
            }

            public zza zzal(boolean downloaded) {
                zzcsr.isDownloaded = downloaded;
                return this;
            }
        }
    }

    /** Delete-on-device event. */
    public static final class zzaa extends zzxh<zzaa, zzaa.zza> {
        zzal.zza modelType;
        boolean isSuccessful;

        public static zza zzma() {
            return new zza();
        }

        @Override
        protected Object zza(int method, Object arg1, Object arg2) {
            return method == 1 ? new zzaa() : null;
        }

        public static final class zza extends zzxh.zzb<zzaa, zza> {
            private zza() {
                super(new zzaa());
            }

            public zza zzb(zzal.zza type) {
                zzcsr.modelType = type;
                return this;
            }

            public zza zzz(boolean successful) {
                zzcsr.isSuccessful = successful;
                return this;
            }
        }
    }

    /** On-device image labeler options. */
    public static final class zzat extends zzxh<zzat, zzat.zza> {
        float confidenceThreshold;

        public static zza zznj() {
            return new zza();
        }

        @Override
        protected Object zza(int method, Object arg1, Object arg2) {
            return method == 1 ? new zzat() : null;
        }

        public static final class zza extends zzxh.zzb<zzat, zza> {
            private zza() {
                super(new zzat());
            }

            public zza zzp(float threshold) {
                zzcsr.confidenceThreshold = threshold;
                return this;
            }
        }
    }

    /** A logged SDK event holding one of the events above. */
    public static final class zzad extends zzxh<zzad, zzad.zza> {
        zzah isDownloadedEvent;
        zzaa deleteEvent;

        public static zza zzmg() {
            return new zza();
        }

        @Override
        protected Object zza(int method, Object arg1, Object arg2) {
            return method == 1 ? new zzad() : null;
        }

        public static final class zza extends zzxh.zzb<zzad, zza> {
            private zza() {
                super(new zzad());
            }

            public zza zzb(zzah event) {
                zzcsr.isDownloadedEvent = event;
                return this;
            }

            public zza zzb(zzaa event) {
                zzcsr.deleteEvent = event;
                return this;
            }
        }
    }
}
