/*
 * Cache policy passed to ImageRequestBuilder.into, which does not read it.
 */
package unnamed;

/**
 * How loads are cached: DEFAULT, the only one, keeps nothing, so every load reads its source anew.
 */
public enum ImageCacheStrategy {
    DEFAULT
}
