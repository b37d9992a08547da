/*
 * Single-method sink that receives two strings to print as a log entry.
 */
package app.network;

public interface LogPrinter {
    void printLog(String str, String str2);
}
