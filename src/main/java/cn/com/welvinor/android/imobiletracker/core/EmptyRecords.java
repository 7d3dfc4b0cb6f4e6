/*
 * Supplies one shared placeholder of each record type, built once when the class loads and
 * returned by the getters, so every call yields the same object. Each placeholder gets 0, 0L, an
 * empty string or false for every constructor argument.
 */
package cn.com.welvinor.android.imobiletracker.core;

import org.jetbrains.annotations.NotNull;

public final class EmptyRecords {
  public static final EmptyRecords INSTANCE;

  @NotNull
  public static IdentityRecord getEmptyIdentityRecord() {
    return emptyIdentityRecord;
  }

  @NotNull
  public static SessionEvent getEmptySessionEvent() {
    return emptySessionEvent;
  }

  @NotNull
  public static ClientLogEntry getEmptyClientLogEntry() {
    return emptyClientLogEntry;
  }

  @NotNull
  public static ActivityEvent getEmptyActivityEvent() {
    return emptyActivityEvent;
  }

  @NotNull
  public static ClientEvent getEmptyClientEvent() {
    return emptyClientEvent;
  }

  @NotNull
  public static VideoEvent getEmptyVideoEvent() {
    return emptyVideoEvent;
  }

  @NotNull
  private static final IdentityRecord emptyIdentityRecord;
  @NotNull
  private static final SessionEvent emptySessionEvent;
  @NotNull
  private static final ClientLogEntry emptyClientLogEntry;
  @NotNull
  private static final ActivityEvent emptyActivityEvent;
  @NotNull
  private static final ClientEvent emptyClientEvent;
  @NotNull
  private static final VideoEvent emptyVideoEvent;

  static {
    EmptyRecords emptyRecord = new EmptyRecords();
    INSTANCE = emptyRecord;
    IdentityRecord identityRecord = new IdentityRecord(0, "", "", "", "", "", "", 0L, "");
    emptyIdentityRecord = identityRecord;
    SessionEvent sessionEvent = new SessionEvent(0, "", 0L, 0L, 0, 0L, 0L, "", 0);
    emptySessionEvent = sessionEvent;
    ClientLogEntry logEntry = new ClientLogEntry(0, "", "", "", "", "", 0L, "");
    emptyClientLogEntry = logEntry;
    ActivityEvent activityEvent = new ActivityEvent(0, "", "", 0L, 0L, 0L, "", 0);
    emptyActivityEvent = activityEvent;
    // ClientEvent takes 27 arguments, the same count of columns its serialize branch in Record
    // writes, with the four booleans in positions 17 to 20.
    ClientEvent clientEvent = new ClientEvent(0, "", "", "", "", "",
        "", "", 0L, "", "", "", "", "",
        "", "", false, false, false, false,
        "", "", 0, "", 0L, "", 0);
    emptyClientEvent = clientEvent;
    VideoEvent videoEvent = new VideoEvent(0, "", 0, "", "", "",
        0L, 0, 0L, 0L, "");
    emptyVideoEvent = videoEvent;
  }

  private EmptyRecords() {}
}
