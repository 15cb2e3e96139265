package app.client.profile;

import com.google.gson.reflect.TypeToken;
import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;

import java.util.List;

// Captures the generic list type so the response data can be deserialised as a list.
public class MedicalHistoryListTypeToken extends TypeToken<List<MedicalHistoryListDO>> {
    /**
     * The callback argument is not stored, so every instance yields the same type.
     */
    public MedicalHistoryListTypeToken(MedicalHistoryListCallback callback) {}
}
