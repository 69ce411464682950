/*
 * Probes every server host once each time the service is started and records the quickest
 * responder for later requests. onStartCommand launches a NetTask. Its background step calls
 * performRequest for each entry of HostSchedule.SERVER_HOST in turn and collects a
 * host-to-milliseconds map. onPostExecute then runs on the main thread, picks the smallest time,
 * stores it in the shared static HostSchedule.CUR_SUCCESS_HOST and stops the service.
 */
package com.dradera.mobile.CKpabx.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.dradera.mobile.CKpabx.net.base.HostSchedule;
import com.dradera.mobile.core.utils.YLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Description:测试网络服务
 */
public class TestNetService extends Service {

    /**
     * Applied to both the connect and the read phase, so one unresponsive host can hold up the
     * sequential probe for up to about 20 seconds.
     */
    private static final int TIMEOUT = 10 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        YLog.i(this, "service is start!!!");
        // The superclass result is returned unchanged. Each start command launches a new probe
        // task, so repeated starts run overlapping probes.
        int rec = super.onStartCommand(intent, flags, startId);
        new NetTask().execute();
        return rec;
    }

    private int performRequest(final String host) {
        // Integer.MAX_VALUE marks a failed probe. It stays unless the response code is 200, and
        // any exception (bad URL, timeout, I/O) also leaves it in place.
        int cost = Integer.MAX_VALUE;
        try {
            long time = System.currentTimeMillis();
            URL url = new URL(host);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);

            int code = conn.getResponseCode();
            YLog.i(this, host + " code=" + code);
            conn.disconnect();
            if (code == 200) {
                // The measured span covers URL parsing, connecting and reading the status line,
                // not the body. For example, a probe started at 1000 ms whose status arrives at
                // 1085 ms costs 85.
                cost = (int) (System.currentTimeMillis() - time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cost;
    }

    private class NetTask extends AsyncTask<Void, String, HashMap<String, Integer>> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected HashMap<String, Integer> doInBackground(Void... params) {
            HashMap<String, Integer> hostMap = new HashMap<>();

            // 服务器
            final String[] servers = HostSchedule.SERVER_HOST;
            for (String host : servers) {
                int time = performRequest(host);
                // Keyed by host, so a host listed twice keeps only its later measurement.
                hostMap.put(host, time);
            }
            return hostMap;
        }

        @Override
        protected void onPostExecute(final HashMap<String, Integer> map) {
            if (map != null) {
                Set<Map.Entry<String, Integer>> entries = map.entrySet();
                Map.Entry<String, Integer> fastestEntry = null;
                for (Map.Entry<String, Integer> entry : entries) {
                    YLog.i(this, "host=" + entry.getKey() + " time=" + entry.getValue());

                    if (fastestEntry != null) {
                        // Strict less-than keeps the earlier entry on a tie, and HashMap iteration
                        // order decides which entry is earlier.
                        if (entry.getValue() < fastestEntry.getValue()) {
                            fastestEntry = entry;
                        }
                    } else {
                        fastestEntry = entry;
                    }
                }

                // Example: A=120, B=MAX_VALUE, C=80 selects C. If every host failed, the minimum
                // is still MAX_VALUE and the previously stored host is kept.
                if (fastestEntry != null && fastestEntry.getValue() != Integer.MAX_VALUE) {
                    //当前请求最快的地址
                    HostSchedule.CUR_SUCCESS_HOST = fastestEntry.getKey();
                }
            }
            // Stops the service whether or not a host was chosen.
            stopSelf();
        }
    }
}
