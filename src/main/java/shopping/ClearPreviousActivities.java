package shopping;

/**
 * A screen that can be told to close itself.
 */
public interface ClearPreviousActivities {
    void onClearListener();
}
