/*
 * Draws a PIN entry field as a row of maxLength slots, each with an underline and at most one
 * entered character centred above it. onSizeChanged splits the padded width into slots and stores
 * each slot's underline rectangle and text baseline in two arrays sized by maxLength, and onDraw
 * reads those arrays. Changing maxLength reallocates both arrays and lays the slots out again.
 * Underline colour follows focus through a two-entry ColorStateList, and setErrorEnabled overlays
 * a gradient band that is cleared once text becomes non-empty.
 */
package com.norretra.next.presentation.customViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.norretra.next.R
import com.norretra.next.framework.setMaxLength

class PassCodeEditText : AppCompatEditText {
    internal val density: Float by lazy {
        resources.displayMetrics.density
    }

    // space between 2 consecutive lines (horizontal)
    // make it negative to enable line mode
    private val spaceBetweenLines: Float by lazy {
        8 * density
    }

    /**
     * Gap between a slot's underline and the baseline of its character.
     */
    private val textBottomPadding: Float by lazy {
        8 * density
    }

    private val lineStroke: Float by lazy {
        2 * density
    }

    //Set Length
    var maxLength: Int = 4
        set(value) {
            // The new arrays are filled by laying out the slots again at the current size.
            field = value
            setMaxLength(value)
            lineCoords = arrayOfNulls(value)
            charBottom = FloatArray(value)
            onSizeChanged(width, height, width, height)
            invalidate()
        }
    //Size of each character
    private var charSize: Float = 0f

    // co-ordinates of lines
    private var lineCoords = arrayOfNulls<RectF>(maxLength)
    private var charBottom = FloatArray(maxLength)

    //Palette
    private val charPaint:Paint by lazy{
        // Both lazy paints resolve to the view's own text paint, so colour or stroke set through
        // one also applies to the other.
        paint
    }

    private val linesPaint: Paint by lazy {
        paint
    }

    private var gradientTexturePaint: Paint? = null

    /**
     * ColorStateList returns the first matching entry, so the focused state is listed first and
     * its colour sits at the same index in colors.
     */
    private var errorTextColor = arrayOf(// if list as to be in a specific order
        intArrayOf(android.R.attr.state_focused),
        intArrayOf(-android.R.attr.state_focused)
    )
    private var colors = intArrayOf(
        Color.BLACK,
        Color.BLACK//just a placeholder, replaced in init
    )
    private var colorStates = ColorStateList(errorTextColor, colors)
    //Other helper objects
    private var isErrorEnabled = false

    //SetupListeners
    private var onInputCompleteListener: OnInputCompleteListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        // Removes the default EditText background so only the drawn underlines remain.
        setBackgroundResource(0)
        // Reads android:maxLength from the XML attributes, falling back to 4 when the attribute is
        // absent.
        val attrMaxLength = attrs.getAttributeIntValue(
            "http://schemas.android.com/apk/res/android", "maxLength", 4
        )

        maxLength = attrMaxLength
        if (maxLength > 4) {
            lineCoords = arrayOfNulls(maxLength)
            charBottom = FloatArray(maxLength)
        }
        charPaint.color = Color.BLACK
        linesPaint.strokeWidth = lineStroke
        // Unfocused underline colour; the layout preview gets plain black instead of the resource
        // lookup.
        colors[1] = if(!isInEditMode) ContextCompat.getColor(context,R.color.black_15) else Color.BLACK

        // Tapping moves the cursor to the end of the text, so digits are always appended.
        super.setOnClickListener {
            text?.let { setSelection(it.length) }
        }

        super.setOnLongClickListener{
            text?.let { setSelection(it.length) }
            // Returning true consumes the long press, so the default long-press handling does not
            // run.
            true
        }
    }

    /**
     * Example with width 400, no padding, density 2 and maxLength 4: spacing is 16, charSize =
     * (400 - 16*3)/4 = 88, and slots start at x 0, 104, 208 and 312. A negative spacing switches
     * to equal slot and gap widths, giving charSize = width/(2n-1).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val availableWidth = width - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(
            this
        )

        charSize = if (spaceBetweenLines < 0) {
            availableWidth.toFloat() / (maxLength * 2 - 1)
        } else {
            (availableWidth - spaceBetweenLines * (maxLength - 1)) / maxLength
        }

        // Underlines are zero-height rectangles at the bottom edge inside the padding.
        val startY = height - paddingBottom
        // startX is an Int, so each step truncates, and fractional slot widths can shift later
        // slots slightly left.
        var startX = ViewCompat.getPaddingStart(this)

        for (i in 0 until maxLength) {
            lineCoords[i] = RectF(
                startX.toFloat(),
                startY.toFloat(),
                (startX + charSize).toFloat(),
                startY.toFloat()
            )
            if (spaceBetweenLines < 0) {
                startX += (2 * charSize).toInt()
            } else {
                startX += (charSize + spaceBetweenLines).toInt()
            }
            // The baseline sits textBottomPadding above the underline, e.g. 16 px above it at
            // density 2.
            charBottom[i] = lineCoords[i]!!.bottom - textBottomPadding
        }
    }

    /**
     * Requests focus first so the soft keyboard is shown for this view.
     */
    fun focus() {
        requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, 0)
    }

    /**
     * super.onDraw is not called, so the default single-line text rendering never appears;
     * characters are drawn only through the slots below.
     */
    override fun onDraw(canvas: Canvas) {
        val text: CharSequence = text.toString()
        val textLength = text.length
        val textWidths = FloatArray(textLength)
        // Per-character widths are used to centre each glyph in its slot.
        paint.getTextWidths(text, 0, textLength, textWidths)
        try {
            for (i in 0 until maxLength) {
                // Slot centre: for a slot starting at 104 with charSize 88 it is 148, and a 20 px
                // wide glyph is drawn from 138.
                val x = lineCoords[i]!!.left + charSize / 2
                if (i < textLength) {
                    canvas.drawText(
                        text,
                        i,
                        i + 1,
                        x - textWidths[i] / 2,
                        charBottom[i],
                        charPaint
                    )
                }
                // Refreshed per slot so the underline colour reflects the current focus state.
                updateColorForLines()
                canvas.drawLine(
                    lineCoords[i]!!.left,
                    lineCoords[i]!!.top,
                    lineCoords[i]!!.right,
                    lineCoords[i]!!.bottom,
                    linesPaint
                )
            }
        } catch (e: Exception) {
            // Any exception stops drawing the remaining slots for this frame and is only logged.
            e.printStackTrace()
        }

        /*
         * If error state is enabled then draw the gradient below the text entered
         */
        if (isErrorEnabled) {
            drawGradient(canvas)
        }
    }

    private fun drawGradient(destinationCanvas: Canvas) {
        createGradientPaint()
        destinationCanvas.run {
            save()
            // The band spans the full width, from 2dp above the underline line to 2dp past the
            // bottom edge.
            drawRect(
                0f,
                (charBottom[0] + textBottomPadding) - this@PassCodeEditText.density * 2,
                this@PassCodeEditText.width.toFloat(),
                this@PassCodeEditText.height + this@PassCodeEditText.density * 2,
                gradientTexturePaint!!
            )
            restore()
        }
    }

    private fun createGradientPaint() {
        // The gradient paint is built once, from the size at first use, and is not rebuilt if the
        // view is resized later.
        if (gradientTexturePaint != null) return
        val gradient = NextGradient.getPinkShared(width.toFloat(),height.toFloat())
        gradientTexturePaint= Paint().apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            shader = gradient
            // ADD blending lightens the band over what is already drawn rather than covering it.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.ADD)
        }
    }

    fun setErrorEnabled(enabled: Boolean) {
        isErrorEnabled = enabled
        invalidate()
    }

    private fun updateColorForLines() {
        if (isFocused) {
            linesPaint.color = getColorForState(android.R.attr.state_focused)
        } else {
            // A negated attribute matches the second entry because state_focused is absent from
            // the queried state set.
            linesPaint.color = getColorForState(-android.R.attr.state_focused)
        }
    }

    private fun getColorForState(vararg states: Int): Int {
        return colorStates.getColorForState(states, Color.BLACK)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Fires on every change that leaves the text exactly maxLength long, including edits that
        // return to that length.
        if(onInputCompleteListener != null && text.length == maxLength){
            onInputCompleteListener!!.onInputComplete(text)
        }
        // Any non-empty text clears the error gradient.
        if (text.isNotEmpty() && isErrorEnabled) setErrorEnabled(false)

    }

    fun setOnPinEnteredListener(listener:OnInputCompleteListener){
        onInputCompleteListener = listener
    }

    interface OnInputCompleteListener{
        fun onInputComplete(pass:CharSequence)
    }

}
