package app.ads;

/**
 * An activity that hosts ads (the ads exit dialog stays open only on one).
 */
public interface AdsHost {
}
