package app.session;

import w.q.a.d.o.d;
import w.q.a.d.o.i;
import w.q.b.o.e;

import app.common.Logger;
import app.common.UiHelper;

public class ChatCreateListener implements d<e>
{
   public final TrainerHomeFragment fragment;
   public final boolean showError;

   public ChatCreateListener(TrainerHomeFragment fragment, boolean showError) {
      this.fragment = fragment;
      this.showError = showError;
   }

   @Override
   public void a( i<e> task) {
      // When task.e() is true it goes straight to chat. Otherwise it logs the error and shows a
      // toast only when showError is set.
      if(task.e()){
         fragment.goToChat(showError);
      }else {
         // Any exception while reading task.a() is swallowed, so the toast step still runs.
         try{
            Logger.log("Firebase Chat sdk error: "+task.a().getLocalizedMessage());
         }catch (Exception e){
         }
         if(showError){
            UiHelper.showSuccessToast(fragment.getContext(),"Failed to start chat");
         }

      }
   }
}
