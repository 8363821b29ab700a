/*
 * Runs an HTTP GET on a background thread and hands the decoded JSON body to a listener on the
 * main thread. doInBackground downloads the body as text and returns an empty string if the
 * request fails. onPostExecute decodes that text with ResponseDecoder, parses it as JSON, and
 * passes the object, or null, to ConfigListener along with tag. The tag field has to be set before
 * the result arrives, because it is read only when notifying.
 */
package http;

import android.os.AsyncTask;
import android.util.Log;

import com.sjm.sjmsdk.utils.ResponseDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

public class HttpGetTask extends AsyncTask<Map<String, String>, Void, String> {

    public String url;
    public ConfigListener listener;
    public String tag;

    public HttpGetTask(ConfigListener configListener, String url){
        this.listener = configListener;
        this.url = url;
    }


    @Override
    public String doInBackground(Map<String, String> ... values) {
        HttpURLConnection conn = null;

        StringBuilder sb = new StringBuilder();

        try {
            URL url = new URL(this.url);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("GET");
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);


            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");


            // Only status 200 is read. Any other code throws, the catch below logs it, and the
            // method returns the still-empty builder.
            if (conn.getResponseCode() == 200) {

                InputStream is = conn.getInputStream();
                byte[] buff = new byte[1024];
                int n = -1;
                while((n = is.read(buff)) != -1){
                    sb.append(new String(buff,0,n));
                }
                is.close();



            } else {
                Log.d("test", "Sjmsdk.initget.e111="+"HTTP GET Request Failed with Error code : " +conn.getResponseCode());

                throw new RuntimeException("HTTP GET Request Failed with Error code : " +conn.getResponseCode());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.d("test", "Sjmsdk.initget.e="+e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("test", "Sjmsdk.initget.e2="+e.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("test", "Sjmsdk.initget.e333="+e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Returns whatever was accumulated, which is an empty string when the request fails before
        // any reading.
        return sb.toString();
    }



    @Override
    public void onPostExecute(String result) {
        JSONObject jsonObject = null;
        // A null or empty result skips decoding and reaches the listener as null through the else
        // branch.
        if(result != null && !result.equals("")) {
            try {
                result = ResponseDecoder.decode(result) ;

                jsonObject = new JSONObject(result);
            } catch (Throwable e) {
                Log.d("test", "Sjmsdk.initget.e="+e.toString());

            }
            // The listener is notified even when decoding or parsing failed, with jsonObject still
            // null, so the listener must handle null.
            notifyListener(jsonObject);

        }
        else {
            jsonObject = null;
            notifyListener(jsonObject);
        }

        super.onPostExecute(result);
    }

    public void notifyListener(JSONObject jsonObject){
        if(listener != null){
            listener.onResult(jsonObject, tag);
        }

    }



    public interface ConfigListener{
        void onResult(JSONObject jsonObject, String tag);
    }

}
