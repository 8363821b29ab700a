/*
 * Sends a form-encoded HTTP POST on a background thread and reports the server's data object to a
 * listener on the main thread. doInBackground encodes the first map with getParametersStr, writes
 * it as the body, and reads either the response stream or the error stream into one string.
 * onPostExecute parses that string as JSON and passes the data object of a code 0 reply to
 * ResultListener with tag; in every other case it passes null.
 */
package http;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class HttpPostTask extends AsyncTask<Map<String, String>, Void, String> {

    public String url;
    public ResultListener listener;
    public String tag;

    public HttpPostTask(ResultListener resultListener, String url){
        this.listener = resultListener;
        this.url = url;
    }


    @Override
    public String doInBackground(Map<String, String>... maps){
        HttpURLConnection conn = null;

        BufferedReader reader = null;
        String result="";
        String params = null;
        try {
            URL url = new URL(this.url);
            // Only the first map is used. With no maps, params stays null and no body is written.
            if(maps.length>0){
                params = getParametersStr(maps[0]);
            }


            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Connecting and reading each time out after 8 seconds, much shorter than the
            // 50-second limits in HttpGetTask.
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);

            // 写入参数
            if (params != null) {
                byte[] bypes = params.getBytes();
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", ""+bypes.length);
                conn.getOutputStream().write(bypes);
            }

            // Replies other than 200 are read from the error stream, so the server's error body
            // still reaches onPostExecute.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                InputStream inputStream = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder buffer = new StringBuilder();
                String line = "";

                while ((line = reader.readLine()) != null) {

                    buffer.append(line);

                }

                result = buffer.toString();

            } else {


                InputStream inputStream = conn.getErrorStream();
                reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder buffer = new StringBuilder();
                String line = "";

                while ((line = reader.readLine()) != null) {

                    buffer.append(line);

                }

                result = buffer.toString();

            }


        } catch (Exception e) {
            // Any failure is only logged. result keeps its initial empty string, because it is
            // assigned only after reading completes.
            Log.d("test", "sjmsdk.init.result.e="+e.toString());

        } finally {
            if (reader != null) {
                try {
                    reader.close();

                } catch (Exception e) {

                }
            }
            if (conn != null) {

                conn.disconnect();
            }

        }
        return result;
    }


    /**
     * Builds key=value pairs joined by '&', in the map's iteration order, and URL-encodes
     * non-empty values as UTF-8; keys are not encoded, and null or empty values become 'key='. For
     * example, {a: 'x y', b: ''} gives 'a=x+y&b=' once the trailing '&' is removed. An empty map
     * makes deleteCharAt(-1) throw; that exception is caught, so the method returns null.
     */
    public final String getParametersStr(Map<String, String> map) {
        StringBuilder builder = null;
        try {
            builder = new StringBuilder();

            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.append(entry.getKey()).append("=");
                if(TextUtils.isEmpty(entry.getValue())){
                    builder.append("");
                }else {
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }

                builder.append("&");
            }

            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        } catch (Exception e) {
            Log.d("test", "sjmsdk.init.getParametersStr.e="+e.toString());
        } catch (Throwable e) {
        }
        return null;

    }




    @Override
    public void onPostExecute(String result) {
        JSONObject jsonObject = null;
        JSONObject data = null;
        int code = -1;
        if(result != null && !result.equals("")) {
            Log.d("test", "sjmsdk.log.result="+result);
            try {
                jsonObject = new JSONObject(result);
                // getInt throws if code is missing or not numeric. The catch swallows the
                // exception, and data stays null.
                code = jsonObject.getInt("code");

                if(code == 0){
                    data = jsonObject.getJSONObject("data");
                }
            } catch (Exception e) {
            }finally {
                // The finally block notifies exactly once for each non-empty result. It passes
                // data only for a code 0 reply that has a data object, and null otherwise.
                notifyListener(data);
            }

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



    public interface ResultListener{
        void onResult(JSONObject jsonObject, String tag);
    }

}
