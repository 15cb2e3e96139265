package com.fitness.trainer.network.trainer.checkin;

import android.content.Context;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.fitnesscenter.interfaces.FCInterface;

/**
 * Holds the fitness-centre service (check-in, centre info, trainer profile, membership categories)
 * and the class name of the screen whose callbacks report errors.
 */
public class CheckinRepository {

    public static FCInterface apiService = RetrofitClient.getRetrofit().create(FCInterface.class);
    public final String contextClassName;

    public CheckinRepository(Context context) {
        contextClassName = context.getClass().getName();
    }
}
