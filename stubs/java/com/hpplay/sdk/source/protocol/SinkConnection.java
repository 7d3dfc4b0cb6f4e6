// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.protocol.SinkConnection (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the stream that mirror data is written to.
package com.hpplay.sdk.source.protocol;

import java.io.FileOutputStream;

public class SinkConnection {
    private final FileOutputStream outputStream;

    public SinkConnection(FileOutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public FileOutputStream getOutputStream() {
        return outputStream;
    }
}
