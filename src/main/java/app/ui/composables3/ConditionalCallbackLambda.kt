/*
 * Wraps one of two deferred actions behind a single no-argument function, with the branch fixed by
 * the constructor used. The first constructor stores a Boolean state and an Int callback, and
 * invoking it calls the callback with key only while the state reads true, then returns Unit. The
 * second stores a name and a descriptor, and invoking it builds key object descriptors. Each one
 * is named from the stored name plus the descriptor's element name at that index.
 */
package app.ui.composables3

import androidx.compose.runtime.MutableState
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor as Descriptor
import serial.descriptors.DescriptorFactory
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.SerialDescriptor as NamedDescriptor

/**
 * ConditionalCallbackLambda — 模式 0：状态为真时以 key 调用回调；模式 1：按元素名生成描述符数组。
 */
class ConditionalCallbackLambda : () -> Any {
    val mode: Int
    val target: Any?
    val key: Int
    val source: Any?

    constructor(key: Int, source: MutableState<Boolean>, callback: (Int) -> Unit) {
        this.mode = 0
        this.target = callback
        this.key = key
        this.source = source
    }

    constructor(key: Int, serialName: String, source: NamedDescriptor) {
        this.mode = 1
        this.key = key
        this.target = serialName
        this.source = source
    }

    @Suppress("UNCHECKED_CAST") @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): Any {
        return when (mode) {
            0 -> {
                if ((source as MutableState<Boolean>).value) {
                    (target as (Int) -> Unit).invoke(key)
                }
                Unit
            }
            else -> {
                // 以 "名称.元素名" 为每个元素生成描述符
                val descs = source as NamedDescriptor
                // key sets the array size, so it must not exceed the descriptor's element count;
                // e.g. key 2, name "A" and elements x, y give "A.x" and "A.y".
                Array<Descriptor>(key) { index ->
                    kotlinx.serialization.descriptors.buildSerialDescriptor(
                        (target as String) + "." + descs.getElementName(index),
                        StructureKind.OBJECT
                    )
                }
            }
        }
    }
}
