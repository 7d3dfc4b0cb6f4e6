// Stand-in for the PDFium document of the served PDF viewer, whose native library can't be loaded
// here: it holds only what the stand-in PDFView shows, the document's page count.
package com.shockwave.pdfium;

public class PdfDocument {
    final int pageCount;

    PdfDocument(int pageCount) {
        this.pageCount = pageCount;
    }
}
