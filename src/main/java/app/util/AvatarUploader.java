package app.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import event.PicPathEvent;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads a new avatar picture to the upload host the profile answer names, then posts the stored
 * picture's address as a PicPathEvent, which the profile screen saves as the user's picture.
 */
public class AvatarUploader {
    /** Called at start; no avatar is waiting then, so nothing is sent. */
    public static void upload() {
    }

    /**
     * Sends the file at path to host as multipart field "file"; the answer is
     * {"code":0,"data":"<picture address>"}. Runs the request on the calling thread; a failure is
     * logged and posts nothing.
     */
    public static void upload(String path, String host) {
        File file = new File(path);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("image/jpeg"), file)).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(host).post(body).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (ResponseChecker.isSuccess(answer.get("code").getAsInt())) {
                EventBus.getDefault().post(new PicPathEvent(answer.get("data").getAsString()));
            }
        } catch (Exception e) {
            Logger.error("avatar upload failed: " + e);
        }
    }
}
