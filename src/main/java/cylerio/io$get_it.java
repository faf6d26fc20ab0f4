package cylerio;

import clojure.lang.AFunction;
import clojure.lang.Tuple;

/** get-it: [meta data], each split by split-header, nil where absent. */
public final class io$get_it extends AFunction {
    public Object invoke(Object db, Object id) {
        // Meta is read before data; either half is nil where its key is absent.
        return Tuple.create(io__init.GET_META_VAR.invoke(db, id), io__init.GET_IT_ONLY_VAR.invoke(db, id));
    }
}
