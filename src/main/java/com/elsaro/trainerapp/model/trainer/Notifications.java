package com.elsaro.trainerapp.model.trainer;

/**
 * One entry of NotificationsDO's NotificationList. No screen reads its fields, so it holds none;
 * the home screen's notifications are model.home.Notifications.
 */
public class Notifications {
}
