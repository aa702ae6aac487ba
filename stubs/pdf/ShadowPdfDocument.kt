/*
 * Stand-in for the host's PDF renderer, android.graphics.pdf.PdfDocument, which has no
 * implementation under Robolectric: each page is a Canvas over a bitmap of the page's size, the
 * text that the app draws on it is kept (Robolectric's default canvas records each drawText), and
 * writeTo writes that text with PDFBox, one PDF page per finished page, at the place it was drawn.
 * Tests install it with @Config(shadows = [ShadowPdfDocument::class]).
 */
package pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCanvas
import org.robolectric.shadows.ShadowLegacyCanvas

@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private class FinishedPage(val info: PdfDocument.PageInfo, val texts: List<ShadowCanvas.TextHistoryEvent>)

    private val pages = mutableListOf<FinishedPage>()

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        val canvas = Canvas(Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888))
        val constructor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(canvas, pageInfo)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        val canvas = Shadow.extract<ShadowLegacyCanvas>(page.canvas)
        pages.add(FinishedPage(page.info, (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it) }))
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
                        // A character that the font lacks is left out.
                        val shown = text.text.filter { runCatching { font.encode(it.toString()) }.isSuccess }
                        content.beginText()
                        content.setFont(font, text.paint.textSize)
                        content.newLineAtOffset(text.x, page.info.pageHeight - text.y)
                        content.showText(shown)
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
