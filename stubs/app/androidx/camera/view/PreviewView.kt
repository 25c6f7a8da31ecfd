// Stand-in for CameraX's PreviewView: while a bound preview streams to it, its frame is the image file named by System property "camera.image".
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import java.io.File

class PreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var streaming = false

    val surfaceProvider = Preview.SurfaceProvider { streaming = it }

    val bitmap: Bitmap?
        get() = if (!streaming) null else System.getProperty("camera.image")?.let(::File)
            ?.takeIf { it.canRead() }?.readBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
