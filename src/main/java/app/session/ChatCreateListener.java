package app.session;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import app.common.Logger;
import app.common.UiHelper;

public class ChatCreateListener implements OnCompleteListener<AuthResult>
{
   public final TrainerHomeFragment fragment;
   public final boolean showError;

   public ChatCreateListener(TrainerHomeFragment fragment, boolean showError) {
      this.fragment = fragment;
      this.showError = showError;
   }

   @Override
   public void onComplete( Task<AuthResult> task) {
      // When task.isSuccessful() is true it goes straight to chat. Otherwise it logs the error and shows a
      // toast only when showError is set.
      if(task.isSuccessful()){
         fragment.goToChat(showError);
      }else {
         // Any exception while reading task.getException() is swallowed, so the toast step still runs.
         try{
            Logger.log("Firebase Chat sdk error: "+task.getException().getLocalizedMessage());
         }catch (Exception e){
         }
         if(showError){
            UiHelper.showSuccessToast(fragment.getContext(),"Failed to start chat");
         }

      }
   }
}
