/*
 * Maps each record type name to the code Record.toHeader prints, built once at class load as a
 * read-only Kotlin map. Session, client and activity events share code 3. The video entry is keyed
 * by getType() rather than getTypeName().
 */
package cn.com.welvinor.android.imobiletracker.core;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class TypeRegistry {
  public static final TypeRegistry INSTANCE;

  @NotNull
  public static Map<String, Integer> getTypeCodes() {
    return typeCodes;
  }

  @NotNull
  private static final Map<String, Integer> typeCodes;

  private TypeRegistry() {
  }
  static {
    TypeRegistry meter = new TypeRegistry();
    INSTANCE = meter;
    typeCodes = MapsKt.mapOf(
        new Pair<>(IdentityRecord.Companion.getTypeName(), 1),
        new Pair<>(SessionEvent.Companion.getTypeName(), 3),
        new Pair<>(ClientLogEntry.Companion.getTypeName(), 2),
        new Pair<>(ClientEvent.Companion.getTypeName(), 3),
        new Pair<>(ActivityEvent.Companion.getTypeName(), 3),
        new Pair<>(VideoEvent.Companion.getType(),1)
    );
  }
}
