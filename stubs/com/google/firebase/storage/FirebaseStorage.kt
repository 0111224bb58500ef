// Stand-in for Firebase Cloud Storage: an upload copies the picked content into
// files/storage/<path> under the app's files dir, and the download URL is that file's Uri.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.io.File
import java.io.FileNotFoundException

class FirebaseStorage private constructor() {
    val reference: StorageReference get() = StorageReference(emptyList())

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(private val segments: List<String>) {
    /** Slashes in the child path separate segments, and empty segments are dropped. */
    fun child(pathString: String) = StorageReference(segments + pathString.split('/').filter { it.isNotEmpty() })

    private fun file(): File {
        val root = File(FirebaseApp.getInstance().applicationContext.filesDir, "storage")
        return segments.fold(root) { dir, name -> File(dir, name) }
    }

    fun putFile(uri: Uri): UploadTask = UploadTask(
        try {
            val context = FirebaseApp.getInstance().applicationContext
            val target = file().apply { parentFile?.mkdirs() }
            val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            null
        } catch (e: Exception) {
            e
        }
    )

    val downloadUrl: Task<Uri>
        get() = Task.of {
            file().takeIf { it.isFile }?.let { Uri.fromFile(it) } ?: throw FileNotFoundException("Object does not exist")
        }
}

class UploadTask internal constructor(exception: Exception?) : Task<UploadTask.TaskSnapshot>(exception) {
    inner class TaskSnapshot {
        val task: UploadTask get() = this@UploadTask
    }

    override val value get() = TaskSnapshot()
}
