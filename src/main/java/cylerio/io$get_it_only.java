package cylerio;

import clojure.lang.AFunction;

/** get-it-only: the id's data split by split-header. */
public final class io$get_it_only extends AFunction {
    public Object invoke(Object db, Object id) {
        // Nil where the id has no data, since split-header passes nil through.
        return io__init.SPLIT_HEADER_VAR.invoke(io__init.RAW_GET_IT_ONLY_VAR.invoke(db, id));
    }
}
