/*
 * Opens or creates a RocksDB database at the given path and wraps it in a RocksDBStore. The store
 * holds the serializer, compressor, encryptor and handlers taken from keyword options, with
 * defaults for any that are missing. The work runs through RocksDBStore.async, so an open failure
 * is delivered on the channel.
 */
package cylerio;

import clojure.lang.Atom;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import org.rocksdb.ColumnFamilyOptions;
import org.rocksdb.DBOptions;
import org.rocksdb.Options;
import org.rocksdb.RocksDB;

import java.util.Map;
import java.util.Properties;

/**
 * new-rocksdb-store [path &amp; {:keys [...]}]: a channel that yields a store on the RocksDB at path,
 * created when missing, or prep-ex's ex-info when it can't be opened.
 */
public final class core$new_rocksdb_store extends RestFn {
    public int getRequiredArity() {
        // Only path is required; everything after it arrives as one seq in rest.
        return 1;
    }

    protected Object doInvoke(Object path, Object rest) {
        // Example: (path :compressor c) has two rest elements, giving {:compressor c}. A single
        // trailing map is used as it is. No options gives nil, so every RT.get below falls back to
        // its default.
        Object o = RT.next(rest) != null ? PersistentArrayMap.createAsIfByAssoc(RT.toArray(rest)) : RT.first(rest);
        return RocksDBStore.async("Failed to open store.", () -> {
            // The native library must be loaded before any RocksDB object is created.
            RocksDB.loadLibrary();
            Properties props = new Properties();
            // create_if_missing is set first, so a rocksdb-opts entry under the same name replaces
            // it. Option keys go through name and values through String.valueOf; for example,
            // "max_open_files" 100 becomes "100".
            props.setProperty("create_if_missing", "true");
            ((Map<?, ?>)RT.get(o, Keyword.intern("rocksdb-opts"), PersistentArrayMap.EMPTY))
                .forEach((k, v) -> props.setProperty((String)RT.var("clojure.core", "name").invoke(k), String.valueOf(v)));
            Options options = new Options(DBOptions.getDBOptionsFromProps(props), new ColumnFamilyOptions());
            // merge lets a caller's serializers add to or replace the built-in ones.
            Object serializers = RT.var("clojure.core", "merge").invoke(RT.var("konserve.serializers", "key->serializer").deref(), RT.get(o, Keyword.intern("serializers")));
            // The default serializer is looked up by keyword in the merged map. Each store gets
            // its own fresh handler atoms unless handlers are passed in.
            return new RocksDBStore(RocksDB.open(options, (String)path), (String)path,
                RT.get(serializers, RT.get(o, Keyword.intern("default-serializer"), Keyword.intern("FressianSerializer"))), serializers,
                RT.get(o, Keyword.intern("compressor"), RT.var("konserve.compressor", "lz4-compressor").deref()),
                RT.get(o, Keyword.intern("encryptor"), RT.var("konserve.encryptor", "null-encryptor").deref()),
                RT.get(o, Keyword.intern("read-handlers"), new Atom(PersistentArrayMap.EMPTY)),
                RT.get(o, Keyword.intern("write-handlers"), new Atom(PersistentArrayMap.EMPTY)));
        });
    }
}
