package androidx.collection

import java.util.IdentityHashMap

/**
 * A map whose keys are compared by identity (System.identityHashCode and ==), not by equals, so two
 * equal items each keep their own value.
 */
class SystemIdentityArrayMap<K, V> : IdentityHashMap<K, V>()
