// Stand-in for the served PDF viewer, whose PDFium native library can't be loaded here.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
