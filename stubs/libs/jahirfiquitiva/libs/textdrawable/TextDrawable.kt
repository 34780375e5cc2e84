// Stand-in for TextDrawable (jahirfiquitiva.libs.textdrawable), which no registry serves: a round
// drawable of one colour with white text drawn in its centre.
package jahirfiquitiva.libs.textdrawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

/**
 * Fills an oval with the given colour and centres the text in white, sized to half the bounds'
 * smaller side; intrinsic size is the builder's, else -1.
 */
class TextDrawable private constructor(
    private val text: String,
    color: Int,
    private val width: Int,
    private val height: Int
) : ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        textPaint.textSize = minOf(r.width(), r.height()) / 2f
        val baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    class Builder internal constructor() {
        private var width = -1
        private var height = -1

        fun width(width: Int): Builder = apply { this.width = width }

        fun height(height: Int): Builder = apply { this.height = height }

        fun buildRound(text: String, color: Int): TextDrawable = TextDrawable(text, color, width, height)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
