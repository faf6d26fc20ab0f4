package cylerio;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** str-uuid: the string of a name-based UUID of the key's printed form, with maps and sets in sorted order so that equal keys give equal strings. */
public final class core$str_uuid extends AFunction {
    public Object invoke(Object key) {
        // A name-based UUID, so the same key gives the same id in every run.
        return UUID.nameUUIDFromBytes(form(key).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String form(Object x) {
        // Non-collections use their readable print form, so :a and "a" get different ids.
        if (!(x instanceof Collection || x instanceof Map)) return RT.printString(x);
        ArrayList<String> parts = new ArrayList<>();
        for (ISeq s = RT.seq(x); s != null; s = s.next()) parts.add(form(s.first()));
        // Vectors and lists keep their order; maps and sets sort their printed parts. Map entries
        // print as vectors, so {:a 1 :b 2} and {:b 2 :a 1} both give "{[:a 1] [:b 2]]".
        if (!(x instanceof List)) Collections.sort(parts);
        return (x instanceof Map ? "{" : x instanceof Set ? "#{" : "[") + String.join(" ", parts) + "]";
    }
}
