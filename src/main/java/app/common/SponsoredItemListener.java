package app.common;

/**
 * Handed to a sponsored-feed list by the screen that shows it.
 */
public interface SponsoredItemListener {
}
