// Stand-in for Firebase Cloud Firestore: a document store kept in memory for the life of the
// process. Documents sit under slash-separated paths ("Templates/{id}/Templates/{id}"); a model is
// stored as its Gson fields, less the @DocumentId field and the properties whose getter is
// @Exclude, and read back with the document id put into its @DocumentId field.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentId

@Target(AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

class FirebaseFirestore private constructor() {
    /** Document path to stored fields, in the order the documents were first written. */
    private val documents = LinkedHashMap<String, JsonObject>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    internal fun write(path: String, fields: JsonObject) = synchronized(documents) { documents[path] = fields }

    internal fun remove(path: String) = synchronized(documents) { documents.remove(path) }

    internal fun clear() = synchronized(documents) { documents.clear() }

    internal fun children(collectionPath: String): List<Pair<String, JsonObject>> = synchronized(documents) {
        // Children come in first-write order; Firestore returns a collection's documents sorted by
        // document id.
        documents.filterKeys { it.substringBeforeLast('/') == collectionPath }
            .map { (path, fields) -> path.substringAfterLast('/') to fields.deepCopy() }
    }

    companion object {
        private val instance = FirebaseFirestore()
        internal val gson = Gson()

        @JvmStatic
        fun getInstance() = instance
    }
}

class CollectionReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    /** A reference under a new random id; nothing is written until set(). */
    fun document() = document(UUID.randomUUID().toString().replace("-", "").take(20))

    fun document(documentPath: String) = DocumentReference(store, "$path/$documentPath")

    fun add(data: Any): Task<DocumentReference> = Task.of { document().also { it.write(data) } }

    fun get(): Task<QuerySnapshot> = Task.of { QuerySnapshot(store.children(path).map { QueryDocumentSnapshot(it.first, it.second) }) }
}

class DocumentReference internal constructor(private val store: FirebaseFirestore, private val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String) = CollectionReference(store, "$path/$collectionPath")

    fun set(data: Any): Task<Void?> = Task.of { write(data); null }

    fun delete(): Task<Void?> = Task.of { store.remove(path); null }

    internal fun write(data: Any) {
        val fields = FirebaseFirestore.gson.toJsonTree(data).asJsonObject
        val type = data.javaClass
        type.declaredFields.filter { it.isAnnotationPresent(DocumentId::class.java) }.forEach { fields.remove(it.name) }
        type.methods.filter { it.isAnnotationPresent(Exclude::class.java) && it.name.startsWith("get") }
            .forEach { fields.remove(it.name.removePrefix("get").replaceFirstChar(Char::lowercaseChar)) }
        store.write(path, fields)
    }
}

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {
    override fun iterator() = documents.iterator()
}

class QueryDocumentSnapshot internal constructor(private val id: String, private val fields: JsonObject) {
    fun <T> toObject(valueType: Class<T>): T {
        valueType.declaredFields.filter { it.isAnnotationPresent(DocumentId::class.java) }
            .forEach { fields.addProperty(it.name, id) }
        return FirebaseFirestore.gson.fromJson(fields, valueType)
    }
}
