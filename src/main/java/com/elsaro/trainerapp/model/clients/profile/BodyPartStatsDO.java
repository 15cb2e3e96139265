package com.elsaro.trainerapp.model.clients.profile;

/**
 * The event type BodyPartStatsCallback posts a client's body-part statistics under. No screen
 * reads its fields, so it declares none.
 */
public class BodyPartStatsDO {
}
