package app.ui;

/**
 * Looks up a CoroutineScopeProvider by its string key.
 */
public interface ItemResolver {

    CoroutineScopeProvider resolve(String key);
}
