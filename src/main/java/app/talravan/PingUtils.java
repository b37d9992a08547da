package app.talravan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingUtils {
    private static final int DEFAULT_COUNT = 4000;
    private static final int TYPE_AVG = 2;
    private static final int TYPE_MAX = 3;
    private static final int TYPE_MDEV = 4;
    private static final int TYPE_MIN = 1;
    private static final int DEFAULT_DEADLINE = 1;

    public static int pingHost(String host) {
        return pingHostWithType(host, TYPE_AVG);
    }

    public static int pingHostWithType(String host, int type) {
        return pingHostFull(host, type, DEFAULT_COUNT, DEFAULT_DEADLINE);
    }

    /**
     * Runs ping and returns the chosen round-trip statistic rounded to whole ms. It returns -1 if
     * the command fails, parsing fails or the type is unknown. count becomes the -c count and deadline the
     * -w deadline in seconds. With the defaults the command is "ping -c 4000 -w 1 host", so the
     * one-second deadline ends it.
     */
    public static int pingHostFull(String host, int type, int count, int deadline) {
        String output = execCommand(buildPingCommand(count, deadline, host));
        if (output != null) {
            // Any index or number-format failure is caught here and reported as -1.
            try {
                // skip "min/avg/max/mdev = " to reach the slash-separated values
                String[] split = output.substring(output.indexOf("min/avg/max/mdev") + 19).split("/");
                // For "= 10.1/12.5/15.0/..." the result is 10 for min and 13 for avg, after
                // Math.round.
                if (type == TYPE_MIN) {
                    return Math.round(Float.parseFloat(split[0]));
                }
                if (type == TYPE_AVG) {
                    return Math.round(Float.parseFloat(split[1]));
                }
                if (type == TYPE_MAX) {
                    return Math.round(Float.parseFloat(split[2]));
                }
                return type == TYPE_MDEV ? Math.round(Float.parseFloat(split[3].trim().split("\\s+")[0])) : -1;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns stdout with a newline after each line, or null on IOException. The process is always
     * destroyed afterwards.
     */
    private static String execCommand(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            InputStream inputStream = process.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
                sb.append("\n");
            }
            bufferedReader.close();
            inputStream.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Argument order matters: the first int is the -c count and the second is the -w deadline.
     */
    private static String buildPingCommand(int count, int deadline, String host) {
        return "ping -c " + count + " -w " + deadline + " " + host;
    }
}
