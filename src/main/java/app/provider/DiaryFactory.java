package app.provider;

/**
 * What DiaryFactoryProvider builds; it holds nothing.
 */
public final class DiaryFactory {
}
