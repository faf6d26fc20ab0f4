package cylerio;

import clojure.lang.AFunction;

/** get-meta: the id's meta split by split-header. */
public final class io$get_meta extends AFunction {
    public Object invoke(Object db, Object id) {
        // Nil where the id has no meta, since split-header passes nil through.
        return io__init.SPLIT_HEADER_VAR.invoke(io__init.RAW_GET_META_VAR.invoke(db, id));
    }
}
