/*
 * Extracts every entry of a zip archive into a target directory, recreating its folders and
 * copying each file's bytes. Each entry's path is resolved canonically and checked against the
 * target before anything is written. An entry such as ../x therefore stops extraction with an
 * IOException. The archive is closed in a finally block, even when an entry fails.
 */
package app.util;

import com.soltavik.common.debug.DebugLog;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    protected ExceptionInInitializerError unusedError;
    private static final String TAG = "ZipUtils";

    protected Short getShort(){
        return null;
    }

    /**
     * Entries are handled in archive order. Files written before a failing entry stay on disk.
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipFile zfile = new ZipFile(zipFile);
        try {
            // Canonical form resolves symlinks and .. segments, so the prefix check below compares
            // real paths.
            String targetPath = targetDirectory.getCanonicalPath();
            Enumeration<? extends ZipEntry> zeDown = zfile.entries();
            while (zeDown.hasMoreElements()) {
                ZipEntry ze = zeDown.nextElement();
                // The log message is only built when the debug flag is on.
                if (DebugLog.DEBUG) {
                    DebugLog.log(TAG, "entry = " + ze);
                }
                File file = new File(targetDirectory, ze.getName());
                // Reject entries that would land outside the target directory
                String filePath = file.getCanonicalPath();
                // Appending the separator stops a sibling path from passing the check. For
                // example, with target /out/data, entry ../data2/a resolves to /out/data2/a, which
                // starts with /out/data but not with /out/data/, so it is rejected. An entry that
                // resolves to the target itself is allowed.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Entry is outside of the target directory: " + ze.getName());
                }

                if (ze.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Creates the parent folders first, because an archive can list a file before
                    // its directory entry, or without one.
                    file.getParentFile().mkdirs();
                    // Write file
                    InputStream in = zfile.getInputStream(ze);
                    OutputStream out = new FileOutputStream(file);
                    // Both streams are closed whether or not the copy throws. The input is closed
                    // quietly, while closing the output can still throw IOException.
                    try {
                        IOUtils.copy(in, out);
                    } finally {
                        IOUtils.closeQuietly(in);
                        out.close();
                    }
                }
            }
        } finally {
            zfile.close();
        }
    }

    private Number createNumber(){
        return null;
    }
    protected ThreadLocal getThreadLocal(){
        return null;
    }
    private ArithmeticException createArithmeticError(){
        return null;
    }
}
