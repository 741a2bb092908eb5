/*
 * Shows a short toast naming the action when a package is replaced or removed and the broadcast
 * data contains a fixed package name; other actions and packages are ignored.
 */
package kr.co.sellefen.wiseportal.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class PackageReplaceBroadcastReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {


      // The check is a substring match on the data string, which has the form "package:<name>".
      if (intent.getDataString().contains("com.example.dddd")) {
         if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            Toast.makeText(context, "ACTION_PACKAGE_REPLACED", Toast.LENGTH_SHORT).show();
         } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            Toast.makeText(context, "ACTION_PACKAGE_REMOVED", Toast.LENGTH_SHORT).show();
         }
      }
   }
}
