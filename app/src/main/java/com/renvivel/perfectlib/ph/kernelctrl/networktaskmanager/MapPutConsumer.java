/*
 * RxJava consumer that records each received string as a key mapped to Boolean.TRUE in the
 * captured map, so a repeated string leaves a single entry.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.Map;

final class MapPutConsumer implements Consumer<String> {
    private final Map map;

    private MapPutConsumer(Map map) {
        this.map = map;
    }


    public static Consumer<String> create(Map map) {
        return new MapPutConsumer(map);
    }

    @Override
    public void accept(final String s) throws Exception {
        map.put(s, Boolean.TRUE);
    }
}
