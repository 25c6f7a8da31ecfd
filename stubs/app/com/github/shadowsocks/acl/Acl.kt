// Stand-in for shadowsocks ACL files: the path of a named rules file in a context's no-backup files.
package com.github.shadowsocks.acl

import android.content.Context
import com.github.shadowsocks.Core
import java.io.File

object Acl {
    fun getFile(name: String, context: Context = Core.deviceStorage) = File(context.noBackupFilesDir, "$name.acl")
}
