/*
 * Checks that both providers' InstanceHolder.INSTANCE builds the right factory type, and a fresh
 * factory object on every get call.
 */
package app.provider;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FactoryProvidersTest {

    @Test
    public void eachGetBuildsANewFactory() {
        ContentFactoryProvider contents = ContentFactoryProvider.InstanceHolder.INSTANCE;
        DiaryFactoryProvider diaries = DiaryFactoryProvider.InstanceHolder.INSTANCE;
        assertTrue(contents.get() instanceof ContentFactory);
        assertNotSame(contents.get(), contents.get());
        assertTrue(diaries.get() instanceof DiaryFactory);
        assertNotSame(diaries.get(), diaries.get());
    }
}
