package photo.lockscreen1.star;

/**
 * Called when a task is done.
 */
public interface Callback {
    /**
     * A separate type from Butterfly13.Callback, which has its own method.
     */
    void onDone();
}
