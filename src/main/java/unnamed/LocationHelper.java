package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location: the first fix goes to the listener, then the client is released.
 */
public class LocationHelper {

    private final Context context;

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @throws Exception when the location client cannot be created (privacy terms not agreed yet)
     */
    public void getLocation(AMapLocationListener listener) throws Exception {
        // The start screen's privacy dialog names location; agreeing to it is the consent.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, SpHelper.getInstance().getBoolean("PACT_AGREE", false));
        AMapLocationClient client = new AMapLocationClient(context);
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        client.setLocationListener(location -> {
            client.onDestroy();
            listener.onLocationChanged(location);
        });
        client.startLocation();
    }
}
