@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package kotlin

import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.internal.measurement.zzjb
import com.google.android.gms.internal.mlkit_vision_text_common.zzf
import java.util.Arrays
import kotlin.internal.IMPLEMENTATIONS
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * Adds the specified exception to the list of exceptions that were
 * suppressed in order to deliver this exception.
 * @param exception the exception to be added to the list of suppressed
 * exceptions
 */
public fun Throwable.addSuppressed(exception: Throwable) {
    // Self-suppression is skipped because Throwable rejects adding an exception to itself.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}



/**
 * Interleaves the characters of the two strings, starting with the first one.
 * The first string must be as long as the second or one character longer.
 */
fun mergeStrings(first: String, second: String): String {
    // Example: "ace" and "bd" give "abcde"; "ab" and "cd" give "acbd".
    val diff = first.length - second.length
    if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val result = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        result.append(first[i])
        // When first is one longer, its last character is appended alone.
        if (second.length > i) {
            result.append(second[i])
        }
    }
    return result.toString()
}

/**
 * Returns the smallest rectangle that contains all the given points.
 */
fun zza(corners: List<Point>): Rect {
    // The extremes make the first point set every edge. An empty list yields a Rect with left
    // Int.MAX_VALUE and right Int.MIN_VALUE.
    var l = Int.MAX_VALUE
    var t = Int.MAX_VALUE
    var r = Int.MIN_VALUE
    var b = Int.MIN_VALUE
    for (point in corners) {
        l = min(l, point.x)
        r = max(r, point.x)
        t = min(t, point.y)
        b = max(b, point.y)
    }
    return Rect(l, t, r, b)
}


/**
 * Builds the list of the four corner points of the rotated box.
 */
fun zzb(box: zzf): List<Point> {
    // sine and cosine of the box rotation
    val diffAngle = Math.toRadians((box.zze).toDouble())
    // zze is in degrees.
    val sinA = sin(diffAngle)
    val cosA = cos(diffAngle)
    val orX = box.zza_2
    val orY = box.zzb
    // Example: angle 0, origin (10,20), zzc 30, zzd 5 give (10,20), (40,20), (40,25), (10,25).
    // Each coordinate truncates toward zero.
    val topR =
        Point(orX, orY)
    val rightR = Point(
        (orX + box.zzc * cosA).toInt(),
        (orY + box.zzc * sinA).toInt()
    )
    val bottomR =
        Point(
            (rightR.x - box.zzd * sinA).toInt(),
            (rightR.y + box.zzd * cosA).toInt()
        )
    // The fourth corner completes the parallelogram from the other three.
    val leftR =
        Point(
            bottomR.x - rightR.x + topR.x,
            bottomR.y - rightR.y + topR.y
        )
    return Arrays.asList(topR, rightR, bottomR, leftR)
}

/**
 * Escapes the bytes as the body of a C-style string literal: quotes,
 * backslashes and control characters get escape sequences, other
 * non-printable bytes an octal escape.
 *
 * @param byteArray the input bytes to be escaped
 * @return The escaped string.
 */
fun zza(byteArray: zzjb): String {
    // Named escapes cover quotes, backslash and the C control characters. Other bytes in
    // 0x20..0x7e are copied as they are.
    val builder = StringBuilder(byteArray.zzd())
    for (i in 0 until byteArray.zzd()) {
        when (val b = byteArray.zza(i).toInt()) {
            0x7 -> builder.append("\\a")
            0x8 -> builder.append("\\b")
            0xC -> builder.append("\\f")
            0xA -> builder.append("\\n")
            0xD -> builder.append("\\r")
            0x9 -> builder.append("\\t")
            0xB -> builder.append("\\v")
            0x5C -> builder.append("\\\\")
            0x27 -> builder.append("\\\'")
            0x22 -> builder.append("\\\"")
            else -> if (b >= 0x20 && b <= 0x7e) {
                builder.append(b.toChar())
            } else {
                builder.append('\\')
                // Three octal digits, high bits first, e.g. 0x1B gives "\033". The masks keep only
                // the low eight bits, so -1 gives "\377".
                builder.append(((b ushr 6 and 3) + 48).toChar())
                builder.append(((b ushr 3 and 7) + 48).toChar())
                builder.append(((b and 7) + 48).toChar())
            }
        }
    }
    return builder.toString()
}
