/*
 * Click handler that closes the PaymentHistorySheet it is built with; the sheet attaches it to its
 * close icon.
 */
package app.payments.sheet;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
  public final PaymentHistorySheet sheet;

  public DismissClickListener(PaymentHistorySheet sheet) {
    this.sheet = sheet;
  }

  @Override
  public void onClick(View v) {
    sheet.dismiss();
  }
}
