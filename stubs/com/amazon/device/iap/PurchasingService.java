// Stand-in for Amazon Appstore IAP's PurchasingService: the store answers from what it is given, and a purchase fails unless a test sets the next receipt.
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurchasingService {
    /** The store's side: the products it offers, the receipts the player holds, and the receipt the next purchase ends with (null: failed). */
    public static final List<Product> offered = new ArrayList<>();
    public static final List<Receipt> owned = new ArrayList<>();
    public static Receipt nextReceipt;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static PurchasingListener listener;

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void getProductData(Set<String> skus) {
        Map<String, Product> products = new HashMap<>();
        for (Product product : offered) if (skus.contains(product.getSku())) products.put(product.getSku(), product);
        handler.post(() -> listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL, products)));
    }

    /**
     * Reset is ignored and every owned receipt returns; the real service, on false, returns only
     * changes since the last call.
     */
    public static void getPurchaseUpdates(boolean reset) {
        List<Receipt> receipts = new ArrayList<>(owned);
        handler.post(() -> listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts)));
    }

    public static void purchase(String sku) {
        Receipt receipt = nextReceipt;
        nextReceipt = null;
        PurchaseResponse response;
        if (receipt != null && receipt.getSku().equals(sku)) {
            owned.add(receipt);
            response = new PurchaseResponse(PurchaseResponse.RequestStatus.SUCCESSFUL, receipt);
        } else {
            response = new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED, null);
        }
        handler.post(() -> listener.onPurchaseResponse(response));
    }

    /** A fulfilled consumable leaves the player's receipts. */
    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
        owned.removeIf(receipt -> receipt.getReceiptId().equals(receiptId) && receipt.getProductType() == ProductType.CONSUMABLE
                && result == FulfillmentResult.FULFILLED);
    }
}
