/* Stand-in for the desugared library's j$.util.concurrent.ConcurrentHashMap, which only exists in an L8-built app: the platform map under that name. */
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
