/*
 * Base for tracked records: subclasses supply a type name and a field list, and this class turns
 * them into text. serialize tab-joins a fixed field order for each subclass and passes the result
 * to Signer.INSTANCE.decryptPrimary; a subclass not listed there sends an empty string. toHeader
 * writes "#", the type name, "_", the TypeRegistry code and a newline. toLine tab-joins getFields
 * with a trailing newline without going through Signer.
 */
package cn.com.welvinor.android.imobiletracker.core;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class Record implements Serializable {
  @NotNull
  public abstract String getTypeName();

  /**
   * Type names missing from the registry fall back to code 1.
   */
  private final int lookupTypeCode() {
    Integer num = TypeRegistry.getTypeCodes().get(getTypeName());
    return num != null ? num : 1;
  }

  @NotNull
  public final String serialize() {
    StringBuffer response = new StringBuffer();
    if (this instanceof IdentityRecord) {
      IdentityRecord record = (IdentityRecord) this;
      // The nested joins read inside out: join(join(a, b), c) gives "a\tb\tc", so the innermost
      // getter is the first column, here nine columns from appId to dateText. Only the first field
      // goes through toString and must be non-null; a later null field is written as the text
      // null.
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              record.getAppId(), record.getDeviceId()),
              record.getSessionId()),
              record.getAppVersion()),
              record.getUserAgent()),
              record.getOsVersion()),
              record.getNetworkType()),
              record.getTimestamp()),
              record.getDateText()));
    } else if (this instanceof ClientLogEntry) {
      ClientLogEntry entry = (ClientLogEntry) this;
      // Eight columns, from appId to dateText.
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              entry.getAppId(), entry.getLogType()),
              entry.getContent()),
              entry.getSdkVersion()),
              entry.getOsRelease()),
              entry.getDeviceModel()),
              entry.getTimestamp()),
              entry.getDateText()));
    } else if (this instanceof SessionEvent) {
      SessionEvent event = (SessionEvent) this;
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              event.getConfigId(), event.getAppKey()),
              event.getStartTime()),
              event.getEndTime()),
              event.getEventCount()),
              event.getLastActiveTime()),
              event.getUpdatedTime()),
              event.getDate()),
              event.getStatus()));
    } else if (this instanceof ActivityEvent) {
      ActivityEvent event = (ActivityEvent) this;
      // Eight columns, from configId to status.
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              event.getConfigId(), event.getAppKey()),
              event.getClientKey()),
              event.getStartTime()),
              event.getEndTime()),
              event.getSentTime()),
              event.getDate()),
              event.getStatus()));
    } else if (this instanceof ClientEvent) {
      ClientEvent event = (ClientEvent) this;
      // Twenty-seven columns from configId to weekday; the boolean flags become the text true or
      // false through string concatenation.
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(
              event.getConfigId(), event.getDeviceId()),
              event.getHardwareId()),
              event.getSimSerial()),
              event.getOperatorName()),
              event.getEncodedMac()),
              event.getEncodedImsi()),
              event.getLocale()),
              event.getFirstSeenTime()),
              event.getOsName()),
              event.getOsBuild()),
              event.getProduct()),
              event.getManufacturer()),
              event.getModel()),
              event.getEncodedSimOperator()),
              event.getNetworkType()),
              event.getHasBluetooth()),
              event.getHasNfc()),
              event.isRooted()),
              event.isEmulator()),
              event.getScreenSize()),
              event.getDisplayDensity()),
              event.getReserved()),
              event.getOsVersion()),
              event.getCreatedTime()),
              event.getCreatedDate()),
              event.getWeekday()));
    } else if (this instanceof VideoEvent) {
      VideoEvent event = (VideoEvent) this;
      // Eleven columns, from code to extra.
      response.append(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
          TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(TabJoiner.join(
              event.getCode(), event.getName()),
              event.getCount()),
              event.getSessionKey()),
              event.getPageKey()),
              event.getReferrer()),
              event.getDurationMillis()),
              event.getLevel()),
              event.getStartTime()),
              event.getEndTime()),
              event.getExtra()));
    }

    return Signer.INSTANCE.decryptPrimary(response.toString());
  }

  @NotNull
  public final String toHeader() {
    // A record whose type name maps to 3 gets a header of "#", the name, "_3" and a newline.
    return new StringBuffer()
        .append('#')
        .append(getTypeName())
        .append('_')
        .append(lookupTypeCode())
        .append('\n').toString();
  }

  @NotNull
  public final String toLine() {
    return new StringBuffer()
        .append(kotlin.collections.CollectionsKt.joinToString(getFields(), "\t", "", "", -1, "...", null))
        .append('\n').toString();
  }

  /**
   * Column values in output order for toLine; their number and order define the line's columns.
   */
  @NotNull
  public abstract List<Object> getFields();
}
