/*
 * Keeps a small usage count in one file under the app's files directory, with the file name and
 * contents both produced by NumberCodec. readCount falls back to DEFAULT_LIMIT when the file is
 * missing or unreadable and bounds the value it returns, while writeCount caps what it stores.
 * decrement, addCount and isExhausted are read-then-write steps built on those two.
 */
package app.results;

import android.content.Context;

import app.codec.NumberCodec;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.IntBuffer;

public class QuotaStore {
    private Context context;
    private static final String fileSuffix = "";
    private static final int DEFAULT_LIMIT = 5;
    private static final int PRO_LIMIT = 15;
    private static final int MAX_LIMIT = 15;
    protected IntBuffer buffer;


    public QuotaStore(Context context) {
        this.context = context;
    }


    /**
     * The result is bounded to 0..DEFAULT_LIMIT, so a stored 12 reads back as 5 and a stored -3 as
     * 0. A missing file, an empty file (readLine returns null) or any decode error also gives 5.
     */
    public int readCount() {
        try {
            File file = new File(context.getFilesDir(), NumberCodec.decodeText(""));
            if (!file.exists()) {
                return DEFAULT_LIMIT;
            }
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String s = bufferedReader.readLine();
            int readCount = NumberCodec.bytesToInt(s.getBytes());
            bufferedReader.close();
            fileReader.close();
            return Math.min(Math.max(0, readCount), DEFAULT_LIMIT);
        } catch (Exception e) {
            return DEFAULT_LIMIT;
        }
    }

    /**
     * Only picks the limit value for the given tier; nothing here stores it.
     */
    public int getLimit(boolean isPro) {
        return isPro ? PRO_LIMIT : DEFAULT_LIMIT;
    }


    public void writeCount(int count) {
        try {
            // Only the upper bound is applied before writing, e.g. 40 is stored as 15. Negative
            // values pass through and are bounded when read.
            count = Math.min(count, MAX_LIMIT);
            String number = new String(NumberCodec.intToBytes(count));
            File file = new File(context.getFilesDir(), NumberCodec.decodeText(""));

            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(fileWriter);
            bw.write(number);
            bw.close();
            fileWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never writes below zero: a count of 0 is written back as 0.
     */
    public void decrement() {
        int quota = readCount();
        writeCount(Math.max(0, quota - 1));
    }

    /**
     * Example: a read count of 3 plus 20 gives 23, which writeCount stores as 15.
     */
    public void addCount(int count) {
        int quota = readCount();
        writeCount(quota + count);
    }


    /**
     * Becomes true once decrement has brought the count to 0. A missing or unreadable file reads
     * as 5, so it does not count as exhausted.
     */
    public boolean isExhausted() {
        int quota = readCount();
        return quota == 0;
    }
}
