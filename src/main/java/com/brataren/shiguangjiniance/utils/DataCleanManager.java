/*
 * Empties the app's internal and external cache directories by recursive deletion, keeping the two
 * roots, and reports whether every delete succeeded.
 */
package com.brataren.shiguangjiniance.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * 清空内部与外部缓存目录的内容（目录本身保留），全部删除成功返回 true
     */
    public static boolean clearAllCache(Context context) {
        boolean cleared = deleteContents(context.getCacheDir());
        File externalCache = context.getExternalCacheDir();
        if (externalCache != null) {
            // &= keeps a false from the internal pass; a null external cache counts as nothing to
            // clear.
            cleared &= deleteContents(externalCache);
        }
        return cleared;
    }

    private static boolean deleteContents(File dir) {
        // A null or non-directory path counts as success.
        if (dir == null || !dir.isDirectory()) {
            return true;
        }
        boolean ok = true;
        // listFiles returns null on an I/O error; then nothing is deleted and ok stays true.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Children are emptied first because File.delete fails on a non-empty
                    // directory; each failure makes the result false without stopping the rest.
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }
}
