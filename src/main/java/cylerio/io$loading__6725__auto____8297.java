package cylerio;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** The ns form's body of konserve-rocksdb.io: refers clojure.core. */
public final class io$loading__6725__auto____8297 extends AFunction {
    public Object invoke() {
        // io needs nothing beyond clojure.core.
        return RT.var("clojure.core", "refer").invoke(io__init.CLOJURE_CORE_SYM);
    }
}
