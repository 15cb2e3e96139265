/*
 * Button handler for an SSL error prompt that tells the SslErrorHandler to go on loading the page
 * despite the certificate error.
 */
package app.filter;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;

public class SslProceedClickListener implements DialogInterface.OnClickListener
{
   public final SslErrorHandler handler;

   public SslProceedClickListener(ArcWebViewActivity.WebClient client, SslErrorHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Unlike the cancel handler, this leaves the activity open.
      this.handler.proceed();
   }
}
