package app.provider;

import inject.ValueProvider;

/**
 * Each get() call builds a new ContentFactory, so callers never share one.
 */
public final class ContentFactoryProvider implements ValueProvider {
    @Override
    public Object get() {
        return new ContentFactory();
    }

    public static final class InstanceHolder {
        public static final ContentFactoryProvider INSTANCE = new ContentFactoryProvider();
    }
}
