// Stand-in for the Firebase ktx entry point: the receiver of the analytics and remote config extensions.
package com.google.firebase.ktx

object Firebase
