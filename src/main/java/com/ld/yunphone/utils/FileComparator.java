/*
 * Orders File objects so that null or nonexistent files come first, then directories, then regular
 * files, with each group ordered by File.compareTo on the path.
 */
package com.ld.yunphone.utils;

import java.io.File;
import java.util.Comparator;

//FileComparator.java
//用于文件排序的简单比较器
public class FileComparator implements Comparator {
    @Override
    public int compare(Object ob1, Object ob2) {
        // The Comparator is raw, so passing anything other than a File throws ClassCastException
        // here.
        return compareFiles((File) ob1, (File) ob2);
    }

    public int compareFiles(File file1, File file2) {
        //1，处理null的情况,排最前面
        boolean f1Null = (file1 == null || !file1.exists());
        boolean f2Null = (file2 == null || !file2.exists());
        if (f1Null && f2Null) return 0;
        if (f1Null) return -1;
        if (f2Null) return 1;

        //2, 处理目录的情况， 排第一组
        if (file1.isDirectory()) {
            // A directory against an existing entry that is neither a file nor a directory falls
            // back to path order.
            if (file2.isFile()) return -1;
            else return file1.compareTo(file2);
        } else {
            if (file2.isDirectory()) return 1;
            else return file1.compareTo(file2);
        }
    }
}
