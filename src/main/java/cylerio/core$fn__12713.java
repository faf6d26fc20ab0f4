/*
 * Adds this namespace's name to the loaded-libs set, so a later require of it does not load it
 * again.
 */
package cylerio;

import clojure.lang.AFunction;
import clojure.lang.RT;

/** Records konserve-rocksdb.core in clojure.core's loaded-libs. */
public final class core$fn__12713 extends AFunction {
    public Object invoke() {
        // commute with conj adds the name; adding it again leaves the set as it is.
        return RT.var("clojure.core", "commute").invoke(RT.var("clojure.core", "*loaded-libs*").deref(), RT.var("clojure.core", "conj"), core__init.NS_NAME);
    }
}
