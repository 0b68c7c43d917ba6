package app.provider;

/**
 * What ContentFactoryProvider builds; it holds nothing.
 */
public final class ContentFactory {
}
