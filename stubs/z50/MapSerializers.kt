// Bridges for obfuscated kotlinx.serialization internals: g0_2 the map serializer (LinkedHashMapSerializer),
// r0_2 a serializer's nullable form (NullableSerializer), each handing on to the library's public builders.
package z50

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

class g0_2<K, V>(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) :
    KSerializer<Map<K, V>> by MapSerializer(keySerializer, valueSerializer)

class r0_2<T : Any>(serializer: KSerializer<T>) : KSerializer<T?> by serializer.nullable
