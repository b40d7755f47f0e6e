/*
 * Paints the source through a shader into a transparent bitmap of the same size, as a rounded
 * rectangle inset by margin, so pixels outside that rectangle stay transparent.
 */
package com.norretra.next.presentation.customViews

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the image's corners by radius, inset by margin.
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The inset applies on all sides: a 200x100 source with margin 10 gives a rectangle from
        // 10,10 to 190,90.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        if (output != source) source.recycle()
        return output
    }

    /**
     * Both parameters are in the key, so Picasso caches each setting separately.
     */
    override fun key() = "rounded(radius=$radius, margin=$margin)"
}
