/*
 * Static helpers that report device facts: model, OS release, hardware name, CPU core count and
 * peak clock, fixed hardware-decode flags, screen size and a log directory. The core count comes
 * from counting cpuN entries under /sys/devices/system/cpu. getCpuKHZ reuses that count to visit
 * each core's cpufreq file before it falls back to parsing /proc/cpuinfo. Screen size and the log
 * path depend on init having stored a Context; before that they return 0 or an empty string.
 */
package com.ld.sdk_api.base;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;

public class DeviceInfo {

    /**
     * Static, so the stored Context stays referenced for the life of the process.
     */
    public static Context mContext = null;

    public static void init(Context context){
        mContext = context;
    }

    /**
     * The digit check starts at index 3, so a bare "cpu" also passes; "cpu0" and "cpu12" pass,
     * while "cpufreq" fails at 'f'.
     */
    public static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            // Accepts "cpu" followed only by digits.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

   public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE ;
    }

    public static String getCpuName() {
        return Build.HARDWARE;
    }

    public static int getCpuNum() {
        // API level 10 and below is treated as single core.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }

        int cores;
        try {
            // listFiles returns null when the directory is missing or unreadable, and the
            // resulting NullPointerException is turned into 0 cores.
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException e) {
            cores = 0;
        } catch (NullPointerException e) {
            cores = 0;
        }
        return cores;
    }

    /**
     * Returns the highest cpuinfo_max_freq across all cores, in the kHz the kernel reports, or 0
     * when nothing can be read.
     */
    public static int getCpuKHZ() {
        int freq = 0;
        try {
            int numCpus = getCpuNum();

            for(int i = 0 ; i < numCpus ; i++) {
                String filename =
                        "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        // Makes a single read of up to 128 bytes, and only the leading digit run
                        // is kept: "1804800\n" gives 1804800.
                        stream.read(buffer);

                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9' && endIndex < buffer.length) {
                            endIndex++;
                        }
                        String str = new String(buffer, 0, endIndex);
                        // An empty digit run throws NumberFormatException, which is swallowed, so
                        // that core is skipped.
                        Integer freqBound =  Integer.parseInt(str);
                        if (freqBound > freq) {
                            freq = freqBound;
                        }
                    } catch (NumberFormatException e) {
                    } finally {
                        stream.close();
                    }
                }
            }

            // Fallback for when no core file gave a value, which includes the case where getCpuNum
            // returned 0.
            if (freq == 0) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");
                try {
                    // cpuinfo reports MHz: "cpu MHz : 2016.000" parses to 2016, which becomes
                    // 2016000 kHz.
                    int freqBound = parseFileForValue("cpu MHz", stream) * 1000;
                    if (freqBound > freq) {
                        freq = freqBound;
                    }
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            // An IOException on any file discards the values already found and returns 0.
            freq = 0;
        }
        return freq;
    }

    /**
     * Looks for textToMatch at the start of a line within the first 1024 bytes of one read, and
     * returns the first integer after it on that line. It returns 0 when there is no match, when
     * the read fails or when the number cannot be parsed. An empty stream gives a length of -1 and
     * skips the loop.
     */
    public static int parseFileForValue(String textToMatch, FileInputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            int length = stream.read(buffer);
            for (int i = 0; i < length; i++) {
                if (buffer[i] == '\n' || i == 0) {
                    // Steps past the newline so the comparison starts at the first byte of the
                    // line; this also advances the outer index.
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < length; j++) {
                        int textIndex = j - i;
                        //Text doesn't match query at some point.
                        if (buffer[j] != textToMatch.charAt(textIndex)) {
                            break;
                        }
                        //Text matches query here.
                        if (textIndex == textToMatch.length() - 1) {
                            return extractValue(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException e) {
        } catch (NumberFormatException e) {
            //Cause: Error parsing value type.
        }
        return 0;

    }

    /**
     * Scans from index to the end of the line for the first run of ASCII digits and parses it,
     * stopping at the first non-digit such as '.'. Returns 0 if the line has no digit.
     */
    public static int extractValue(byte[] buffer, int index) {
        while (index < buffer.length && buffer[index] != '\n') {
            if (buffer[index] >= 48 && buffer[index] <= 57) {
                int start = index;
                index++;
                while (index < buffer.length && buffer[index] >= 48 && buffer[index] <= 57) {
                    index++;
                }
                // This constructor with a high byte of 0 maps each byte straight to a char.
                String str = new String(buffer, 0, start, index-start);
                return Integer.parseInt(str);
            }
            index++;
        }
        return 0;
    }

    /**
     * Reports support without querying any codec.
     */
    public static boolean isH264HwSupported() {
        return true;
    }


    /**
     * 始终视为支持HEVC硬解码
     */
    public static boolean isH265HwSupported() {
        return true;
    }

    /**
     * 获取屏幕W*H
     */

    public static int getScreenWidth(){
        // Returns 0 until init has supplied a Context.
        if(mContext == null){
            return 0;
        }else {
            return mContext.getResources().getDisplayMetrics().widthPixels;
        }
    }

    public static int getScreenHeight(){
        if(mContext == null){
            return 0;
        }else {
            return mContext.getResources().getDisplayMetrics().heightPixels;
        }
    }

    /**
     * 本地log文件目录
     */
    public static String getLogFilePath(){
        // Returns <external storage>/dymediasdk/logs, creating each directory level that is
        // absent, and returns the path whether or not mkdir succeeds. Returns an empty string when
        // init was not called or external storage cannot be resolved.
        if (mContext == null){
            return "";
        }
        File extFile = null;
        try{
            extFile = Environment.getExternalStorageDirectory();
        }catch (Exception e){
            return "";
        }
        String extPath = extFile.getAbsolutePath();
        if (extPath == null || extPath.isEmpty()){
            return "";
        }
        extPath += "/dymediasdk";
        File dymediasdkDirectory = new File(extPath);
        if (!dymediasdkDirectory.exists()){
            dymediasdkDirectory.mkdir();
        }
        String logsPath = extPath + "/logs";
        File logsDirectory = new File(logsPath);
        if (!logsDirectory.exists()){
            logsDirectory.mkdir();
        }
        return logsPath;
    }
}
