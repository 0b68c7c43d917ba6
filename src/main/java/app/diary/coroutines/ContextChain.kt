/*
 * An immutable, left-nested chain of coroutine context elements, in which `left` holds the older
 * elements and `element` the newest. Lookup walks from newest to oldest, so the newest element for
 * a key wins. `fold` visits elements oldest first. `minusKey` rebuilds only the part of the chain
 * that changes, and `equals` compares size and membership rather than order.
 */
package app.diary.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class ContextChain(val left: CoroutineContext, val element: Element) : CoroutineContext, Serializable {

    override fun<E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The innermost `left` is not a chain; it is a single element or the empty context,
            // and it is queried directly.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is ContextChain) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Once the newest element matches, the rest of the chain is returned unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning `this` when nothing was removed keeps identity and avoids allocation.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> ContextChain(newLeft, element)
        }
    }

    fun size(): Int {
        var cur = this
        // The count starts at 2, for this element and the innermost `left`; each further chain
        // link adds one. For example, (A, B) then C gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? ContextChain ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is ContextChain && other.size() == size()
                && other.containsAll(this)

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: ContextChain): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is ContextChain) {
                cur = next
            } else {
                // The innermost `left` is treated as a single element here.
                return contains(next as Element)
            }
        }
    }

    /**
     * This is the sum of the hash codes of `left` and `element`.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
            "[" + fold("") { acc, element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            } + "]"
}
