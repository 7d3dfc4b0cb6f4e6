/*
 * IOException subtype for app I/O failures. Its four constructors mirror IOException's and pass
 * the message and cause straight to super.
 */
package app.error;

import java.io.IOException;

public class AppIoException extends IOException {
    public AppIoException() {
    }

    public AppIoException(String message) {
        super(message);
    }

    public AppIoException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppIoException(Throwable cause) {
        super(cause);
    }
}
