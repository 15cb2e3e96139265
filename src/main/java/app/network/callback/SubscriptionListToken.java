/*
 * Subclassing Gson's TypeToken captures List<FCCustomerSubscriptionDO>, so getType() keeps the
 * element type.
 */
package app.network.callback;

import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;

import java.util.List;

public class SubscriptionListToken extends com.google.gson.reflect.TypeToken<List<FCCustomerSubscriptionDO>> {
    public SubscriptionListToken(SubscriptionCallback callback) {}
}
