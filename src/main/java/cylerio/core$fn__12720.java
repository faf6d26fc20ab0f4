/*
 * Registers RocksDBStore's implementations of konserve's value, binary and key-listing protocols
 * through extend. Each operation runs on a core.async thread through RocksDBStore.async, so a
 * failure reaches the caller as an ex-info on the channel, not as a throw. Every user key becomes
 * a string id through str-uuid, and its meta and data entries are read and written through io's
 * vars. Values pass through the store's write and read, which add and obey the 4-byte header.
 * Updates read the old pair, apply the caller's functions and write both halves back in one batch.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/** Extends konserve's store protocols to RocksDBStore; every operation returns a channel. */
public final class core$fn__12720 extends AFunction {
    /**
     * Both vars are resolved once, when the class loads, not on each update.
     */
    static final Var APPLY = RT.var("clojure.core", "apply");
    static final Var UPDATE_IN = RT.var("clojure.core", "update-in");

    /**
     * Equal keys give equal ids, so each key always maps to the same pair of RocksDB entries.
     */
    static Object id(Object key) {
        return core__init.STR_UUID_VAR.invoke(key);
    }

    /** [old new]: the store key's whole value before and after up-fn, applied at the rest of key-vec. */
    static Object updateIn(RocksDBStore s, Object keyVec, Object metaUpFn, Object upFn, Object args) {
        // Only the first element of key-vec names the stored entry; the rest is a path inside its
        // value.
        Object id = id(RT.first(keyVec));
        // old is [meta data], and each half is nil when the id has never been written.
        Object old = io__init.GET_IT_VAR.invoke(s.db, id);
        // read passes nil through, so a new key starts from a nil value.
        Object oldValue = s.read(RT.nth(old, 1));
        // For a one-element key-vec, next is nil and up-fn gets the whole value.
        Object path = RT.next(keyVec);
        // Example: key-vec [:a :b], old {:b [1]}, up-fn conj, args [2] gives (update-in {:b [1]}
        // [:b] conj 2), which is {:b [1 2]}.
        Object value = path == null ? APPLY.invoke(upFn, oldValue, args) : APPLY.invoke(UPDATE_IN, oldValue, path, upFn, args);
        // meta-up-fn gets the old meta, or nil for a new key. The new meta and value go out
        // together in one write.
        io__init.UPDATE_IT_VAR.invoke(s.db, id, Tuple.create(s.write(((IFn)metaUpFn).invoke(s.read(RT.nth(old, 0)))), s.write(value)));
        return Tuple.create(oldValue, value);
    }

    public Object invoke() {
        // Three protocol and method-map pairs are passed to a single extend call.
        return RT.var("clojure.core", "extend").invoke(RocksDBStore.class,
            RT.var("konserve.protocols", "PEDNAsyncKeyValueStore").deref(), RT.map(
                Keyword.intern("-exists?"), new AFunction() {
                    public Object invoke(Object s, Object key) {
                        // Existence is judged by the meta entry alone.
                        return RocksDBStore.async("Failed to determine if item exists.", () -> io__init.IT_EXISTS_VAR.invoke(((RocksDBStore)s).db, id(key)));
                    }
                },
                Keyword.intern("-get"), new AFunction() {
                    public Object invoke(Object s, Object key) {
                        // Only the data half is read. A missing key gives nil, which closes the
                        // channel.
                        return RocksDBStore.async("Failed to retrieve value from store.", () -> ((RocksDBStore)s).read(io__init.GET_IT_ONLY_VAR.invoke(((RocksDBStore)s).db, id(key))));
                    }
                },
                Keyword.intern("-get-meta"), new AFunction() {
                    public Object invoke(Object s, Object key) {
                        return RocksDBStore.async("Failed to retrieve metadata from store.", () -> ((RocksDBStore)s).read(io__init.GET_META_VAR.invoke(((RocksDBStore)s).db, id(key))));
                    }
                },
                Keyword.intern("-update-in"), new AFunction() {
                    public Object invoke(Object s, Object keyVec, Object metaUpFn, Object upFn, Object args) {
                        return RocksDBStore.async("Failed to update/write value in store.", () -> updateIn((RocksDBStore)s, keyVec, metaUpFn, upFn, args));
                    }
                },
                Keyword.intern("-assoc-in"), new AFunction() {
                    public Object invoke(Object s, Object keyVec, Object metaUpFn, Object val) {
                        // (constantly val) with nil args makes apply return val whatever the old
                        // value is. With a longer key-vec, only that path is replaced.
                        return RocksDBStore.async("Failed to write value in store.", () -> updateIn((RocksDBStore)s, keyVec, metaUpFn, RT.var("clojure.core", "constantly").invoke(val), null));
                    }
                },
                Keyword.intern("-dissoc"), new AFunction() {
                    public Object invoke(Object s, Object key) {
                        // Removes both entries of the id; the channel yields nil.
                        return RocksDBStore.async("Failed to delete key.", () -> io__init.DELETE_IT_VAR.invoke(((RocksDBStore)s).db, id(key)));
                    }
                }),
            RT.var("konserve.protocols", "PBinaryAsyncKeyValueStore").deref(), RT.map(
                Keyword.intern("-bget"), new AFunction() {
                    public Object invoke(Object s, Object key, Object lockedCb) {
                        return RocksDBStore.async("Failed to retrieve binary value from store.", () -> {
                            // data is [header stream]. The header is not looked at here.
                            Object data = io__init.GET_IT_ONLY_VAR.invoke(((RocksDBStore)s).db, id(key));
                            // For a missing key the callback is never called. Otherwise the
                            // channel yields whatever the callback returns.
                            return data == null ? null : ((IFn)lockedCb).invoke(core__init.PREP_STREAM_VAR.invoke(RT.nth(data, 1)));
                        });
                    }
                },
                Keyword.intern("-bassoc"), new AFunction() {
                    public Object invoke(Object s, Object key, Object metaUpFn, Object val) {
                        return RocksDBStore.async("Failed to write binary value in store.", () -> {
                            RocksDBStore store = (RocksDBStore)s;
                            Object id = id(key);
                            // Only the meta is read; the old data is overwritten without being
                            // looked at.
                            Object meta = ((IFn)metaUpFn).invoke(store.read(io__init.GET_META_VAR.invoke(store.db, id)));
                            // The store's own header comes first, so the stored bytes have the
                            // same layout as serialized values.
                            ByteArrayOutputStream data = store.header();
                            // The caller's bytes follow the header as they are. Because -bget's
                            // stream starts after the header, it returns exactly these bytes.
                            data.writeBytes((byte[])val);
                            return io__init.UPDATE_IT_VAR.invoke(store.db, id, Tuple.create(store.write(meta), data.toByteArray()));
                        });
                    }
                }),
            RT.var("konserve.protocols", "PKeyIterable").deref(), RT.map(
                Keyword.intern("-keys"), new AFunction() {
                    public Object invoke(Object s) {
                        return RocksDBStore.async("Failed to retrieve keys from store.", () -> {
                            ArrayList<Object> metas = new ArrayList<>();
                            // Each meta goes through the store's read, so the channel yields a
                            // vector of metadata values, not raw pairs.
                            for (Object meta : (Iterable<?>)io__init.GET_KEYS_VAR.invoke(((RocksDBStore)s).db)) metas.add(((RocksDBStore)s).read(meta));
                            return PersistentVector.create(metas);
                        });
                    }
                }));
    }
}
