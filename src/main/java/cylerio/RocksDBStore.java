package cylerio;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.rocksdb.RocksDB;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

/**
 * The store type of konserve-rocksdb.core: the db, its path and what new-rocksdb-store resolved.
 * core$fn__12720 extends konserve's protocols to it.
 */
public final class RocksDBStore {
    /**
     * These are looked up by name when the class loads; calling one throws until its namespace is
     * loaded, which the ns body of konserve-rocksdb.core does before any store exists.
     */
    static final Var THREAD_CALL = RT.var("clojure.core.async", "thread-call");
    static final Var SERIALIZE = RT.var("konserve.protocols", "-serialize");
    static final Var DESERIALIZE = RT.var("konserve.protocols", "-deserialize");
    static final Var BYTE_TO_SERIALIZER = RT.var("konserve.serializers", "byte->serializer");
    static final Var SERIALIZER_CLASS_TO_BYTE = RT.var("konserve.serializers", "serializer-class->byte");
    static final Var BYTE_TO_COMPRESSOR = RT.var("konserve.compressor", "byte->compressor");
    static final Var COMPRESSOR_TO_BYTE = RT.var("konserve.compressor", "compressor->byte");
    static final Var BYTE_TO_ENCRYPTOR = RT.var("konserve.encryptor", "byte->encryptor");
    static final Var ENCRYPTOR_TO_BYTE = RT.var("konserve.encryptor", "encryptor->byte");

    public final RocksDB db;
    public final String path;
    public final Object default_serializer, serializers, compressor, encryptor, read_handlers, write_handlers;

    public RocksDBStore(RocksDB db, String path, Object default_serializer, Object serializers, Object compressor,
                        Object encryptor, Object read_handlers, Object write_handlers) {
        this.db = db;
        this.path = path;
        this.default_serializer = default_serializer;
        this.serializers = serializers;
        this.compressor = compressor;
        this.encryptor = encryptor;
        this.read_handlers = read_handlers;
        this.write_handlers = write_handlers;
    }

    /** A channel that yields what body returns on another thread (closed for nil), or prep-ex's ex-info. */
    static Object async(String message, Callable<Object> body) {
        // thread-call runs the function on another thread and returns a channel at once, so no
        // store operation blocks its caller.
        return THREAD_CALL.invoke(new AFunction() {
            public Object invoke() {
                try {
                    return body.call();
                } catch (Exception e) {
                    // A failure becomes a value on the channel, not a throw: callers must check
                    // whether what they take is an ExceptionInfo. Only Exceptions are caught;
                    // Errors still escape the thread.
                    return core__init.PREP_EX_VAR.invoke(message, e);
                }
            }
        });
    }

    /** The 4-byte header of what this store writes: layout, serializer, compressor and encryptor bytes. */
    ByteArrayOutputStream header() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Byte 0 is the layout, and read uses only bytes 1 to 3, so this order must stay the same
        // as read's indices. ByteArrayOutputStream keeps only the low 8 bits of each value.
        out.write(((Number)core__init.STORE_LAYOUT_VAR.deref()).intValue());
        // The serializer byte is found by the class of default_serializer, not by the instance.
        out.write(((Number)SERIALIZER_CLASS_TO_BYTE.invoke(default_serializer.getClass())).intValue());
        out.write(((Number)COMPRESSOR_TO_BYTE.invoke(compressor)).intValue());
        out.write(((Number)ENCRYPTOR_TO_BYTE.invoke(encryptor)).intValue());
        return out;
    }

    /** The header, then val through the default serializer wrapped in the compressor, then the encryptor. */
    byte[] write(Object val) {
        ByteArrayOutputStream out = header();
        // The encryptor wraps the compressor, which wraps the serializer; read rebuilds the same
        // nesting from the header.
        SERIALIZE.invoke(((IFn)encryptor).invoke(((IFn)compressor).invoke(default_serializer)), out, write_handlers, val);
        return out.toByteArray();
    }

    /** The value of a split-header result (nil for nil), read as its header says. */
    Object read(Object split) {
        if (split == null) return null;
        byte[] header = (byte[])RT.nth(split, 0);
        // The serializer comes from this store's serializers map by the header's byte, but the
        // compressor and encryptor come from the header alone. So data written under other options
        // still reads.
        Object serializer = RT.get(serializers, BYTE_TO_SERIALIZER.invoke((long)header[1]));
        IFn compressor = (IFn)BYTE_TO_COMPRESSOR.invoke((long)header[2]);
        IFn encryptor = (IFn)BYTE_TO_ENCRYPTOR.invoke((long)header[3]);
        return DESERIALIZE.invoke(encryptor.invoke(compressor.invoke(serializer)), read_handlers, RT.nth(split, 1));
    }
}
