package network.callbacks;

import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no reference to the listener, because the constructor ignores its argument. All context
 * comes from the static ApiClient.context.
 */
public class LoggingCallback implements Callback<BaseResponseDO> {


    public LoggingCallback(ApiClient listener){

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        String localizedMessage = t.getLocalizedMessage();
        // Failures are passed to ErrorHandler.handleError with ApiClient.context. The message may
        // be null.
        ErrorHandler.handleError(ApiClient.context, localizedMessage);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try{
            if(response.body().getStatus().equals("success")){
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            }else{

                // The tag is the class name of ApiClient.context. A null context throws here
                // and reaches the catch.
                UiHelper.logResponseError(response.body(),
                        ApiClient.context.getClass().getName());

            }
        }catch(Exception e){
            // Exceptions are posted through postErrorMessage without any tag.
            UiHelper.postErrorMessage(e.getLocalizedMessage());
        }
    }
}
