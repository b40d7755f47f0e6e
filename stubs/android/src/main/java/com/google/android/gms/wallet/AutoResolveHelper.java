// Stand-in for Google Pay (com.google.android.gms.wallet; plain stand-in, never ready to pay): hands a payment task's outcome back to the activity's onActivityResult.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    private AutoResolveHelper() {}

    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    private static final String EXTRA_STATUS = "com.google.android.gms.wallet.stub.STATUS";

    /**
     * When the task completes, the activity gets requestCode back through a pending result: RESULT_OK for a
     * success (no payment data is ever produced here), RESULT_ERROR with the failure's status otherwise.
     */
    public static <T> void resolveTask(Task<T> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(activity, t -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            if (!t.isSuccessful()) {
                Exception e = t.getException();
                Status status = e instanceof ApiException
                        ? new Status(((ApiException) e).getStatusCode(), ((ApiException) e).getStatusMessage())
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e));
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            try {
                // Unlike Google Pay, no resolution screen is ever started here; a failure comes
                // straight back as RESULT_ERROR.
                PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
                if (pending != null) pending.send(activity, resultCode, data);
            } catch (PendingIntent.CanceledException | RuntimeException ignored) {
                // the activity is gone: nobody waits for the result
            }
        });
    }

    @Nullable
    public static Status getStatusFromIntent(@Nullable Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
