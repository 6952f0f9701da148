package app.ads;

/**
 * Marks an activity that hosts ads; AdExitDialog shows its ad only inside such an activity.
 */
public interface AdsHost {
}
