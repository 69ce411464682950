/*
 * Picks the fastest reachable server host, then stops itself. onStartCommand launches a NetTask
 * whose doInBackground sends a GET to every entry of HostSchedule.SERVER_HOST, one after another,
 * and records the time each took. onPostExecute runs on the main thread and picks the smallest
 * time. It stores that host in HostSchedule.CUR_SUCCESS_HOST only if the time is real, not the
 * Integer.MAX_VALUE failure marker. If every host fails, the current host is left unchanged.
 */
package com.dradera.mobile.CKzgrs.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.dradera.mobile.CKzgrs.net.base.HostSchedule;
import com.dradera.mobile.core.utils.YLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TestNetService extends Service {

    /**
     * 10,000 ms, used for both connect and read, so one unreachable host can hold the sequential
     * loop for several seconds.
     */
    private static final int TIMEOUT = 10 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        YLog.i(this, "service is start!!!");
        int rec = super.onStartCommand(intent, flags, startId);
        NetTask task = new NetTask();
        task.execute();
        return rec;
    }

    private class NetTask extends AsyncTask<Void, String, HashMap<String, Integer>> {

        @Override
        protected HashMap<String, Integer> doInBackground(Void... params) {
            HashMap<String, Integer> hostMap = new HashMap<>();
            // Hosts are probed strictly in sequence; a duplicate host string collapses to one map
            // key, and its last timing wins.
            for (String host : HostSchedule.SERVER_HOST) {
                int time = performRequest(host);
                hostMap.put(host, time);
            }
            return hostMap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(HashMap<String, Integer> map) {
            if (map != null) {
                Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
                Map.Entry<String, Integer> fastestEntry = null;
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    YLog.i(this, "host=" + entry.getKey() + " time=" + entry.getValue());
                    if (fastestEntry == null) {
                        fastestEntry = entry;
                    } else {
                        // Strict comparison: on a tie the entry met first wins, and HashMap
                        // iteration order is unspecified.
                        if (entry.getValue() < fastestEntry.getValue()) {
                            fastestEntry = entry;
                        }
                    }
                }
                // Example: times {a: MAX_VALUE, b: 320} choose b, while {a: MAX_VALUE, b:
                // MAX_VALUE} change nothing.
                if (fastestEntry != null && fastestEntry.getValue() != Integer.MAX_VALUE) {
                    HostSchedule.CUR_SUCCESS_HOST = fastestEntry.getKey();
                }
            }
            // Stops the service whether or not a host was chosen, so each start probes once.
            TestNetService.this.stopSelf();
        }
    }

    private int performRequest(String host) {
        // Failure marker: any exception or non-200 reply leaves this value, which can never beat a
        // real timing.
        int time = Integer.MAX_VALUE;
        try {
            long start = System.currentTimeMillis();
            URL url = new URL(host);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            int code = conn.getResponseCode();
            YLog.i(this, host + " code=" + code);
            conn.disconnect();
            if (code == HttpURLConnection.HTTP_OK) {
                // Elapsed time covers connecting and reading the status line, not a body; for
                // example, a 200 reply after 350 ms yields 350.
                time = (int) (System.currentTimeMillis() - start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

}
