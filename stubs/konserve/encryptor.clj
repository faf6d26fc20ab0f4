(ns konserve.encryptor
  "Stand-in for konserve.encryptor (konserve is not served here): the null encryptor only.")

(defn null-encryptor [serializer] serializer)

(def byte->encryptor {0 null-encryptor})

(def encryptor->byte {null-encryptor 0})
