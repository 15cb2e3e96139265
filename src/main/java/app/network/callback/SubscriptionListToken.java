package app.network.callback;

import com.elsaro.trainerapp.model.clients.subscription.FCCustomerSubscriptionDO;

import java.util.List;

/**
 * Its type argument fixes the list element as FCCustomerSubscriptionDO.
 */
public class SubscriptionListToken extends w.q.c.e0.a<List<FCCustomerSubscriptionDO>> {
    public SubscriptionListToken(SubscriptionCallback callback) {}
}
