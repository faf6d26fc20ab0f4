package cylerio;

import clojure.lang.AFunction;

/** release: closes the store's RocksDB, so that the path can be opened again. */
public final class core$release extends AFunction {
    /**
     * After this the store cannot be used; open the path again with new-rocksdb-store.
     */
    public Object invoke(Object store) {
        ((RocksDBStore)store).db.close();
        return null;
    }
}
