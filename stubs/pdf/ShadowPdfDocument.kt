/*
 * Stand-in for the host's PDF renderer, android.graphics.pdf.PdfDocument, which has no
 * implementation under Robolectric: each page's canvas, over a bitmap of the page's size, keeps the
 * text that the app draws on it at the place where it lands (the app moves the canvas with save,
 * translate and restore), and writeTo writes that text with PDFBox, one PDF page per finished page.
 * Tests install it with @Config(shadows = [ShadowPdfDocument::class]).
 */
package pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private class Text(val text: String, val x: Float, val y: Float, val size: Float)

    private class PageCanvas(val info: PdfDocument.PageInfo) :
        Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)) {
        val texts = mutableListOf<Text>()
        private val origins = ArrayDeque(listOf(0f to 0f))

        override fun save(): Int = super.save().also { origins.addLast(origins.last()) }
        override fun restore() = super.restore().also { origins.removeLast() }
        override fun translate(dx: Float, dy: Float) {
            super.translate(dx, dy)
            val (x, y) = origins.removeLast()
            origins.addLast(x + dx to y + dy)
        }

        // Layout draws with a copy of its paint, and Robolectric's Paint.set leaves the copy's text
        // size at 0: such text is written at 12 points.
        private fun keep(text: CharSequence, x: Float, y: Float, paint: Paint) {
            texts.add(Text(text.toString(), origins.last().first + x, origins.last().second + y, paint.textSize.takeIf { it > 0 } ?: 12f))
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) = keep(text, x, y, paint)
        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) = keep(text.substring(start, end), x, y, paint)
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) = keep(text.subSequence(start, end), x, y, paint)
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) = keep(String(text, index, count), x, y, paint)
    }

    private val pages = mutableListOf<PageCanvas>()

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        val constructor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(PageCanvas(pageInfo), pageInfo)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        pages.add(page.canvas as PageCanvas)
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        PDDocument().use { document ->
            val font = PDType0Font.load(document, javaClass.classLoader!!.getResourceAsStream("fonts/DroidSans.ttf"))
            for (page in pages) {
                val pdfPage = PDPage(PDRectangle(page.info.pageWidth.toFloat(), page.info.pageHeight.toFloat()))
                document.addPage(pdfPage)
                PDPageContentStream(document, pdfPage).use { content ->
                    for (text in page.texts) {
                        content.beginText()
                        content.setFont(font, text.size)
                        // PDF pages count y from the bottom; a character that the font lacks is left out.
                        content.newLineAtOffset(text.x, page.info.pageHeight - text.y)
                        content.showText(text.text.filter { runCatching { font.encode(it.toString()) }.isSuccess })
                        content.endText()
                    }
                }
            }
            document.save(out)
        }
    }

    @Implementation
    fun close() {
        pages.clear()
    }
}
