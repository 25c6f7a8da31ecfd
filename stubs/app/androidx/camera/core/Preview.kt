// Stand-in for CameraX use cases: a preview that streams frames to the surface provider it is given, and the camera choice.
package androidx.camera.core

class CameraSelector private constructor() {
    companion object {
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() {
    fun interface SurfaceProvider { fun setStreaming(streaming: Boolean) }

    private var surfaceProvider: SurfaceProvider? = null
    internal var bound = false
        set(value) { field = value; surfaceProvider?.setStreaming(value) }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider?.setStreaming(false)
        surfaceProvider = provider
        provider?.setStreaming(bound)
    }

    class Builder {
        fun build() = Preview()
    }
}
