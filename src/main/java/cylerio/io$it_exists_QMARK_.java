package cylerio;

import clojure.lang.AFunction;

/** it-exists?: whether the id has a stored meta. */
public final class io$it_exists_QMARK_ extends AFunction {
    public Object invoke(Object db, Object id) {
        // Only the meta key is checked, so data stored without a meta counts as absent.
        return io__init.RAW_GET_META_VAR.invoke(db, id) != null;
    }
}
