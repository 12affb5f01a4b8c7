/*
 * Shared stateless accumulator for collectInto: it copies each emitted file map into the single
 * map being collected.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.Map;

// Merges each downloaded file map into the collected map.
final class MapMergeConsumer implements BiConsumer {

    private static final MapMergeConsumer instance = new MapMergeConsumer();

    private MapMergeConsumer() {
    }

    public static BiConsumer getInstance() {
        return instance;
    }

    /**
     * The first argument is the accumulating ConcurrentHashMap and the second is the map just
     * emitted. Keys that already exist are overwritten by the new file.
     */
    @Override
    public void accept(Object o, Object o2) {
        ((ConcurrentHashMap<String, File>) o).putAll((Map<? extends String, ? extends File>) o2);
    }

}
