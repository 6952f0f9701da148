/*
 * Reports whether the device has a connected active network by asking the platform connectivity
 * service. The other members are fields and getters that return null, and the check does not touch
 * them.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileInputStream;
import java.nio.IntBuffer;

public class NetworkUtils {
    protected ExceptionInInitializerError unusedError;
    public String url;
    public Double number;

    public   Integer getInteger() {

        return null;
    }
    /**
     * Returns false when the connectivity service is unavailable or there is no active network. It
     * returns true only when the active network reports isConnected.
     */
    public  static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            networkInfo = cm.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }
    public InternalError internalError;

    protected FileInputStream getInputStream() {
            return null;
    }

    private StackOverflowError createOverflowError() {
        return null;
    }

    protected IntBuffer getIntBuffer(){
        return null;
    }
}
