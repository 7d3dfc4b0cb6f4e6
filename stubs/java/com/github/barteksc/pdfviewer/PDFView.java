// Stand-in for the served PDF viewer (com.github.barteksc.pdfviewer), whose PDFium native library
// can't be loaded here: it opens the document from its source off the main thread, as the library
// does, and shows the document's page count in place of the rendered pages. The options that only
// shape the rendering are taken and kept without effect.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

public class PDFView extends FrameLayout {
    private final TextView pageCountView;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageCountView = new TextView(context);
        pageCountView.setGravity(Gravity.CENTER);
        addView(pageCountView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    public class Configurator {
        private final DocumentSource source;
        private String password;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnErrorListener onError;
        private OnRenderListener onRender;

        Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator password(String password) { this.password = password; return this; }
        public Configurator defaultPage(int page) { this.defaultPage = page; return this; }
        public Configurator onLoad(OnLoadCompleteListener l) { onLoad = l; return this; }
        public Configurator onPageChange(OnPageChangeListener l) { onPageChange = l; return this; }
        public Configurator onError(OnErrorListener l) { onError = l; return this; }
        public Configurator onRender(OnRenderListener l) { onRender = l; return this; }
        public Configurator onDraw(OnDrawListener l) { return this; }
        public Configurator onDrawAll(OnDrawListener l) { return this; }
        public Configurator onPageScroll(OnPageScrollListener l) { return this; }
        public Configurator onPageError(OnPageErrorListener l) { return this; }
        public Configurator onTap(OnTapListener l) { return this; }
        public Configurator enableSwipe(boolean b) { return this; }
        public Configurator swipeHorizontal(boolean b) { return this; }
        public Configurator enableDoubletap(boolean b) { return this; }
        public Configurator enableAnnotationRendering(boolean b) { return this; }
        public Configurator scrollHandle(ScrollHandle h) { return this; }
        public Configurator enableAntialiasing(boolean b) { return this; }
        public Configurator spacing(int dp) { return this; }
        public Configurator autoSpacing(boolean b) { return this; }
        public Configurator linkHandler(LinkHandler h) { return this; }
        public Configurator pageFitPolicy(FitPolicy p) { return this; }
        public Configurator pageSnap(boolean b) { return this; }
        public Configurator pageFling(boolean b) { return this; }
        public Configurator nightMode(boolean b) { return this; }

        /** Opens the document on a worker thread; the listeners hear of it on the main thread. */
        public void load() {
            Handler main = new Handler(Looper.getMainLooper());
            Context context = getContext();
            new Thread(() -> {
                try {
                    PdfiumCore core = new PdfiumCore(context);
                    PdfDocument doc = source.createDocument(context, core, password);
                    int count = core.getPageCount(doc);
                    main.post(() -> loaded(count));
                } catch (Throwable t) {
                    main.post(() -> {
                        if (onError != null) onError.onError(t);
                    });
                }
            }, "PDFView-load").start();
        }

        private void loaded(int count) {
            pageCount = count;
            pageCountView.setText(count + " pages");
            if (onLoad != null) onLoad.loadComplete(count);
            if (onRender != null) onRender.onInitiallyRendered(count);
            if (onPageChange != null) onPageChange.onPageChanged(Math.min(defaultPage, Math.max(count - 1, 0)), count);
        }
    }
}
