/*
 * Supplies DiaryFactory objects through javax.inject, building a new one on each get call;
 * InstanceHolder holds one shared provider.
 */
package app.provider;

import javax.inject.Provider;

public final class DiaryFactoryProvider implements Provider {
    @Override
    public Object get() {
        return new DiaryFactory();
    }

    public static final class InstanceHolder {
        public static final DiaryFactoryProvider INSTANCE = new DiaryFactoryProvider();
    }
}
