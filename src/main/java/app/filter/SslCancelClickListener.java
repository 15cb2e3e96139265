/*
 * Button handler for an SSL error prompt. It cancels the pending load through the SslErrorHandler
 * and then finishes the activity hosting the web client, so the user leaves that screen.
 */
package app.filter;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.elsaro.trainerapp.view.dashboard.general.ArcWebViewActivity;

public class SslCancelClickListener implements DialogInterface.OnClickListener
{
   public final ArcWebViewActivity.WebClient client;
   public final SslErrorHandler handler;

   public SslCancelClickListener(ArcWebViewActivity.WebClient client,
                                 SslErrorHandler handler) {
      this.client = client;
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.handler.cancel();
      this.client.host.finish();

   }
}
