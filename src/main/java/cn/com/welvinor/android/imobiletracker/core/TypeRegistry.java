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
    // Codes are not unique, since three types share 3, so a code cannot be mapped back to one
    // type.
    typeCodes = MapsKt.W(
        new Pair<>(IdentityRecord.companion.getTypeName(), 1),
        new Pair<>(SessionEvent.companion.getTypeName(), 3),
        new Pair<>(ClientLogEntry.companion.getTypeName(), 2),
        new Pair<>(ClientEvent.companion.getTypeName(), 3),
        new Pair<>(ActivityEvent.companion.getTypeName(), 3),
        new Pair<>(VideoEvent.companion.getTypeName(),1)
    );
  }
}
