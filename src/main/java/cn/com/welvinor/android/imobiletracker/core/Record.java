package cn.com.welvinor.android.imobiletracker.core;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Base for tracker records. Subclasses give a type name and a field list for toLine, while
 * serialize builds its own text for six known subclasses.
 */
public abstract class Record implements Serializable {
  @NotNull
  public abstract String getTypeName();

  /**
   * A type name missing from the registry falls back to code 1.
   */
  private final int lookupTypeCode() {
    Integer num = TypeRegistry.getTypeCodes().get(getTypeName());
    return num != null ? num : 1;
  }

  @NotNull
  public final String serialize() {
    // The order inside each nested join is the output order: join(join(a, b), c) gives "a\tb\tc".
    // Any other subclass leaves the buffer empty.
    StringBuffer response = new StringBuffer();
    if (this instanceof IdentityRecord) {
      IdentityRecord record = (IdentityRecord) this;
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              record.appId, record.deviceId),
              record.sessionId),
              record.appVersion),
              record.userAgent),
              record.osVersion),
              record.networkType),
              record.timestamp),
              record.dateText));
    } else if (this instanceof ClientLogEntry) {
      ClientLogEntry entry = (ClientLogEntry) this;
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              entry.appId, entry.logType),
              entry.content),
              entry.sdkVersion),
              entry.osRelease),
              entry.deviceModel),
              entry.timestamp),
              entry.dateText));
    } else if (this instanceof SessionEvent) {
      SessionEvent event = (SessionEvent) this;
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              event.configId, event.appKey),
              event.startTime),
              event.endTime),
              event.eventCount),
              event.lastActiveTime),
              event.updatedTime),
              event.date),
              event.status));
    } else if (this instanceof ActivityEvent) {
      ActivityEvent event = (ActivityEvent) this;
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              event.configId, event.appKey),
              event.clientKey),
              event.startTime),
              event.endTime),
              event.sentTime),
              event.date),
              event.status));
    } else if (this instanceof ClientEvent) {
      ClientEvent event = (ClientEvent) this;
      // ClientEvent contributes 27 tab-separated values; its booleans print as "true" or "false".
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(
              event.configId, event.deviceId),
              event.hardwareId),
              event.simSerial),
              event.operatorName),
              event.encodedMac),
              event.encodedImsi),
              event.locale),
              event.firstSeenTime),
              event.osName),
              event.osBuild),
              event.product),
              event.manufacturer),
              event.model),
              event.encodedSimOperator),
              event.networkType),
              event.hasBluetooth),
              event.hasNfc),
              event.isRooted),
              event.isEmulator),
              event.screenSize),
              event.displayDensity),
              event.reserved),
              event.osVersion),
              event.createdTime),
              event.createdDate),
              event.weekday));
    } else if (this instanceof VideoEvent) {
      VideoEvent event = (VideoEvent) this;
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              event.code, event.name),
              event.count),
              event.sessionKey),
              event.pageKey),
              event.referrer),
              event.durationMillis),
              event.level),
              event.startTime),
              event.endTime),
              event.extra));
    }

    // The joined text goes through Signer.decryptPrimary before it is returned.
    return Signer.decryptPrimary(response.toString());
  }

  @NotNull
  public final String toHeader() {
    // Gives a line such as "#<typeName>_3\n", where the number comes from TypeRegistry.
    return new StringBuffer()
        .append('#')
        .append(getTypeName())
        .append('_')
        .append(lookupTypeCode())
        .append('\n').toString();
  }

  @NotNull
  public final String toLine() {
    // Unlike serialize, this uses getFields, joins them with tabs, and does not go through Signer.
    return new StringBuffer()
        .append(kotlin.collections.CollectionsKt.Z2(getFields(), "\t", null, null, 0, null, null, 62, null))
        .append('\n').toString();
  }

  @NotNull
  public abstract List<Object> getFields();
}
