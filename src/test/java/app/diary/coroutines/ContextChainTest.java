/*
 * Tests a coroutine context chain built from a left context and one added element. The fixture is
 * ((name, job), dispatcher). The tests check lookup by key, dropping a key, fold order, string
 * form, size, and equality that ignores nesting order.
 */
package app.diary.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonCancellable;

import org.junit.Test;

public class ContextChainTest {
    private final CoroutineName name = new CoroutineName("a");
    private final Job job = NonCancellable.INSTANCE;
    private final CoroutineDispatcher dispatcher = Dispatchers.getUnconfined();
    /**
     * The inner node holds name and job, and the outer node adds dispatcher, so name is the
     * innermost element.
     */
    private final ContextChain chain = new ContextChain(new ContextChain(name, job), dispatcher);

    @Test
    public void findsEachElementByKey() {
        assertSame(name, chain.get(CoroutineName.Key));
        assertSame(job, chain.get(Job.Key));
        assertSame(dispatcher, chain.get(ContinuationInterceptor.Key));
        // No element is stored under the exception handler key, so the lookup gives null.
        assertNull(chain.get(CoroutineExceptionHandler.Key));
    }

    @Test
    public void minusKeyDropsOnlyThatElementAndReusesNodes() {
        // Dropping an absent key gives back the very same chain object, not a copy.
        assertSame(chain, chain.minusKey(CoroutineExceptionHandler.Key));
        // Dropping the outermost element gives back the left node itself.
        assertSame(chain.getLeft(), chain.minusKey(ContinuationInterceptor.Key));
        // Dropping the innermost element builds a new (job, dispatcher) node, so this compares by
        // equals.
        assertEquals(new ContextChain(job, dispatcher), chain.minusKey(CoroutineName.Key));
        // When one of two elements is dropped, the lone remaining element is returned rather than
        // a one-element chain.
        assertSame(job, new ContextChain(name, job).minusKey(CoroutineName.Key));
    }

    @Test
    public void foldToStringAndSizeGoFromInnermostOutward() {
        // The same list is filled and returned at each step, so its order shows the visiting
        // order.
        List<CoroutineContext.Element> folded = chain.fold(new ArrayList<>(), (acc, e) -> {
            acc.add(e);
            return acc;
        });
        assertEquals(List.of(name, job, dispatcher), folded);
        assertEquals("[" + name + ", " + job + ", " + dispatcher + "]", chain.toString());
        assertEquals(3, chain.size());
    }

    @Test
    public void equalsIgnoresOrderButNotSizeOrElements() {
        ContextChain reordered = new ContextChain(new ContextChain(dispatcher, name), job);
        // The same three elements in another nesting are equal and hash alike.
        assertEquals(chain, reordered);
        assertEquals(chain.hashCode(), reordered.hashCode());
        assertNotEquals(chain, new ContextChain(name, job));
        assertNotEquals(chain, new ContextChain(new ContextChain(name, job), Dispatchers.getDefault()));
    }
}
