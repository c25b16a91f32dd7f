/*
 * Drives an in-app purchase through the HMS IAP client and reports the outcome to the platform's
 * pay notifier. pay stores the order, checks that the IAP environment is ready, and then hands off
 * to handlePay. handlePay builds a priced request, and dealSuccess checks the signature of the
 * returned payment data before opening the payment screen. The result intent goes back through
 * handlePayResult or hanPurchasePayResult, which verify the signature locally, report success, and
 * start SignatureValidation. SignatureValidation posts the purchase to a server on a worker thread
 * and consumes the purchase once the server accepts it. The shared fields orderID and orderInfo
 * are set only by pay, so pay must run before any of the result handlers.
 */
package com.welrerex.apiadapter.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;
import com.welrerex.Platform;
import com.welrerex.apiadapter.IPayAdapter;
import com.welrerex.entity.GameRoleInfo;
import com.welrerex.entity.OrderInfo;
import com.welrerex.ex.ExCollector;
import com.welrerex.ex.ExNode;
import com.welrerex.utility.AppConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance, reached through getInstance. It holds one order at a time, so a new pay
 * call replaces orderID and orderInfo, and any later callback is reported against the newest
 * order.
 */
public class PayAdapter implements IPayAdapter {
    //isEnvReady接口拉起登录华为账号的请求码
    private static final int REQ_CODE_LOGIN = 12288;
    //handlePay失败后拉起处理界面的请求码
    private static final int REQ_CODE_BUY = 12289;
    //购买商品校验通过后拉起支付的请求码
    private static final int REQ_CODE_PAY = 12290;
    //调起Buy接口跳转返回结果
    private static final int REQ_CODE_BUY_NEW = 12293;

    /**
     * Shares its log tag with ActivityAdapter, so all adapter logs can be filtered together.
     */
    private String tag = ActivityAdapter.tag;
    //当前的平台订单号
    private String orderID;
    //当前最新的订单信息，用于支付结果回调
    private OrderInfo orderInfo;
    /**
     * SignatureValidation declares a local variable with the same name, so the token passed to
     * consumePurchase comes from that local and not from this field.
     */
    public String purchaseToken = null;

    @Override
    public void pay(Activity activity, String orderID, String channelOrderID,
                    OrderInfo orderInfo, GameRoleInfo roleInfo) {

        Log.d(tag, "pay");
        // payFailed reads the field, which still holds any earlier order at this point. The notice
        // therefore goes to the previous cp order ID, or nowhere if pay has never stored an order.
        if (orderInfo == null) {
            Log.e(tag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }
        Log.d(tag, "ordermessage:");
        //打印订单信息
        Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
        // Both fields are stored before the asynchronous call, because handlePay and the result
        // handlers read them later.
        this.orderID = orderID;
        this.orderInfo = orderInfo;

        try {
            // isEnvReady runs asynchronously. The surrounding try only catches exceptions thrown
            // while the task is created; failures of the task itself arrive in the listener below.
            Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
            task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {

                @Override
                public void onSuccess(IsEnvReadyResult isEnvReadyResult) {
                    // Obtain the execution result.
                    Log.d(tag, "isEnvReady");
                    handlePay(activity);
                }

            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Only IapApiException is inspected here. Any other failure, or any code
                    // besides the two below, ends without a pay notification.
                    if (e instanceof IapApiException) {
                        IapApiException apiException = (IapApiException) e;
                        Status status = apiException.getStatus();
                        // 60050: 未登录华为账号
                        if (status.getStatusCode() == 60050) {
                            // If the status carries no resolution, nothing is launched and nothing
                            // is reported.
                            if (status.hasResolution()) {
                                try {
                                    // The login screen opens with REQ_CODE_LOGIN, and failure is
                                    // reported straight away. The game therefore gets a failure
                                    // while login is still running, and this method does not
                                    // resume the payment afterwards.
                                    status.startResolutionForResult(activity, REQ_CODE_LOGIN);
                                    payFailed("未登录华为账号,请求登录中...");
                                } catch (IntentSender.SendIntentException exp) {

                                }
                            }
                        } else if (status.getStatusCode() == 60054) {
                            // Country/region of the current account is not within the service area.
                            payFailed("ORDER_ACCOUNT_AREA_NOT_SUPPORTED:" + status.getStatusCode());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Errors are recorded under the PAY node and then sent to the Throwable overload of
            // payFailed, which passes the exception message to the notifier.
            ExCollector.reportError(ex, ExNode.PAY);
            payFailed(ex);
        }
    }

    /**
     * Does nothing; this adapter has no separate charge flow.
     */
    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {

    }

    @Override
    public String getPayParams() {
        // This adapter supplies no extra pay parameters.
        return null;
    }

    /**
     * 获取商品的售价
     */
    public void getProductInfo(final Activity context, String productId) {
        // The query covers a single product, wrapped in a one-item list because the request takes
        // a list of IDs.
        List<String> productIdList = new ArrayList<>();
        productIdList.add(productId);

        ProductInfoReq req = new ProductInfoReq();
        // priceType: 0: consumable; 1: non-consumable; 2: auto-renewable subscription
        req.setPriceType(0);
        req.setProductIds(productIdList);
        Task<ProductInfoResult> task = Iap.getIapClient(context).obtainProductInfo(req);
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                result.getProductInfoList();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    apiException.getStatusCode();
                }
            }
        });
    }


    /**
     * 创建商品购买请求
     */
    public void createPurchaseIntentReq(final Activity context, String productId, String developerPayload) {
        // Starts a purchase from a catalog product ID and a caller-supplied payload, with no price
        // attached, unlike the priced request built in createGetBuyIntentWithPriceReq.
        PurchaseIntentReq req = new PurchaseIntentReq();
        //内容设为Iap提供的商品ID（不是渠道ID，不是第三方自有订单号）
        req.setProductId(productId);
        //priceType: 0：消耗型商品；1：非消耗型商品；2：订阅型商品
        req.setPriceType(0);
        //developerPayload：开发者可以用在订单中携带自定义信息，可为空。
        req.setDeveloperPayload(developerPayload);
        Task<PurchaseIntentResult> task = Iap.getIapClient(context).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // Obtain the payment result.
                Status status = result.getStatus();
                // The purchase screen opens only when the status carries a resolution. Without
                // one, the success path does nothing further.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(context, REQ_CODE_BUY_NEW);
                    } catch (IntentSender.SendIntentException exp) {
                        Log.e(tag, exp.getMessage() + ":" + exp.hashCode());
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Log.d(tag, "returnCode:" + returnCode);
                    // Failures that are IapApiException are reported with their numeric code.
                    // Other exception types are ignored.
                    payFailed("returnCode:" + returnCode);
                }
            }
        });
    }

    /**
     * 通过创建商品下单后，开发者APP在onActivityResult接口中，解析下单后的支付结果。
     */
    public void hanPurchasePayResult(Activity activity, Intent data) {
        // With no intent data the method returns at once, and the pay notifier is not called.
        if (data == null) {
            Log.e("onActivityResult", "data is null");
            return;
        }
        // The return code chooses the branch. For example, 60000 leads to payCanceled, and a code
        // not listed below falls to default with no notification.
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
        int returnCode = purchaseResultInfo.getReturnCode();
        switch (returnCode) {
            // Success requires both the purchase data and its signature. If either is missing, the
            // result is reported as a cancel, not a failure.
            case 0:
                String InAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                String InAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                Log.i(tag, "InAppPurchaseData:" + InAppPurchaseData);
                Log.i(tag, "InAppDataSignature:" + InAppDataSignature);
                // Reads orderInfo directly, so a prior pay call must have stored an order.
                Log.i(tag, "handlePayResult getCpOrderID" + orderInfo.getCpOrderID());
                //验证支付数据合法性
                if (InAppPurchaseData != null && InAppDataSignature != null) {
                    // The local check comes first. Only if it passes does paySuccessed run and the
                    // server check start, so the game is told of success before the server has
                    // answered.
                    if (IAPSupport.doCheck(InAppPurchaseData, InAppDataSignature)) {
                        paySuccessed();
                        SignatureValidation(activity, InAppPurchaseData, InAppDataSignature);
                    } else {
                        //签名校验失败
                        Log.d(tag, "check sign failed");
                        payFailed("check sign failed");
                    }
                } else {
                    payCanceled();
                }
                break;
            case -1: //支付失败提示用户支付失败。
                // Owned purchases are fetched again, so that any unconsumed purchase still held by
                // the account is sent through SignatureValidation and consumed. Failure is then
                // reported for this attempt.
                getOwnedPurchases(activity);
                payFailed("returnCode" + returnCode);
                break;
            case 60051: //该用户已拥有此非消耗商品。
                getOwnedPurchases(activity);
                payFailed("returnCode" + returnCode);
                break;
            case 60000:
                payCanceled();
                break; //支付取消
            default:
                break;
        }
    }

    /**
     * Handles a successful priced-purchase response. A null result is reported as a failure.
     */
    public void dealSuccess(PurchaseIntentResult purchaseIntentResult, Activity activity) {
        if (purchaseIntentResult == null) {
            Log.d(tag, "dealSuccess, result is null");
            payFailed("dealSuccess, result is null");
            return;
        }
        Status status = purchaseIntentResult.getStatus();
        Log.d(tag,"paymentData" + purchaseIntentResult.getPaymentData());
        Log.d(tag,"paymentSignature" + purchaseIntentResult.getPaymentSignature());
        // If the payment data or the signature is missing, nothing happens: no payment screen
        // opens and no notice is sent.
        if(purchaseIntentResult.getPaymentSignature() != null && purchaseIntentResult.getPaymentData() != null) {
            //签名校验
            boolean success = IAPSupport.doCheck(purchaseIntentResult.getPaymentData(), purchaseIntentResult.getPaymentSignature());
            if(success) {
                // The payment screen opens only after the payment data passes the local signature
                // check. Its result comes back under REQ_CODE_PAY.
                startActivityForResult(activity, status,REQ_CODE_PAY);
            } else {
                //签名校验失败
                Log.d(tag, "check sign failed");
                payFailed("check sign failed");
            }
        }
    }

    /**
     * Launches the resolution stored in the status. If launching fails, or if there is no
     * resolution, the order is reported as failed.
     */
    private void startActivityForResult(Activity activity, Status status, int reqCode) {
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, reqCode);
            } catch (IntentSender.SendIntentException exp) {
                Log.d(tag, exp.getMessage());
                payFailed(exp.getMessage());
            }
        } else {
            Log.d(tag, "intent is null");
            payFailed("intent is null");
        }
    }

    /**
     * Builds a consumable purchase request priced from the order, with fixed channel, country,
     * currency and catalog values.
     */
    public PurchaseIntentWithPriceReq createGetBuyIntentWithPriceReq(OrderInfo orderInfo) {
        PurchaseIntentWithPriceReq request = new PurchaseIntentWithPriceReq();
        request.setPriceType(0);
        request.setProductId(orderInfo.getGoodsID());
        request.setProductName(orderInfo.getGoodsName());
        //金额保留两位小数
        request.setAmount(String.format("%.2f", Double.valueOf(orderInfo.getAmount())));
        request.setSdkChannel("3");
        request.setCountry("CN");
        request.setCurrency("CNY");
        request.setServiceCatalog("X6");
        //以订单号作为透传信息
        request.setDeveloperPayload(getOrderId());
        Log.d(tag, "setProductId :" + orderInfo.getGoodsID());
        Log.d(tag, "setProductName :" + orderInfo.getGoodsName());
        Log.d(tag, "setAmount :" + String.format("%.2f", Double.valueOf(orderInfo.getAmount())) );
        Log.d(tag, "orderInfo.getAmount() :" + orderInfo.getAmount());
        Log.d(tag, "setDeveloperPayload :" + getOrderId());
        return request;
    }

    /**
     * Unlike hanPurchasePayResult, this ignores the return code and decides only on the data,
     * signature and local check. Missing data means cancel, and a null parse result means failure.
     */
    protected void handlePayResult(Activity activity, Intent data) {
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
        if (null != purchaseResultInfo) {
            int iapRtnCode = purchaseResultInfo.getReturnCode();
            Log.d("text", "iapRtnCode：" + iapRtnCode);
            String InAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
            String InAppDataSignature = purchaseResultInfo.getInAppDataSignature();
            Log.i(tag, "InAppPurchaseData:" + InAppPurchaseData);
            Log.i(tag, "InAppDataSignature:" + InAppDataSignature);
            if(InAppPurchaseData != null && InAppDataSignature != null) {
                // Local verification gates success, and the server check and consumption follow on
                // the worker thread.
                if (IAPSupport.doCheck(InAppPurchaseData, InAppDataSignature)) {
                    paySuccessed();
                    SignatureValidation(activity, InAppPurchaseData, InAppDataSignature);
                } else {
                    //签名校验失败
                    Log.d(tag, "check sign failed");
                    payFailed("check sign failed");
                }
            } else {
                payCanceled();
            }

        } else {
            Log.d("text", "iap failed");
            payFailed("iap failed");
        }
    }

    public void handlePay(Activity activity) {
        IapClient mClient = Iap.getIapClient(activity);
        // The request is built from the orderInfo field, which pay stored before the environment
        // check.
        Task<PurchaseIntentResult> task = mClient.createPurchaseIntentWithPrice(createGetBuyIntentWithPriceReq(orderInfo));

        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {

            @Override
            public void onSuccess(PurchaseIntentResult result) {
                dealSuccess(result, activity);
                Log.d(tag, "getBuyIntentWithPrice success");
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    Log.e(tag, "status:" + status.getStatusCode() + "status.hasResolution():" + status.hasResolution());
                    // For either code, a resolution screen opens under REQ_CODE_BUY when one is
                    // available. Failure is reported with the code whether or not the screen
                    // opened.
                    if (status.getStatusCode() == 60055
                            || status.getStatusCode() == 60050) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(activity, REQ_CODE_BUY);
                            } catch (Exception exp) {
                                Log.e(tag, exp.getMessage() + ":" + exp.hashCode());
                            }

                        }
                        payFailed("error:" + status.getStatusCode());

                    }
                    // This code sends owned purchases through server validation and consumption,
                    // and sends no pay notification for the current order.
                    if (status.getStatusCode() == 60051) {
                        getOwnedPurchases(activity);

                    }

                    // Any code not checked above produces only the log line, with no notification.
                    if (status.getStatusCode() == 60054) {
                        // Country/region of the current account is not within the service area.
                        payFailed("ORDER_ACCOUNT_AREA_NOT_SUPPORTED:" + status.getStatusCode());
                    }
                }
            }

        });
    }

    /**
     * 验证购买结果的数据签名
     */
    public void SignatureValidation(final Activity activity, final String InAppPurchaseData, final String InAppDataSignature) {
        // Runs on a new thread because it makes blocking HTTP requests. Each call starts its own
        // thread, so getOwnedPurchases can start several at once.
        Log.d(tag, "productCode:" + AppConfig.getInstance().getProductCode());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = getRequestUrl();
                Log.d(tag, url);
                String requestResult = "";
                Map<String, String> mapData = new HashMap<String, String>();

                // The form carries three fields: the product code, the raw purchase JSON and its
                // signature.
                mapData.put("productCode", AppConfig.getInstance().getProductCode());

                // 支付成功之后获得的支付结果
                mapData.put("purchaseData", InAppPurchaseData);
                // 支付成功之后获得的签名数据
                mapData.put("purchaseSign", InAppDataSignature);
                //服务器校验成功后再消耗商品，这里先取出消耗所需的数据
                String purchaseToken = null;
                String developerPayload = null;
                try {
                    // The token and payload are read before posting so that consumption can follow
                    // a successful server response. If parsing fails, both stay null.
                    JSONObject json = new JSONObject(InAppPurchaseData);
                    purchaseToken = json.getString("purchaseToken");
                    String huaweiOrderId = json.getString("orderId");
                    String productId = json.getString("productId");
                    developerPayload = json.getString("developerPayload");
                    Log.d(tag, "purchaseToken:" + purchaseToken);
                    Log.d(tag, "huaweiOrderId:" + huaweiOrderId);
                    Log.d(tag, "productId:" + productId);
                    Log.d(tag, "developerPayload:" + developerPayload);
                } catch (JSONException e) {
                    Log.d(tag, "InAppPurchaseData to JSON is Failed:" + e.getMessage());
                }

                int maxCount = 5;
                // Makes up to five attempts. After attempt i (counting from 0) the thread sleeps i
                // seconds, giving sleeps of 0, 1, 2, 3 and 4 seconds, 10 seconds in total when all
                // five attempts fail.
                for (int i = 0; i < maxCount; i++) {
                    try {

                        requestResult = HttpUtils.doPost(url, mapData);
                        Log.d(tag, "第" + (i + 1) + "次请求结果:" + requestResult);
                        // Any response body that contains the text SUCCESS counts as accepted.
                        // Only then is the purchase consumed, and the retries stop.
                        if (requestResult.contains("SUCCESS")) {
                            consumePurchase(activity, purchaseToken, developerPayload);
                            //退出for循环，不能再发起请求了。
                            break;
                        }
                        //每发起一次请求，休眠(1*i)秒，这里使用的了线性的方式
                        Thread.sleep(1 * i * 1000);
                    } catch (IOException e) {
                        // A network error ends the retries at once, without consuming the
                        // purchase.
                        Log.d(tag, "网络请求错误:" + e.getMessage());
                        break;
                    } catch (InterruptedException e) {
                        Log.d(tag, "请求线程发成错误：" + e.getMessage());
                        break;
                    }
                }
                Log.d(tag, requestResult);
            }
        }).start();
    }

    /**
     * 消耗购买的商品
     */
    private void consumePurchase(Activity context, String purchaseToken, String developerPayload) {
        // Consuming releases the consumable so it can be bought again. The outcome is only logged
        // and is not sent to the pay notifier.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // purchaseToken is obtained from the InAppPurchaseData

        req.setPurchaseToken(purchaseToken);
        // Called from the SignatureValidation worker thread; the result arrives through the task
        // listeners.
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(context).consumeOwnedPurchase(req);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                Log.i(tag, "consumePurchase onSuccess:" + result.getReturnCode());
                // Consume success
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();

                    Log.i(tag, "returnCode:" + returnCode);
                    Log.i(tag, "consumePurchase: code:" + status.getStatusCode() + " \nmsg:" + status.getStatusMessage() + " \nError:" + status.getErrorString());
                    // verification fail
                } else {
                    // Other external errors
                    Log.i(tag, "Other external errors:" + e.getMessage());
                }
            }
        });
    }

    /**
     * 获取拥有的商品列表
     */
    public void getOwnedPurchases(final Activity activity) {
        // Queries consumable purchases that the account still owns, meaning paid but not yet
        // consumed.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // priceType: 0: consumable; 1: non-consumable; 2: subscription
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(activity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the orders.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    // The data list and the signature list are read by the same index, so item i
                    // of each must belong together.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String InAppSignature = result.getInAppSignature().get(i);
                        Log.i(tag, "inAppPurchaseData" + inAppPurchaseData);
                        Log.i(tag, "InAppSignature:" + InAppSignature);
                        // Each owned purchase starts its own validation thread, with the same
                        // retry and consume steps as a fresh purchase.
                        SignatureValidation(activity, inAppPurchaseData, InAppSignature);
                    }
                } else {
                    Log.i(tag, "obtainOwnedPurchases result is null");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    Log.i(tag, "returnCode:" + returnCode);
                    Log.i(tag, "getPurchases: code:" + status.getStatusCode() + " \nmsg:" + status.getStatusMessage() + " \nError:" + status.getErrorString());
                }
            }
        });
    }



    public String getGoodsDes() {
        // A count of 1 gives just the goods name. A count of 3 with name X gives "3X".
        return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        // Uses the platform order ID when it is non-empty, and otherwise falls back to the cp
        // order ID.
        return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
    }

    public String getCallbackURL() {
        StringBuilder sb = new StringBuilder();
        // Builds a fixed base path followed by the channel type and the product code, separated by
        // a slash.
        sb.append("http://callback.sdk-vendor.example/callback/").append(AppConfig.getInstance().getChannelType()).append("/").append(AppConfig.getInstance().getProductCode());
        return sb.toString();
    }

    public String getRequestUrl() {

        String configUrl = AppConfig.getInstance().getConfigValue("callbackUrl");
        // Keeps everything before the last occurrence of "callback", so a value of the form base +
        // "callback/…" yields base. A value without "callback" makes lastIndexOf return -1, and
        // substring then throws.
        String requestUrl = configUrl.substring(0, configUrl.lastIndexOf("callback"));

        // One specific base is mapped to a separate fixed payment endpoint. Any other base just
        // has "huawei.php" appended.
        if(requestUrl.equals("http://callback.sdk-vendor.example/")) {
            return "http://payment.sdk-vendor.example/huawei.php";
        }
        return requestUrl + "huawei.php";
    }

    public void paySuccessed() {
        Log.d(tag, "pay success");
        // Notifies only when a notifier is registered and an order with a non-null cp order ID is
        // stored. Otherwise success is only logged.
        if (Platform.getInstance().getPayNotifier() != null && orderInfo != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            if (orderInfo.getCpOrderID() != null) {
                // Passes the platform order ID, which may be null or empty, the cp order ID and
                // the order's extra parameters.
                Platform.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
            }
        }
    }

    public void payFailed(Throwable ex) {
        Log.e(tag, "pay failed");
        // The throwable is printed before notifying, and its message, which may be null, becomes
        // the failure reason.
        SdkAdapter.printThrowableInfo(ex);
        if (Platform.getInstance().getPayNotifier() != null && orderInfo != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            if (orderInfo.getCpOrderID() != null) {
                Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");

            }
        }

    }

    public void payFailed(String content) {
        Log.e(tag, "pay failed: " + content);
        if (Platform.getInstance().getPayNotifier() != null && orderInfo != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            if (orderInfo.getCpOrderID() != null) {
                // A null reason is sent as an empty string. The third argument is always empty.
                Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), (content == null ? "" : content), "");

            }
        }

    }

    public void payCanceled() {
        Log.d(tag, "pay canceled");
        // Uses the same guards as the success and failure paths, so cancels with no stored order
        // are only logged.
        if (Platform.getInstance().getPayNotifier() != null && orderInfo != null) {
            Log.d(tag, "getCpOrderID" + orderInfo.getCpOrderID());
            if (orderInfo.getCpOrderID() != null) {
                Platform.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());

            }
        }
    }

    public static PayAdapter getInstance() {
        // The holder class is initialised on the first call, and the language's
        // class-initialisation rules ensure only one instance is created even with concurrent
        // callers.
        return AdapterHolder.adapter;
    }

    private static class AdapterHolder {
        private static PayAdapter adapter = new PayAdapter();
    }

}
