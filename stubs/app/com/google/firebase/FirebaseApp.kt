// Stand-in for FirebaseApp: the one default app; the other stand-ins need no setup from it.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val default = FirebaseApp()

        fun initializeApp(context: Context) = default
    }
}
