// Stand-in for card.io (io.card.payment, the modified fork the app builds on; no camera here): what the host hears when a scan ends.
package io.card.payment.interfaces;

import android.graphics.Bitmap;
import io.card.payment.CreditCard;

public interface CardScanListener {
    void onCardScanSuccess(CreditCard creditCard, Bitmap bitmap);

    void onCardScanFail();

    void onPictureTaken(byte[] data);
}
