// Stand-in for the served PDF viewer, whose PDFium native library can't be loaded here: the
// stand-in view shows no pages, so there are no links to follow.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultLinkHandler implements LinkHandler {
    public DefaultLinkHandler(PDFView pdfView) {
    }
}
