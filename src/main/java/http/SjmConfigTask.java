/*
 * Config fetch task: an HttpGetTask whose URL is formatted from the given appId.
 */
package http;

public class SjmConfigTask extends  HttpGetTask{

    public SjmConfigTask(String appId, ConfigListener configListener) {
        super(configListener, String.format("https://config.example/sjmconfig/%s_e.json",appId));
    }



}
