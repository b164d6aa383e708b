/*
 * Pins down CombinedContext built as (newest element, older chain). It counts, looks up and
 * removes by key, folds oldest first, and compares as an unordered set.
 */
package context

import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    /**
     * A data class, so the Key built afresh by each key getter equals one built here with the same
     * name.
     */
    private data class Key(val name: String) : CoroutineContext.Key<Item>

    private data class Item(val name: String) : CoroutineContext.Element {
        override val key get() = Key(name)
        override fun toString() = name
    }

    private val a = Item("a")
    private val b = Item("b")
    private val c = Item("c")
    private val abc = CombinedContext(c, CombinedContext(b, a))

    @Test
    fun chainCountsGetsAndFoldsFromOldestToNewest() {
        assertEquals(3, abc.size())
        assertSame(b, abc[Key("b")])
        assertNull(abc[Key("z")])
        // Fold visits a, then b, then c: starting from "" it builds "a", "ab", "abc".
        assertEquals("abc", abc.fold("") { acc, element -> acc + element })
        assertEquals("[a, b, c]", abc.toString())
    }

    @Test
    fun equalsIgnoresOrderButNotContent() {
        val cba = CombinedContext(a, CombinedContext(b, c))
        // The same elements in reverse nesting still compare equal, with equal hashes.
        assertEquals(abc, cba)
        assertEquals(abc.hashCode(), cba.hashCode())
        assertNotEquals(abc, CombinedContext(c, b))
        assertNotEquals(abc, CombinedContext(c, CombinedContext(b, Item("d"))))
    }

    @Test
    fun minusKeyDropsOneElementAndKeepsTheRestOfTheChain() {
        assertEquals(CombinedContext(b, a), abc.minusKey(Key("c")))
        assertEquals(CombinedContext(c, a), abc.minusKey(Key("b")))
        assertEquals(CombinedContext(c, b), abc.minusKey(Key("a")))
        // An absent key returns the very same chain; removing from two elements leaves the lone
        // element itself, not a chain.
        assertSame(abc, abc.minusKey(Key("z")))
        assertSame(a, CombinedContext(b, a).minusKey(Key("b")))
        assertSame(b, CombinedContext(b, a).minusKey(Key("a")))
    }
}
