/*
 * Supplies ContentFactory objects through javax.inject: each get call builds a new one, while
 * InstanceHolder keeps one shared provider.
 */
package app.provider;

import javax.inject.Provider;

public final class ContentFactoryProvider implements Provider {
    @Override
    public Object get() {
        return new ContentFactory();
    }

    public static final class InstanceHolder {
        public static final ContentFactoryProvider INSTANCE = new ContentFactoryProvider();
    }
}
