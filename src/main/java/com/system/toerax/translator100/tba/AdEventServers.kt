/*
 * Uploads ad event records to a collection endpoint and falls back to a local database when
 * posting fails. send posts one event with up to two attempts. A success calls sendFromDb, which
 * posts every stored event in one batch. A second failure stores the event so that a later success
 * can resend it. The mutex keeps batch uploads from overlapping.
 */
package com.system.toerax.translator100.tba

import com.system.toerax.translator100.tba.bean.AdEventBean
import com.google.gson.Gson
import com.system.toerax.translator100.tba.db.AppDatabase
import com.system.toerax.translator100.tba.db.bean.Data
import com.system.toerax.translator100.utils.await
import com.system.toerax.translator100.utils.uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object AdEventServers {
    val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Held by sendFromDb so that two concurrent uploads cannot read and then delete the same rows.
     */
    val lock = Mutex()

    fun send(adEventBean: AdEventBean) {
        // Attempt budget: the first failure waits 2 s and retries, and the second failure stores
        // the event instead of retrying.
        var times = 2
        scope.launch {
            while (times > 0 && isActive) {
                val builder = Request.Builder().url("https://collector.example/macabre/sse")
                val realBody = Gson().toJson(adEventBean).toByteArray(charset = Charsets.UTF_8)
                    .toRequestBody()
                // The event's mActive value goes in this header and also becomes the stored row's
                // uuid if both attempts fail.
                builder.addHeader("mackinac", adEventBean.mActive)
                builder.post(realBody)
                val call = HttpClient.client.newCall(builder.build())
                if (call.await()) {
                    times = 0
                    // Stored events are uploaded only after a live post succeeds, so they wait in
                    // the database until the next successful send.
                    sendFromDb()
                    cancel()
                    break
                }
                times--
                if (times == 0) {
                    // Keep the event for a later batch upload
                    val dao = AppDatabase.instance.dataDao()
                    val data = Data(str = Gson().toJson(adEventBean), uuid = adEventBean.mActive)
                    dao.insert(data)
                    // Cancels this job, so the following delay throws and the loop ends without a
                    // third attempt.
                    cancel()
                }
                delay(2000)
            }
        }
    }

    /**
     * Reads all stored rows, posts them together and, on success, deletes exactly the rows it
     * read, so rows inserted in the meantime stay for the next upload; it makes up to two
     * attempts, 10 s apart.
     */
    suspend fun sendFromDb() {
        lock.lock()
        try {
            var retry = 2
            while (retry > 0) {
                val dao = AppDatabase.instance.dataDao()
                val temp = dao.getAll()
                if (temp.isNullOrEmpty()) break
                val list = temp.map { it.str }.toMutableList()
                val builder = Request.Builder().url("https://collector.example/macabre/sse")
                // List.toString joins the JSON strings inside brackets, so rows {"a":1} and
                // {"b":2} become [{"a":1}, {"b":2}].
                val realBody =
                    list.toString().toByteArray(charset = Charsets.UTF_8).toRequestBody()
                // The batch sends the shared uuid value rather than any one event's mActive.
                builder.addHeader("mackinac", uuid)
                builder.post(realBody)
                val call = HttpClient.client.newCall(builder.build())
                if (call.await()) {
                    AppDatabase.instance.dataDao().delete(temp)
                    retry = 0
                } else {
                    retry--
                    if (retry == 0) break
                    delay(10000)
                }
            }
        } finally {
            // Released in finally so that a failed or cancelled upload does not block later ones.
            lock.unlock()
        }
    }
}
