/*
 * Holds coroutine context elements as a persistent linked list: each node keeps one element plus
 * the rest of the context on its left, and the leftmost tail is a single Element, never empty.
 * Lookups, equality and removal walk leftward from the newest node, while fold visits the oldest
 * element first.
 */
package context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    // Number of elements held by this chain of contexts.
    fun size(): Int {
        // Starts at 2 for this node's element plus the tail element. For example, two nodes ending
        // in an element give 3.
        var count = 2
        var cur = this
        while (true) {
            cur = cur.left as? CombinedContext ?: return count
            count++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes mean that finding each of this context's elements in other proves both hold
        // the same elements, in any order.
        if (other !is CombinedContext || other.size() != size()) return false
        var cur = this
        while (true) {
            val currentElement = cur.element
            if (other[currentElement.key] != currentElement) return false
            val next = cur.left
            if (next !is CombinedContext) {
                val last = next as CoroutineContext.Element
                return other[last.key] == last
            }
            cur = next
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folds the left part first, so elements arrive in insertion order with this node's
        // element last.
        return operation(left.fold(initial, operation), element)
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Collapsing to the bare element keeps the rule that no node has an empty left.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next !is CombinedContext) {
                return next[key]
            }
            cur = next
        }
    }

    override fun toString(): String {
        // For elements A then B this prints [A, B].
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }
}
