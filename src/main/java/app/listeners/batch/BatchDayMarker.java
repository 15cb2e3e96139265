/*
 * Declares an empty interface that carries no methods or constants.
 */
package app.listeners.batch;

public interface BatchDayMarker {
}
