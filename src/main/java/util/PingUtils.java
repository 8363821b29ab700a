package util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Pings a host once with the system ping command.
 */
public class PingUtils {
    public static class PingResult {
        public boolean success;
        public String output;
    }

    /**
     * host may carry a port or path ("example.com:8080/x"); only the host name is pinged. timeout
     * is the seconds to wait for the answer, "0" for ping's default.
     */
    public static PingResult ping(String host, String timeout) {
        PingResult result = new PingResult();
        String name = host.split("[:/]")[0];
        String command = "0".equals(timeout) ? "ping -c 1 " + name : "ping -c 1 -W " + timeout + " " + name;
        try {
            Process process = Runtime.getRuntime().exec(command);
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) output.append(line).append('\n');
            }
            result.success = process.waitFor() == 0;
            result.output = output.toString();
        } catch (Exception e) {
            result.output = String.valueOf(e);
        }
        return result;
    }
}
