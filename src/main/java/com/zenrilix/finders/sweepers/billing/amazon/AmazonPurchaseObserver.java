/*
 * Receives the Amazon purchasing callbacks started by AmazonBilling and turns them into stored
 * billing state and listener calls. Product data writes prices, purchase-update pages record
 * entitlements and replay consumables, and single purchase responses report their outcome. The
 * four flags are shared between the two setup callbacks. Whichever of product data and purchase
 * updates finishes last fires the initialization listener, with true only when both succeeded.
 */
package com.zenrilix.finders.sweepers.billing.amazon;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.zenrilix.finders.sweepers.IapManager;
import com.zenrilix.finders.sweepers.billing.BillingState;
import com.zenrilix.finders.sweepers.billing.Feature;
import com.zenrilix.finders.sweepers.billing.PurchaseResult;

import java.util.Map;

/**
 * Observes purchase and product data requests within the Amazon app store
 */
public class AmazonPurchaseObserver implements PurchasingListener{
    public final AmazonBilling billing;
    /**
     * The done flags mark that a setup request has finished, whether or not it succeeded. The
     * succeeded flags are only combined once both are done.
     */
    public boolean purchaseUpdatesDone   = false;
    public boolean productDataDone       = false;
    public boolean purchaseUpdatesSucceeded = false;
    public boolean productDataSucceeded  = false;

    public AmazonPurchaseObserver(@NonNull final Context context,@NonNull final AmazonBilling billing){
        this.billing = billing;
    }

    @Override
    public void onProductDataResponse(final ProductDataResponse productDataResponse){
        final ProductDataResponse.RequestStatus status = productDataResponse.getRequestStatus();
        switch(status){
            case SUCCESSFUL:
                //Store the price of each returned product
                final Map<String,Product> map = productDataResponse.getProductData();
                // Each returned product is matched back to its constant by sku, and its price
                // string is saved under that sku's price key.
                for(String key : map.keySet()){
                    final Product p = map.get(key);
                    final Feature f = Feature.getFeature(p.getSku());
                    BillingState.setFeaturePrice(f,p.getPrice());
                }
                productDataSucceeded = true;
                break;
            case FAILED:
            case NOT_SUPPORTED:
                // Falls through to the default break, and productDataDone is still set below.
                productDataSucceeded = false;
            default:
                break;
        }
        productDataDone = true;
        // If purchase updates already finished, this callback is the later of the two and reports
        // setup completion; otherwise onPurchaseUpdatesResponse does.
        if(purchaseUpdatesDone && billing.initializationListener != null){
            billing.initializationListener.onInitializationComplete((productDataSucceeded && purchaseUpdatesSucceeded));
        }
    }

    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse){
        // The pending purchase is used when the response carries no receipt, and a receipt's sku
        // overrides it.
        Feature feature = IapManager.sPendingPurchase;
        if((purchaseResponse != null) && (purchaseResponse.getReceipt() != null)){
            feature = Feature.getFeature(purchaseResponse.getReceipt().getSku());
        }
        final PurchaseResponse.RequestStatus requestStatus = purchaseResponse.getRequestStatus();
        switch(requestStatus){
            case SUCCESSFUL:
                //Set the final state of purchase
                if(purchaseResponse.getReceipt().getProductType() == ProductType.ENTITLED){
                    BillingState.setFeaturePurchased(feature,true);
                }
                if(billing.purchaseListener != null){
                    billing.purchaseListener.onFeaturePurchased(feature,PurchaseResult.SUCCESS);
                }
                // Fulfillment is reported after the listener runs, and only for successful
                // purchases.
                PurchasingService.notifyFulfillment(purchaseResponse.getReceipt().getReceiptId(),FulfillmentResult.FULFILLED);
                break;
            case FAILED:
            case INVALID_SKU:
            case NOT_SUPPORTED:
                if(billing.purchaseListener != null){
                    billing.purchaseListener.onFeaturePurchased(feature,PurchaseResult.FAILURE);
                }
                break;
            case ALREADY_PURCHASED:
                if(billing.purchaseListener != null){
                    billing.purchaseListener.onFeaturePurchased(feature,PurchaseResult.ALREADY_OWNED);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdatesResponse){
        if(purchaseUpdatesResponse.getRequestStatus() == PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL){
            //Apply each receipt from previous purchases
            for(final Receipt receipt : purchaseUpdatesResponse.getReceipts()){
                Feature feature = Feature.getFeature(receipt.getSku());
                // A cancelled entitlement passes false, which removes its key. For example, a
                // cancelled AD_FREE_PRODUCT receipt makes isAppUpgraded return false.
                if(receipt.getProductType() == ProductType.ENTITLED){
                    BillingState.setFeaturePurchased(feature,!receipt.isCanceled());
                }else if(receipt.getProductType() == ProductType.CONSUMABLE){
                    // Non-cancelled consumable receipts are replayed to the listener as successes.
                    // Without a listener they are still marked fulfilled below.
                    if(billing.purchaseListener != null && !receipt.isCanceled()){
                        billing.purchaseListener.onFeaturePurchased(feature,PurchaseResult.SUCCESS);
                    }
                }
                //Notify Amazon that receipt has been fulfilled
                PurchasingService.notifyFulfillment(receipt.getReceiptId(),FulfillmentResult.FULFILLED);
            }
            // More pages remain, so the next page is requested and the done flag stays false,
            // deferring the setup report to the final page.
            if(purchaseUpdatesResponse.hasMore()){
                //There is more data available
                PurchasingService.getPurchaseUpdates(false);
            }else{
                //All done getting updates
                purchaseUpdatesDone   = true;
                purchaseUpdatesSucceeded = true;
            }
        }else{
            //Encountered an error
            purchaseUpdatesDone   = true;
            // An error still counts as done so that setup can complete, reporting false.
            purchaseUpdatesSucceeded = false;
        }
        // Product data may arrive before or after the final page, so each callback checks the
        // other's done flag.
        if(productDataDone && purchaseUpdatesDone && billing.initializationListener != null){
            billing.initializationListener.onInitializationComplete((productDataSucceeded && purchaseUpdatesSucceeded));
        }
    }

    /**
     * AmazonBilling never requests user data, so this response is ignored.
     */
    @Override
    public void onUserDataResponse(final UserDataResponse userDataResponse){
    }
}
