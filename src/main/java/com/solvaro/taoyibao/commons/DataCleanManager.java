/*
 * Measures and deletes app-private folders for a cache-clearing screen. Every method resolves a
 * folder from the Context and passes it to one of two recursive helpers. getFolderSize sums file
 * lengths and deleteFilesByDirectory empties a folder. External cache is touched only while
 * external storage reports mounted. No state is kept between calls, so they may run in any order.
 */
package com.solvaro.taoyibao.commons;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小统计与清除（设置页“清除缓存”）
 */
public class DataCleanManager {

    /**
     * 内部缓存 + 外部缓存的大小，以 M 为单位保留两位小数，如 "1.25M"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (isExternalMounted()) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes are turned into megabytes by two divisions by 1024, e.g. 1,310,720 bytes gives
        // "1.25M". Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024.0);
    }

    /** 清除本应用内部缓存(/data/data/包名/cache) */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /** 清除外部缓存(/mnt/sdcard/android/data/包名/cache) */
    public static void cleanExternalCache(Context context) {
        if (isExternalMounted()) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /** 清除 /data/data/包名/files */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /** 清除本应用所有数据库(/data/data/包名/databases) */
    public static void cleanDatabases(Context context) {
        // Any name works here, since only the parent of the returned path is used, and that parent
        // is the databases folder whether or not the file exists.
        deleteFilesByDirectory(context.getDatabasePath("x").getParentFile());
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Recursive: a missing or null entry counts 0, a file counts its length, and a folder counts
     * the sum of its children.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder can't be read, which counts as size 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** 删除目录下的文件和子目录，保留目录本身 */
    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                // A subfolder is emptied first because File.delete fails on a non-empty directory;
                // the delete result is ignored, so undeletable entries are skipped silently.
                if (child.isDirectory()) {
                    deleteFilesByDirectory(child);
                }
                child.delete();
            }
        }
    }
}
