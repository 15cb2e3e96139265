package com.elsaro.trainerapp.model.clients.profile;

/**
 * The event type StatsCallback posts a client's statistics under. No screen reads its fields, so
 * it declares none.
 */
public class CustomerStatsDO {
}
