(ns konserve.protocols
  "Stand-in for konserve.protocols (konserve is not served here): the protocols this store implements.")

(defprotocol PEDNAsyncKeyValueStore
  (-exists? [this key])
  (-get [this key])
  (-get-meta [this key])
  (-update-in [this key-vec meta-up-fn up-fn up-fn-args])
  (-assoc-in [this key-vec meta-up-fn val])
  (-dissoc [this key]))

(defprotocol PBinaryAsyncKeyValueStore
  (-bget [this key locked-cb])
  (-bassoc [this key meta-up-fn val]))

(defprotocol PKeyIterable
  (-keys [this]))

(defprotocol PStoreSerializer
  (-serialize [this output-stream write-handlers val])
  (-deserialize [this read-handlers input-stream]))
